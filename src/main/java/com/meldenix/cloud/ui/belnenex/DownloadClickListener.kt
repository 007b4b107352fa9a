/*
 * Debounced click handler that asks the view model to start a download-type file transfer. It
 * passes the activity's file picker launcher, the current device's IP address and the view model's
 * upload and download support flags.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexViewModel
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class DownloadClickListener(private val clickedView: View, private val thresholdMillis: Long, private val owner: BelneNexActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the time check. Other views need more than thresholdMillis since
        // their last stored click.
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            val data = (clickedView as ConstraintLayout)
            // With no current device, the address passed is an empty string.
            owner.viewModel.wantToTransmitFile(
                owner,
                owner.selectFileResultLauncher,
                owner.applicationViewModel.getCurrentDevice()?.getIpAddress() ?: "",
                BelneNexViewModel.TransmitType.DOWNLOAD_TYPE,
                owner.viewModel.uploadSupport,
                owner.viewModel.downloadSupport,
            )
        }
    }
}
