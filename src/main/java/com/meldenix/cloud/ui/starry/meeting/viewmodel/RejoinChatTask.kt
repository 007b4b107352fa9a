/*
 * Handles the outcome of a chat channel join, where 0 means success. Chat availability is posted,
 * and the calling-out flag is cleared. Success resets chatRetryCount. A failure increments it,
 * waits five seconds, then calls rejoinChat.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import com.meldenix.cloud.ui.starry.meeting.bean.Token
import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel
import com.meldenix.czurutils.log.logI

import kotlinx.coroutines.delay

class RejoinChatTask(
        private val viewModel: MeetingViewModel,
        private val joinResult: Int,
        private val token: Token,
        private val room: String
) {
    suspend fun execute() {
        viewModel.chatEnable.postValue(joinResult == 0)
        MeetingModel.isCallingOutMeeting = false
        logI("joinChannel.聊天channel加入成功:${joinResult == 0}")

        if (joinResult == 0) {
            viewModel.chatRetryCount = 0
            return
        }
        viewModel.chatRetryCount++
        //每5秒重连一次
        delay(5000)
        // The count is checked only after the wait. Failure number 20 still retries, while number
        // 21 stops the chain.
        if (viewModel.chatRetryCount > 20) {
            return
        }
        viewModel.rejoinChat(token, room)
    }
}
