/*
 * Account number with a list of integer ids; the defaults are "0" and an empty list.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class MessageBean(val accountNo: String = "0", val ids: List<Int> = emptyList())
