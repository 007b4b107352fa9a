/*
 * Leaves the meeting briefly and then rejoins the same room. A one-second wait comes before and
 * after pauseExitMeeting. After that, preJoin runs before a fresh join token is fetched for
 * callInModel.room.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.czurutils.log.logI

import kotlinx.coroutines.delay

class ExitAndRejoinTask(private val viewModel: MeetingViewModel) {

    suspend fun execute() {
        delay(1000)
        logI("示例离开会议一下2" )
        viewModel.pauseExitMeeting()
        delay(1000)

        logI("示例重新加入会议2" )
        viewModel.preJoin()
        val token = MeetingModel.getTokenByJoin(viewModel.callInModel.room)
        viewModel.joinChannelLongService(token, viewModel.callInModel.room)
    }
}
