/*
 * Holds one received body as immutable values: the sending user and device, the room and module,
 * action, method and group-push flag, a reply, and a list of meeting models.
 */
package com.meldenix.cloud.netty.bean

import com.meldenix.cloud.ui.starry.model.StarryDoingMeetingModel

data class StarryRecivedBody(
    val action: String,
    val group_push: Int,
    val method: String,
    val reply: StarryRecivedReply,
    val data: List<StarryDoingMeetingModel>,
    val module: String,
    val room: String,
    val udid_from: String,
    val userid_from: String
)
