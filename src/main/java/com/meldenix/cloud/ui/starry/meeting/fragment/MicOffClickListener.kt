/*
 * Handles debounced taps on the mute-all control by starting a coroutine on the fragment that runs
 * MuteAllAudioAction, which calls muteAllAudio and then shows a toast.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class MicOffClickListener internal constructor(
        private val thisSingleClick: View,
        private val time: Long,
        private val fragment: MemberListFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            // The new time is recorded before the network check, so a tap refused by that check
            // still restarts the debounce window.
            thisSingleClick.setLastClickTime(currentTime)
            (thisSingleClick as LinearLayout)
            /**
             * 静音全部的点击事件
             */
            logI("MemberListFragment.user_bottom_bar_mic_off_ll-静音全部")
            val clickNoNetwork = fragment.meetingViewModel.clickNoNetwork()
            // With clickNoNetwork() true, the tap ends here with only the log line.
            if (!clickNoNetwork) {
                // 静音所有人
                fragment.launch {
                    MuteAllAudioAction(fragment).run()
                }
            }
        }
    }
}
