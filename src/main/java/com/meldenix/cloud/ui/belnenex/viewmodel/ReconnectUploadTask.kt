/*
 * Retries the server connection while a progress dialog is shown. It emits true to
 * displayProgressDialogFlow and runs ServerCheckTask and DelayTimeTask at the same time. It then
 * passes the server check's outcome to reconnectResult and emits false to hide the dialog.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class ReconnectUploadTask(private val model: TransmitFileUploadViewModel,
                                   private val reconnectResult: (result: Boolean) -> Unit) {
    suspend fun run() {
        model.displayProgressDialogFlow.emit(true)

        // coroutineScope waits for both children, so the result arrives after at least three
        // seconds even when the server answers at once.
        val (checkServerResult, timeoutResult) = coroutineScope {
            val checkServer = async { ServerCheckTask(model).run() }
            val delayTime = async { DelayTimeTask().run() }

            Pair(checkServer.await(), delayTime.await())
        }

        if (!checkServerResult && !timeoutResult) {
            logI("showReconnectUploadDialog reconnect timeout Result = $checkServerResult")
            reconnectResult.invoke(false)
            model.displayProgressDialogFlow.emit(false)
            return
        }

        // Each branch calls reconnectResult before it hides the dialog.
        if (checkServerResult) {
            logI("showReconnectUploadDialog reconnect Result = $checkServerResult")
            reconnectResult.invoke(true)
            model.displayProgressDialogFlow.emit(false)
        } else {
            logI("showReconnectUploadDialog reconnect Result = $checkServerResult")
            reconnectResult.invoke(false)
            model.displayProgressDialogFlow.emit(false)
        }
    }
}
