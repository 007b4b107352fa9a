/*
 * Debounces taps on a LinearLayout and, on an accepted tap, restarts device discovery in
 * FindDeviceActivity: it switches the UI to state 0, stops the current search, then calls
 * findDevices again.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

open class ScanningClickListener(
    private val targetView: View,
    private val clickDelay: Long,
    private val activity: FindDeviceActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - targetView.getLastClickTime() > clickDelay || targetView is Checkable) {
            targetView.setLastClickTime(currentClickTime)
            (targetView as LinearLayout).let {
                logI("belnenex_scaning_ll.singleClick")
                activity.changeUI(0)
                activity.mDeviceManager.stopFindDevice()
                activity.findDevices()
            }
        }
    }
}
