package com.meldenix.cloud.ui.starry.event

import com.meldenix.cloud.ui.starry.meeting.bean.Token

/**
 * Posted sticky when the room's tokens have arrived, so the meeting screen joins that channel.
 */
class ServiceJoiningMeetingRoomEvent(val meetingRoomNo: String, val token: Token)
