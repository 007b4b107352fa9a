/*
 * Holds one enterprise's record (identity, expiry, join status, members and port limit) and makes
 * it Java-serializable and comparable.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable
import kotlin.comparisons.compareValuesBy

/**
 * pinyin is the only var, and it is still part of the generated equals and hashCode, so changing
 * it on an object already stored in a hash set changes its hash.
 */
data class StarryEnterpriseModel (
        val enterpriseId: String = "",
        val enterpriseName: String = "",
        val expired: Boolean = false,
        val expiredTime: String = "",
        val joinStatus: String = "",
        val membersList: List<StarryAddressBookModel> = emptyList(),
        val portLimit: Int = 0,
        var pinyin: String = ""
) : Serializable, Comparable<StarryEnterpriseModel> {
    /**
     * Replaces the generated toString with the same field order, quoting each string field in
     * single quotes.
     */
    override fun toString(): String {
        return "StarryEnterpriseModel(enterpriseId='$enterpriseId', enterpriseName='$enterpriseName', expired=$expired, expiredTime='$expiredTime', joinStatus='$joinStatus', membersList=$membersList, portLimit=$portLimit, pinyin='$pinyin')"
    }

    override fun compareTo(other: StarryEnterpriseModel): Int = compareValuesBy(this, other)
}
