/*
 * Holds one contact's details as an immutable value. Every property has a default, so it can be
 * built with no arguments. It implements Serializable for Java serialization.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

/**
 * name, pinyin, remark and contactId default to an empty string but also accept null, so readers
 * must handle both; adminAccount is text defaulting to "0".
 */
data class ContactDetail(
    val meetingNo: String = "",
    val name: String? = "",
    val nickName: String = "",
    val pinyin: String? = "",
    val kind: String = "",
    val isDelete: Boolean = false,
    val isMarked: Boolean = false,
    val remark: String? = "",
    val isMyContact: Boolean = false,
    val contactId: String? = "",
    val commonEnterprise: List<CommonEnterprise> = listOf(),
    val id: String = "",
    val czurId: String = "",
    val enterpriseId: String = "",
    val enterpriseName: String = "",
    val adminAccount: String = "0",
    val portLimit: Int = 0,
    val personLimit: Int = 0,
    val memberName: String = "",
    val position: String = ""
) : Serializable
