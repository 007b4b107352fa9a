/*
 * Handles a click on the disconnect control: once the click passes a per-view debounce, it
 * disconnects the device, opens the device search screen and shows the play button as not playing
 * on the owning activity.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class DisconnectClickListener(private val clickedView: View, private val thresholdMillis: Long, private val owner: BelneNexActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Runs only when more than thresholdMillis have passed since this view's recorded click,
        // or for any Checkable view.
        if (currentTime - clickedView.getLastClickTime() > thresholdMillis || clickedView is Checkable) {
            clickedView.setLastClickTime(currentTime)
            // Throws ClassCastException unless clickedView is a ConstraintLayout.
            val data = (clickedView as ConstraintLayout)
            logI("belnenex_disconnect_ll.singleClick")
            owner.disConnectDevice()
            owner.intentToFindDeviceActivity()
            owner.showPlayBtnStatus(false)
        }
    }
}
