package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

/**
 * 重复邀请
 */
object InvitedRepeat : InvitedRes(InvitedRes.REPEAT)
