package com.meldenix.cloud.ui.starry.meeting.bean.vo

/**
 * 成员简单信息
 */
data class MemberInfo(
    val nickName: String, // 成员昵称
    val headImg: String? // 成员头像
)
