package com.meldenix.cloud.ui.starry.meeting.bean

/**
 * No constant uses 9; User.isInMeeting treats any unlisted value as not in meeting.
 */
object UserStatus {

  // 呼叫中
  const val STATUS_CALLING = 0
  // 超时无响应
  const val STATUS_TIMEOUT = 1
  // 已加入
  const val STATUS_JOINED = 2
  // 拒听
  const val STATUS_REJECT = 3
  // 被会议室移出
  const val STATUS_BEEN_REMOVE = 4
  // 离开会议
  const val STATUS_LEAVE = 5
  // 离线
  const val STATUS_OFFLINE = 6
  // 保持会议（android设置）
  const val STATUS_HOLD_ON = 7
  // 保持会议（iOS设置）
  const val STATUS_IOS_HOLD = 8
  // 等待响应中
  const val STATUS_WAITING = 10
}
