/*
 * Pairs a notice body with its request id, type, timestamp and node id.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedNoticeBean(
    val requestid: String,
    val type: String,
    val body: StarryRecivedNoticeBody,
    val timestamp: Long,
    val nodeId: Int
)
