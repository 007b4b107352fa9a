/*
 * Handles a reconnect dialog answer as a function of the choice and the dialog, dismissing the
 * dialog first. On reconnect it launches an IO coroutine on the view model that shows the progress
 * dialog, runs a server check and a delay at the same time, reports the outcome through the
 * callback and then hides the progress dialog. On cancel it stops the upload and finishes the
 * activity.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ReconnectDialogClickHandler(private val model: TransmitFileDownloadViewModel,
                                  private val context: Context,
                                  private val reconnectResult: (result: Boolean) -> Unit) : (Boolean, DialogInterface) -> Unit {
    override fun invoke(reconnect: Boolean, dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        logI("showReconnectUploadDialog reconnect = $reconnect")
        if (reconnect) {//重连
            model.launch(Dispatchers.IO) {
                model.displayProgressDialogFlow.emit(true)
                val checkServerDeferred = async { CheckServerResultCoroutine(model)() }
                val delayDeferred = async { DelayTimeCoroutine()() }
                // Both results are awaited, so nothing is reported until the server check and the
                // delay have both finished.
                val checkServerResult = checkServerDeferred.await()
                val delayResult = delayDeferred.await()
                // Each branch passes checkServerResult alone to the callback, so delayResult only
                // changes which log line is written.
                if (checkServerResult || delayResult) {
                    if (checkServerResult) {//成功
                        logI("showReconnectUploadDialog reconnect Result = true")
                        reconnectResult.invoke(true)
                        model.displayProgressDialogFlow.emit(false)
                    } else { //失败
                        logI("showReconnectUploadDialog reconnect Result = false")
                        reconnectResult.invoke(false)
                        model.displayProgressDialogFlow.emit(false)
                    }
                } else {//超时
                    logI("showReconnectUploadDialog reconnect timeout Result = false")
                    reconnectResult.invoke(false)
                    model.displayProgressDialogFlow.emit(false)
                }
            }
        } else {//取消
            // The context is cast to Activity, so a context that is not an Activity throws a
            // ClassCastException here.
            model.stopUploadAndFinish(context as Activity)
        }
    }
}
