package com.meldenix.cloud.ui.starry.meeting.network.core.exception

import com.meldenix.cloud.ui.starry.meeting.network.core.common.ResCode

/**
 * 异常：没有登录
 */
class MiaoNoLoginExp : MiaoHttpException(ResCode.RESULT_CODE_NO_LOGIN,"没有登录")
