/*
 * Debounces taps on the portrait member button and opens the member list through
 * ControlBarFragment.showMemberFloat, handing it singleClick as a LinearLayout.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.starry.utils.lastClickTime
import com.meldenix.czurutils.log.logI

class ConfigChangedMemberClickListener (private val singleClick: View, private val time: Long, private val fragment: ControlBarFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            val currentTime =System.currentTimeMillis()
            // This passes when strictly more than time milliseconds separate this tap from the
            // last accepted one. A Checkable singleClick always passes and is re-stamped each
            // time.
            if (currentTime-singleClick.lastClickTime>time || singleClick is Checkable){
                singleClick.lastClickTime = currentTime
                singleClick.apply {
                    val mainBtn = this as LinearLayout
                    logI("ControlBarFragment.tabMemberLl-成员列表")
                    fragment.showMemberFloat(mainBtn)
                }
            }
        }
}
