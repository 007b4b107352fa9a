/*
 * Function object that forwards each user ID to onRemoteUserOffLine.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

class RemoteUserOffLineCallback(private val receiver: MeetingViewModel) :
    (String) -> Unit {
    override fun invoke(userId: String) {
        receiver.onRemoteUserOffLine(userId)
    }
}
