package com.meldenix.cloud.ui.starry.meeting.network.core.exception

/**
 * 未知错误
 */
class MiaoUnKnownExp(code: Int, msg: String) : MiaoHttpException(code,"未知错误:$msg")
