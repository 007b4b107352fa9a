/*
 * Describes one member in a call record's detail, with response and address-book flags.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

/**
 * Only isMyself is mutable and defaulted; every other field must be passed.
 */
data class StarryCallRecordDetailMemberModel(
    val accountNo: String,
    val name: String,
    val response: String,
    val isMarked: Boolean,
    val isInAddressbook: Boolean,
    val createTime: String,
    val isInEnterprise: Boolean,
    var isMyself: Boolean = false,
    val id: String,
) : Serializable
