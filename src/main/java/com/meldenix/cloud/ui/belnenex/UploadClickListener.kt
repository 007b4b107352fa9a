/*
 * Debounced click handler that asks the view model to begin an upload-type file transfer. It hands
 * over the activity's file picker launcher, the current device's IP address and both transfer
 * support flags from the view model.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.ui.belnenex.viewmodel.BelneNexViewModel
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

class UploadClickListener(private val clickedView: View, private val thresholdMillis: Long, private val owner: BelneNexActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Proceeds if more than thresholdMillis have passed since this view's stored click time. A
        // Checkable view always proceeds.
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            // 检测上传传输事件
            val data = (clickedView as ConstraintLayout)
            // If there is no current device, an empty string is sent as the address.
            owner.viewModel.wantToTransmitFile(
                owner,
                owner.selectFileResultLauncher,
                owner.applicationViewModel.getCurrentDevice()?.getIpAddress() ?: "",
                BelneNexViewModel.TransmitType.UPLOAD_TYPE,
                owner.viewModel.uploadSupport,
                owner.viewModel.downloadSupport,
            )
        }
    }
}
