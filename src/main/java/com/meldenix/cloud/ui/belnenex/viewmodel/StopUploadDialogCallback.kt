/*
 * Handles the confirmation dialog's answer. A cancel only dismisses the dialog. Any other answer
 * stops the download, dismisses the dialog, then sets RESULT_OK and finishes the activity.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import android.content.DialogInterface

internal class StopUploadDialogCallback(
    private val viewModel: TransmitFileDownloadViewModel,
    private val activity: Activity
) : (Boolean, DialogInterface) -> Unit {
    override fun invoke(isCancel: Boolean, dialog: DialogInterface) {
        when (isCancel) {
            true -> {
                dialog.dismiss()
            }
            else -> {
                viewModel.stopDownload()
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

}
