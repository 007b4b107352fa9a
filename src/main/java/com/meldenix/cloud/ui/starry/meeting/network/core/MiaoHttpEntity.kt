package com.meldenix.cloud.ui.starry.meeting.network.core

/**
 * A parsed reply of the meeting service: code and msg, and the body as one item or as a list.
 */
class MiaoHttpEntity<T> {
    var code: Int = 0
    var msg: String = ""
    var body: T? = null
    var bodyList: List<T>? = null

    /** True for the two codes makeNetWorkErrorEntity gives (10001 no internet, 10002 no connection). */
    val isNetError: Boolean
        get() = code == 10001 || code == 10002
}
