/*
 * Debounces taps on an ImageView with the same elapsed-time-or-Checkable rule as the other click
 * listeners. On an accepted tap it calls checkCameraPermissionAndOpen on FindDeviceActivity.
 * targetView must be an ImageView, or the cast throws.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

open class ScanClickListener(
    private val targetView: View,
    private val clickDelay: Long,
    private val activity: FindDeviceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - targetView.getLastClickTime() > clickDelay || targetView is Checkable) {
            targetView.setLastClickTime(currentClickTime)
            (targetView as ImageView).let {
                logI("belnenex_scan.singleClick")
                activity.checkCameraPermissionAndOpen()
            }
        }
    }
}
