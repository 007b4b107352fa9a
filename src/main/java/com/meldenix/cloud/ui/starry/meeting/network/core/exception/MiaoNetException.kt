package com.meldenix.cloud.ui.starry.meeting.network.core.exception

import com.meldenix.cloud.ui.starry.meeting.network.core.common.ResCode

/**
 * 网络异常
 */
class MiaoNetException(
    code: Int,
    msg: String
): MiaoHttpException(code, msg){

    /**
     * 是否无网络
     */
    val isNoConnect: Boolean
        get() = code == ResCode.RESULT_CODE_NO_NET_CONNECT
}
