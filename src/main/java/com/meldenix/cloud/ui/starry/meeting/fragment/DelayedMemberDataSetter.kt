/*
 * Waits 100 ms in the calling coroutine, then hands list to the adapter's rawData; cancelling
 * during the wait skips the assignment.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import com.meldenix.cloud.ui.starry.meeting.bean.vo.Member
import kotlinx.coroutines.delay

internal class DelayedMemberDataSetter(private val fragment: MemberListFragment, private val list: List<Member>) {
    suspend fun run() {
        // 延迟100ms再添加数据
        delay(100)
        fragment.memberAdapter.rawData = list
    }
}
