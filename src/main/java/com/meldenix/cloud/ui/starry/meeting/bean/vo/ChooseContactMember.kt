/*
 * Carries one selectable member's identity and display fields, plus mutable joined and choose
 * flags.
 */
package com.meldenix.cloud.ui.starry.meeting.bean.vo

data class ChooseContactMember(
    val accountId: String,
    val name: String,
    val pinyin: String,
    val headImg: String?,
    val isDevices: Boolean,
    var joined: Boolean = false,
    var choose: Boolean = false
)
