/*
 * Debounces taps on the camera button and forwards each accepted tap to
 * ControlBarFragment.CamRLOrLLOnClick, which does all the camera work.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.starry.utils.lastClickTime

class InitViewCamClickListener (private val singleClick: View, private val time: Long, private val fragment: ControlBarFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime =System.currentTimeMillis()
            // An accepted tap needs a gap strictly greater than time since singleClick's stamp,
            // unless singleClick is Checkable.
            if (currentTime-singleClick.lastClickTime>time || singleClick is Checkable){
                singleClick.lastClickTime = currentTime
                singleClick.apply {
                    val mainBtn = this as LinearLayout
                    fragment.CamRLOrLLOnClick()
                }
            }
        }
}
