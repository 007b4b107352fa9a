/*
 * Received message body; reply and data are typed Any?, so readers must check and cast them.
 */
package com.meldenix.cloud.netty.bean

data class RecivedObjectBody(
    val action: String?,
    val group_push: Int?,
    val method: String?,
    val reply: Any?,
    val data: Any?,
    val module: String?,
    val room: String?,
    val udid_from: String?,
    val userid_from: String?
)
