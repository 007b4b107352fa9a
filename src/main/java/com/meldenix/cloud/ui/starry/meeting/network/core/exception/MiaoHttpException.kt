/*
 * Base exception pairing a numeric result code with a message; toString prints both.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.exception

/**
 * 网络异常
 */
open class MiaoHttpException(
    val code: Int,
    msg: String
): RuntimeException(msg) {

    override fun toString(): String {
        return "网络异常:${code}-${message}"
    }
}
