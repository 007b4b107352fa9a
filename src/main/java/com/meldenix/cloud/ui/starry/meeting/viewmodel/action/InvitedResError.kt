package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

/**
 * 有失败用户，或其他错误
 * @param tag 补充数据，可以为空
 */
class InvitedResError(val code: Int, val tag: Any? = null) : InvitedRes(code)
