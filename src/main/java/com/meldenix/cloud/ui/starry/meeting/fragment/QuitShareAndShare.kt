/*
 * Suspends while MeetingModel.quitShare runs with the local account number and the current
 * sharer's account id, then sets isQuitShare.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import com.meldenix.cloud.ui.starry.meeting.common.UserHandler
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager

internal suspend fun quitShareAndShare() {
    MeetingModel.quitShare(
        UserHandler.accountNo.toString(),
        ModelManager.membersModel.shareMember.accountId
    )
    // Set only after quitShare returns, so an exception from it leaves the flag unchanged.
    MeetingModel.isQuitShare = true
}
