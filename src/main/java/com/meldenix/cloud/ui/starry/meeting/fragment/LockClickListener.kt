/*
 * Handles debounced taps on the room-lock control. After the network check passes, it starts a
 * coroutine on the fragment that invokes MemberListFragmentSwitchLock, so the tap returns at once
 * and the lock switch completes later.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class LockClickListener internal constructor(
        private val thisSingleClick: View,
        private val time: Long,
        private val fragment: MemberListFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // A tap passes when more than time ms have gone by since the last recorded one, or when
        // the view is Checkable.
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            (thisSingleClick as LinearLayout)
            /**
             * 锁房的点击事件
             */
            logI("MemberListFragment.user_bottom_bar_lock_ll-锁房的点击事件")
            val clickNoNetwork = fragment.meetingViewModel.clickNoNetwork()
            // No coroutine is started when clickNoNetwork() returns true.
            if (!clickNoNetwork) {
                // Runs in a coroutine because the lock switch suspends.
                fragment.launch {
                    MemberListFragmentSwitchLock(fragment)()
                }
            }
        }
    }
}
