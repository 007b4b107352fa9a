/*
 * Toggles the activity's paint controller on each accepted click, starting it when the static
 * controller is null and stopping it otherwise.
 */
package com.meldenix.cloud.ui.belnenex

import android.view.View
import android.widget.Checkable

import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class SwitchPaintClickListener(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: BelneNexActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防止双击
        val currentTime = System.currentTimeMillis()
        // Clicks closer together than time milliseconds are ignored unless the view is Checkable,
        // so a quick double tap cannot toggle twice.
        if (currentTime - thisSingleClick.lastClickTime > time || thisSingleClick is Checkable) {
            thisSingleClick.lastClickTime = currentTime
            logI("BelneNexActivity.switchPaint")
            if (BelneNexActivity.mPaintController == null) {
                activity.startPaintController()
            } else {
                activity.stopPaintController()
            }
        }
    }
}
