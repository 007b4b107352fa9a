/*
 * Channel number and a list of meeting accounts, defaulting to 0 and an empty list.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class InviteBean(val channel: Int = 0, val meetingAccounts: List<String> = emptyList())
