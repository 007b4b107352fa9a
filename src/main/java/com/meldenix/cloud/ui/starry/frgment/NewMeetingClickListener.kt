/*
 * Debounced click handler that starts the new-meeting flow. After the network check it requires at
 * least one enterprise. It then sets selectType to "MEETING_SELECT_START", empties both contact
 * selection maps and opens StarryCompanyListActivity.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.content.Intent
import android.view.View
import android.widget.Checkable
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.activity.StarryCompanyListActivity
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime
import com.meldenix.czurutils.log.logI

/**
 * 发起新的会议
 */
class NewMeetingClickListener(
    private val clickedView: View, private val intervalMillis: Long, private val fragment: MeetFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedView.getLastClickTime()
                .toLong() > intervalMillis || clickedView is Checkable
        ) {
            clickedView.setLastClickTime(currentTimeMillis)
            logI("MeetFragment.newStartMeeting.发起新的会议")
            if (!fragment.viewModel.clickNoNetwork()) {
                // A null enterprise list counts as size 0, so it shows the same no-company toast
                // as an empty list.
                if ((fragment.viewModel.enterpriseList.value?.size ?: 0) < 1) {
                    ToastUtils.showLong(R.string.starry_main_call_notcompany_msg)
                } else {
                    fragment.viewModel.selectType = "MEETING_SELECT_START"
                    // Both maps are emptied in place; if either value is null, that map is
                    // skipped.
                    fragment.contactViewModel.isCheckedMap.value?.clear()
                    fragment.contactViewModel.tempCheckedMap.value?.clear()
                    // Unlike the fragment.activity used by the other listeners, requireActivity
                    // throws IllegalStateException when the fragment is detached.
                    val intent = Intent(fragment.requireActivity(), StarryCompanyListActivity::class.java)
                    fragment.startActivity(intent)
                }
            }
        }
    }

}
