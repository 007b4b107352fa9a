package com.meldenix.cloud.ui.starry.model

/**
 * value is not stored as a property, and each value equals the constant's ordinal.
 */
enum class CallStatus private constructor(value: Int) {

    CALL_STATUS_MISSED(0), //未接通
    CALL_STATUS_CONNECTED(1), //接通
    CALL_STATUS_REJECT(2), //拒接
    CALL_STATUS_TRANSFER(3), //转移
    CALL_STATUS_BUSY(4), //忙线
    CALL_STATUS_EXIT(5), //离开
    CALL_STATUS_REMOVED(6)
}
