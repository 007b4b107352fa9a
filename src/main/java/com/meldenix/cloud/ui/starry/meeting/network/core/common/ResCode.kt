/*
 * Defines the integer result codes the network layer matches against: the exception classes carry
 * them, and TokenInterceptor branches on 1002 and 1111. Two codes are documented as no network,
 * 10001 and 10002, but MiaoNetException.isNoConnect checks only 10002.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.common

/**
 * 响应码
 */

object ResCode {
    /**
     * 成功
     */
    const val RESULT_CODE_SUCCESS = 1000

    const val RESULT_CODE_USER_INACTIVE = 1005

    /**
     * 无网络
     */
    const val RESULT_CODE_NO_NET_CONNECT = 10002

    /**
     * Carried by MiaoVerificationCodeException.
     */
    const val RESULT_CODE_VERIFICATION_CODE_ERROR = 2014

    /**
     * 无网络
     */
    const val RESULT_CODE_NO_INTERNET = 10001

    /**
     * 服务器内部错误
     */
    const val RESULT_CODE_SERVER_INTERNAL_ERROR = 1001

    /**
     * 其他设备登录, 已提出
     */
    const val RESULT_CODE_OTHER_DEVICE_LOGIN = 1111

    /**
     * token失效,需要登录
     */
    const val RESULT_CODE_INVALID_TOKEN = 1002

    /**
     * 激活失败
     */
    const val RESULT_CODE_ACTIVE_FAIL = 10003

    /**
     * 拒绝访问
     */
    const val RESULT_CODE_BAD_ACCESS = 1003

    /**
     * 用户名或密码错误
     */
    const val RESULT_CODE_ERR_USER_PWD = 1004

    /**
     * 没有登录,请登录
     */
    const val RESULT_CODE_NO_LOGIN = 10004
}
