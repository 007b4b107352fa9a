/*
 * Debounced refresh handler. When noNetworkUI returns true, it only shows the activity's brief
 * progress dialog. Otherwise it requests server data, ding meeting and call records, and missed
 * call records.
 */
package com.meldenix.cloud.ui.starry.frgment

import android.view.View
import android.widget.Checkable
import com.meldenix.cloud.ui.starry.activity.StarryActivity
import com.meldenix.cloud.ui.starry.utils.getLastClickTime
import com.meldenix.cloud.ui.starry.utils.setLastClickTime

/**
 * 刷新列表
 */
class RefreshClickListener(
    private val clickedView: View, private val intervalMillis: Long, private val fragment: MeetFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickedView.getLastClickTime()
                .toLong() > intervalMillis || clickedView is Checkable
        ) {
            clickedView.setLastClickTime(currentTimeMillis)
            // The cast assumes the fragment's host activity is a StarryActivity.
            if (fragment.noNetworkUI()) {
                (fragment.activity as StarryActivity).showProgressDialogMoment()
            } else {
                // Unlike refreshMeetingData, this path also calls missedCallRecords.
                fragment.viewModel.getDataFromServer()
                fragment.recentlyViewModel.getDingMeetingAndCallRecords()
                fragment.viewModel.missedCallRecords()
            }
        }
    }

}
