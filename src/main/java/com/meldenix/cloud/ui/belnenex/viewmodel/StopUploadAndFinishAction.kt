/*
 * Opens the two-button cancel-download confirmation through TransmitFileDialogManager, with the
 * cancel-download message and this activity. A StopUploadDialogCallback handles the user's answer.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.popup.CloudCommonPopupConstants
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager

internal class StopUploadAndFinishAction(
    private val activity: Activity,
    private val viewModel: TransmitFileDownloadViewModel
) {
    suspend operator fun invoke() {
        TransmitFileDialogManager.finishUploadActivityDialog(
            CloudCommonPopupConstants.DOWNLOAD_FILE_TWO_BUTTON,
            R.string.transmit_cancel_download_dialog,
            activity,
            StopUploadDialogCallback(viewModel, activity)
        )
    }
}
