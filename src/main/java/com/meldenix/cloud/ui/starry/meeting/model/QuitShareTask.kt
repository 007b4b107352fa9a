/*
 * When executed, passes the meeting number and target number to MsgProcessor.quitOtherShare.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.common.MsgProcessor

internal class QuitShareTask(private val meetingNo: String, private val targetNo: String) {

    fun execute() {
        MsgProcessor.quitOtherShare(meetingNo, targetNo)
    }
}
