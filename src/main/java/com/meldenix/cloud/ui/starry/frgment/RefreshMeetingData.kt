/*
 * Reloads server data and ding meeting and call records, without missed calls.
 */
package com.meldenix.cloud.ui.starry.frgment

// 刷新会议数据
internal fun MeetFragment.refreshMeetingData() {
    viewModel.getDataFromServer()
    recentlyViewModel.getDingMeetingAndCallRecords()
}
