/*
 * Pairs a channel number with a single meeting account.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class InviteMember(val channel: Int = 0, val meetingAccount: String = "")
