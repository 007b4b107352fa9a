/*
 * Immutable enterprise record: id, name, admin account, port, person and device limits, with four
 * timestamps kept as strings.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class CommonEnterprise(
    val id: String,
    val enterpriseName: String,
    val adminAccount: String,
    val portLimit: Int,
    val personLimit: Int,
    val deviceNum: Int,
    val createTime: String,
    val expiredTime: String,
    val startedTime: String,
    val updateTime: String
)
