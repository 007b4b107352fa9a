package com.meldenix.cloud.ui.starry.meeting.network.core.exception

import com.meldenix.cloud.ui.starry.meeting.network.core.common.ResCode

/**
 * 用户密码错误
 */
class MiaoUserPwdErrorExp
    : MiaoHttpException(ResCode.RESULT_CODE_ERR_USER_PWD, "用户名/密码错误")
