/*
 * Converts the single user in a reply to JSON with Gson and passes it to the member model, which
 * updates that user in its list.
 */
package com.meldenix.cloud.ui.starry.meeting

import com.meldenix.cloud.netty.bean.StarryRecivedReply
import com.meldenix.cloud.ui.starry.meeting.model.ModelManager
import com.meldenix.czurutils.log.logI
import com.google.gson.Gson

suspend fun updateUserFromReply(replyBean: StarryRecivedReply) {
	val userJson = Gson().toJson(replyBean.user)
	logI("STARRY_ROOM_USER_UPDATE.userJson=$userJson")
	ModelManager.membersModel.updateUserToList(userJson)
}
