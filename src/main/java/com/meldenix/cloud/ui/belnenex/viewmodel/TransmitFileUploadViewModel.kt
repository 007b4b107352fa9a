package com.meldenix.cloud.ui.belnenex.viewmodel

import android.app.Activity
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.widget.CloudCommonPopupConstants
import com.meldenix.cloud.ui.belnenex.widget.TransmitFileDialogManager

private fun TransmitFileUploadViewModel.showCancelUploadDialog(
    activity: Activity
) {
    TransmitFileDialogManager.finishUploadActivityDialog(
        CloudCommonPopupConstants.UPLOAD_FILE_TWO_BUTTON,
        R.string.transmit_cancel_upload_dialog,
        activity,
        callbackResult = { isBtnConfirm, dialog ->
            if (isBtnConfirm) {
                dialog.dismiss()
            } else {
                // The non-confirm button cancels the upload. The upload stops before the activity
                // finishes, and RESULT_OK tells the caller the screen was closed this way.
                stopUpload()
                dialog.dismiss()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

        }
    )
}
