package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

/**
 * 邀请成功
 */
object InvitedResSuccess : InvitedRes(InvitedRes.SUCCESS)
