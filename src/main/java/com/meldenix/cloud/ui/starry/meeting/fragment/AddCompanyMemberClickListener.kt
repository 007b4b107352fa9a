/*
 * Handles taps on the company add-member control. Taps closer together than time are dropped. A
 * locked room then gets the room-locked toast; otherwise addChooseFragment runs unless
 * clickNoNetwork() returns true.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

class AddCompanyMemberClickListener internal constructor(
        private val thisSingleClick: View,
        private val time: Long,
        private val fragment: MemberListFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // E.g. time 500, last tap at 1000, tap at 1300: 300 is not over 500, so the tap is
        // ignored; Checkable views skip this wait.
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            (thisSingleClick as LinearLayout)
            /**
             * 添加人员
             */
            logI("MemberListFragment.user_bottom_bar_add_ll_company-添加人员")
            if (!fragment.meetingViewModel.isRoomLocked) {
                val clickNoNetwork = fragment.meetingViewModel.clickNoNetwork()

                if (!clickNoNetwork) {
                    // Reached only when the room is unlocked and the network check passed.
                    fragment.addChooseFragment()
                }
            } else {
                ToastUtils.showLong(R.string.toast_room_locked)
            }
        }
    }
}
