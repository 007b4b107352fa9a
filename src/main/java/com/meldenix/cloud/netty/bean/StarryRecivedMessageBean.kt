/*
 * Wraps a received body with its request id, timestamp, node id, room and type.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedMessageBean(
    val body: StarryRecivedBody,
    val nodeId: Int,
    val requestid: String,
    val timestamp: Long,
    val room: String,
    val type: String
)
