package com.meldenix.cloud.ui.starry.meeting.adapter

/**
 * Keys passed to MemberItem.canShow to decide which icon or label a member row shows.
 */
enum class Icon {
    AUDIO,//麦图标
    VIDEO,//摄像图标
    FULL_SCREEN,//全屏图标
    ABDICATE_ADMIN,//转让管理员
    KICK_OFF_MEMBER,//踢人
    STATUS_INFO_ADMIN,//管理员模式成员状态信息
    STATUS_INFO,//常规模式成员状态信息
    STATUS_NETWORK_ERROR,//关闭音视频错误
    REMIND,//提醒图标
    ADMIN_FLAG,//管理员标志
    MORE//更多
}
