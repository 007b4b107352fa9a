/*
 * Chat message base that tracks the sender's display name and avatar. The name starts as the raw
 * sender id. Messages from the current user or from the system id are filled from UserHandler at
 * construction and marked as updated. All other messages keep the raw id until updateInfoByMember
 * receives a non-null member.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import com.meldenix.cloud.ui.starry.meeting.bean.vo.MemberInfo
import com.meldenix.cloud.ui.starry.meeting.common.UserHandler

abstract class ChatMemberInfoMsg(fromCzurID: String, read: Boolean = false) :
    ChatMsg(fromCzurID, read) {
    var nickName: String = fromCzurID
    var headImg: String? = null

    var hasUpdate = false

    init {
        when (fromCzurID) {
            UserHandler.czurId -> {
                nickName = UserHandler.nickname
                headImg = UserHandler.headImage
                hasUpdate = true
            }
            FROM_ID_SYSTEM -> {
                nickName = UserHandler.nickname
                headImg = UserHandler.headImage
                hasUpdate = true
            }
            else -> {
            }
        }
    }

    fun updateInfoByMember(member: MemberInfo?): Boolean {
        if (member != null) {
            this.nickName = member.nickName
            this.headImg = member.headImg
            hasUpdate = true
            return true
        }
        return false
    }
}
