/*
 * Handles debounced taps on the unmute-all control, mirroring the mute-all listener but running
 * OpenAllAudioAction in a coroutine on the fragment.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class MicOnClickListener internal constructor(
        private val thisSingleClick: View,
        private val time: Long,
        private val fragment: MemberListFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // E.g. time 500 and taps at 1000 and 1600: the gap of 600 exceeds 500, so the second tap
        // is handled.
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            (thisSingleClick as LinearLayout)
            /**
             * 取消静音全部的点击事件
             */
            logI("MemberListFragment.user_bottom_bar_mic_on_ll-取消静音全部")
            val clickNoNetwork = fragment.meetingViewModel.clickNoNetwork()
            if (!clickNoNetwork) {
                // Launched so the suspending openAllAudio call does not block the click handler;
                // the toast appears only after that call returns.
                fragment.launch {
                    OpenAllAudioAction(fragment).run()
                }
            }
        }
    }
}
