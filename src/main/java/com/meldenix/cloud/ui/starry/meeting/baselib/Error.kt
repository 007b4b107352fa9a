/*
 * Helpers that stop a call by throwing NotImplementedError, optionally with a reason.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib

fun NotImpl(): Nothing = throw NotImplementedError("未实现")
fun NotImpl(reason: String): Nothing = throw NotImplementedError("未实现: $reason")
