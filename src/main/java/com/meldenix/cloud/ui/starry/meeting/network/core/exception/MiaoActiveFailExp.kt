package com.meldenix.cloud.ui.starry.meeting.network.core.exception

import com.meldenix.cloud.ui.starry.meeting.network.core.common.ResCode

/**
 * 激活失败
 */
class MiaoActiveFailExp : MiaoHttpException(ResCode.RESULT_CODE_ACTIVE_FAIL,"激活失败")
