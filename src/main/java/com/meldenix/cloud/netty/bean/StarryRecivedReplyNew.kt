/*
 * Holds a received reply's metadata, users, command, meeting number and share stream; only room
 * can be reassigned after construction.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedReplyNew(
        val metadata: StarryRecivedMetadata,//元数据
        val users: List<StarryRecivedUser>,
        val cmd: String,
        val meeting_no: String,
        val share_stream: String,
        var room:String
)
