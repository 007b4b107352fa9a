/*
 * Finishes the given activity when its back view is clicked, and ignores clicks that come within
 * the time window after the last accepted click.
 */
package com.meldenix.cloud.ui.belnenex

import android.app.Activity
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

open class BackButtonClickListener(
    private val thisSingleClick: View,
    private val time: Long,
    private val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        //防止双击
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the throttle. For example, with time 500 and the last accepted
        // click at 1000, a click at 1300 is dropped.
        if (currentTime - thisSingleClick.lastClickTime > time || thisSingleClick is Checkable) {
            thisSingleClick.lastClickTime = currentTime
            thisSingleClick as ImageView
            logI("user_back_btn.singleClick")
            activity.finish()
        }
    }

}
