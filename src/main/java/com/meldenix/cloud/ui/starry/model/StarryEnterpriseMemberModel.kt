/*
 * Pairs address-book entries and enterprise members in one Java-serializable value; both lists
 * default to empty.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

data class StarryEnterpriseMemberModel(
    val addressBook: List<StarryAddressBookModel> = listOf(),
    val enterPriseMembers: List<StarryEnterpriseModel> = listOf()
) : Serializable
