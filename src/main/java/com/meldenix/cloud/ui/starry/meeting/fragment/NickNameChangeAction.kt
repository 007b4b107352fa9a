/*
 * Suspending wrapper that calls the fragment's changeShowNickName from a coroutine.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

class NickNameChangeAction(private val fragment: MemberListFragment) {
    suspend fun run() {
        fragment.changeShowNickName()
    }
}
