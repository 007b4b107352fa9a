/*
 * Carries the same enterprise fields as StarryEnterpriseModel, but as an Android Parcelable for
 * passing between components.
 */
package com.meldenix.cloud.ui.starry.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StarryEnterpriseModel123(
        val enterpriseId: String = "",
        val enterpriseName: String = "",
        val expired: Boolean = false,
        val expiredTime: String = "",
        val joinStatus: String = "",
        val membersList: List<StarryAddressBookModel> = emptyList(),
        val portLimit: Int = 0,
        var pinyin: String = ""
) : Parcelable {
        /**
         * Prints the name StarryEnterpriseModel, so log lines look like those of the Serializable
         * class.
         */
        override fun toString(): String {
                return "StarryEnterpriseModel(enterpriseId='$enterpriseId', enterpriseName='$enterpriseName', expired=$expired, expiredTime='$expiredTime', joinStatus='$joinStatus', membersList=$membersList, portLimit=$portLimit, pinyin='$pinyin')"
        }
}
