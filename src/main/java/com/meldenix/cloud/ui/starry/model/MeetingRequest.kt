/*
 * Carries a meeting request's recording flag, name, shared mutable participant list and optional
 * password.
 */
package com.meldenix.cloud.ui.starry.model

data class MeetingRequest (
    /*
    * 是否录像
    * */
    val isRecoder:Boolean,
    /*
    * 会议名称
    * */
    val meetingName:String,
    /*
    * 参会者
    * */
    val participants: MutableList<Participant>,
    /*
    * 会议密码，可选
    * */
    val meetingPassword:String=""
)
