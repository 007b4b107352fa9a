/*
 * Makes the enterprise member pair Parcelable by hand: writeToParcel writes each list as a count
 * and then its items, and the parcel constructor reads them back in that order through the item
 * creators, so both sides must change together.
 */
package com.meldenix.cloud.ui.starry.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StarryEnterpriseMemberModel123(
    val addressBook: List<StarryAddressBookModel123> = listOf(),
    val enterPriseMembers: List<StarryEnterpriseModel123> = listOf()
) : Parcelable {
    // Each list is stored as its size followed by the items, without null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { StarryAddressBookModel123.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { parcelableCreator<StarryEnterpriseModel123>().createFromParcel(parcel) }
    )

    /**
     * The address book goes first because the constructor treats the first count as the
     * address-book size, so reordering either side misreads the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addressBook.size)
        for (model in addressBook) {
            model.writeToParcel(parcel, flags)
        }
        parcel.writeInt(enterPriseMembers.size)
        for (model in enterPriseMembers) {
            model.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StarryEnterpriseMemberModel123> {
        override fun createFromParcel(parcel: Parcel): StarryEnterpriseMemberModel123 {
            return StarryEnterpriseMemberModel123(parcel)
        }

        override fun newArray(size: Int): Array<StarryEnterpriseMemberModel123?> {
            return arrayOfNulls(size)
        }
    }
}
