/*
 * Groups metadata, one user, a user list and string fields; only room can be reassigned.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedReply(
    val metadata: StarryRecivedMetadata,
    val users: List<StarryRecivedUser>,
    val user: StarryRecivedUser,
    val cmd: String,
    val meeting_no: String,
    val share_stream: String,
    var room: String
)
