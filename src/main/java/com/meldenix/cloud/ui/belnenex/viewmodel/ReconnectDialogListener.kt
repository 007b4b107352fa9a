/*
 * Callback for the reconnect dialog. It dismisses the dialog and logs the choice. It then either
 * starts a ReconnectUploadTask on the IO dispatcher, which reports back through reconnectResult,
 * or stops the upload and finishes the screen.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.czurutils.log.logI
import kotlinx.coroutines.Dispatchers

internal class ReconnectDialogListener(private val model: TransmitFileUploadViewModel,
                                       private val context: Context,
                                       private val reconnectResult: (result: Boolean) -> Unit) : (Boolean, DialogInterface) -> Unit {

    override fun invoke(reconnect: Boolean, dialog: DialogInterface) {
        dialog.dismiss()
        logI("showReconnectUploadDialog reconnect = $reconnect")
        if (reconnect) {
            model.launch(Dispatchers.IO) {
                ReconnectUploadTask(model, reconnectResult).run()
            }
        } else {
            // The cast requires the context given to the constructor to be an Activity.
            model.stopUploadAndFinish(context as Activity)
        }
    }
}
