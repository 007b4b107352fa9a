/*
 * Handles taps on the add-member control with the same debounce as the company variant, except
 * that an admin may proceed even while the room is locked; for anyone else a locked room gives the
 * room-locked toast.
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

class AddMemberClickListener internal constructor(
        private val thisSingleClick: View,
        private val time: Long,
        private val fragment: MemberListFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // The time is read from the stored thisSingleClick view, not the view argument; e.g. time
        // 500, last tap 1000, tap 1300 is dropped.
        if (currentTime - thisSingleClick.getLastClickTime() > time || thisSingleClick is Checkable) {
            thisSingleClick.setLastClickTime(currentTime)
            (thisSingleClick as LinearLayout)
            /**
             * 添加人员
             */
            logI("MemberListFragment.user_bottom_bar_add_ll-添加人员")
            // isAdmin() is checked first, so the lock state only matters for non-admins.
            if (fragment.meetingViewModel.isAdmin() || !fragment.meetingViewModel.isRoomLocked) {
                val clickNoNetwork = fragment.meetingViewModel.clickNoNetwork()

                if (!clickNoNetwork) {
                    fragment.addChooseFragment()
                }
            } else {
                ToastUtils.showLong(R.string.toast_room_locked)
            }
        }
    }
}
