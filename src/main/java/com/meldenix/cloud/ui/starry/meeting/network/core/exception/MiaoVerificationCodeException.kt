/*
 * Signals a verification-code error with the fixed code 2014 and its message.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.exception

import com.meldenix.cloud.ui.starry.meeting.network.core.common.ResCode

class MiaoVerificationCodeException
    : MiaoHttpException(ResCode.RESULT_CODE_VERIFICATION_CODE_ERROR,"验证码错误")
