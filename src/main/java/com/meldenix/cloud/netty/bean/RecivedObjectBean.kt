/*
 * Received message envelope: a required body with nullable node, request, time and type fields.
 */
package com.meldenix.cloud.netty.bean

data class RecivedObjectBean(
    val body: RecivedObjectBody,
    val nodeId: Int?,
    val requestid: String?,
    val timestamp: Long?,
    val type: String?
)
