/*
 * Handles a click on the camera layout by running CameraRunnable for the activity on a new thread,
 * using the same click throttle as the other listeners here.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class CameraClickListener(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: BelneNexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防止双击
        val currentTime = System.currentTimeMillis()
        // A click passes only when more than time milliseconds have gone by since the last
        // accepted click, or when the view is Checkable.
        if (currentTime - thisSingleClick.lastClickTime > time || thisSingleClick is Checkable) {
            thisSingleClick.lastClickTime = currentTime
            thisSingleClick as LinearLayout
            logI("BelneNexActivity.belnenex_main_bottom_cam_ll")
            // Each accepted click creates and starts a separate thread.
            val thread = Thread(CameraRunnable(activity))
            thread.start()
        }
    }

}
