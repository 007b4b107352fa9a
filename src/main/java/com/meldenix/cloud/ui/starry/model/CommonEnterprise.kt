/*
 * Serializable record of an enterprise; when omitted, enterpriseId, memberName and position
 * default to empty strings, and expired defaults to false.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

data class CommonEnterprise(
    val adminAccount: String,
    val createTime: String?,
    val deviceNum: Int,
    val enterpriseName: String,

    val enterpriseId: String = "",
    val memberName: String = "",
    val position: String = "",


    val expired: Boolean = false,
    val expiredTime: String?,
    val id: String?,
    val personLimit: Int,
    val portLimit: Int,
    val startedTime: String?,
    val updateTime: String?
) : Serializable
