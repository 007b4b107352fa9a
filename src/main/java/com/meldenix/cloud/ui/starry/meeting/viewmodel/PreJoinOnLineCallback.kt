/*
 * Function object that forwards each user ID to onRemoteUserOnLine.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

class PreJoinOnLineCallback(private val receiver: MeetingViewModel) :
    (String) -> Unit {
    override fun invoke(userId: String) {
        receiver.onRemoteUserOnLine(userId)
    }
}
