/*
 * Suspends while the fragment's meeting view model switches the lock status.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

class MemberListFragmentSwitchLock(val fragment: MemberListFragment) {

    suspend operator fun invoke() {
        fragment.meetingViewModel.switchLockStatus()
    }
}
