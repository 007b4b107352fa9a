/*
 * Holds one address book or enterprise contact and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every constructor property in declaration order, and
 * Creator.createFromParcel reads them back in that same order into the primary constructor.
 * Booleans travel as ints, 1 or 0. Adding, removing or reordering a property means changing both
 * methods in step.
 */
package com.meldenix.cloud.ui.starry.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property except id has a default, so the no-argument constructor below needs only id. The
 * defaults differ: type starts as "0" and userType as "ADRESS_BOOK".
 */
data class StarryAddressBookModel123 (
    val id: Int,
    var name: String = "",
    val remark: String = "",
    val pinyin: String = "",
    var createTime: String = "",
    val updateTime: String = "",
    val accountId: String = "",
    var meetingNo: String = "",          //通讯录员工的会议号
    var isMarked: Boolean = false,
    val kind: String = "",
    val delete: Boolean = false,
    val enterpriseId: String = "",
    val enterpriseName: String = "",
    var meetingAccout: String = "",
    val isAdmin: Boolean = false,
    val type: String = "0",
    val status: String = "",
    val admin: Boolean = false,
    var accountNo: String = "",
    var response: String = "",
    var isInEnterprise: Boolean = false,//用于区分，是企业用户还是通讯录个人
    var isInAddressbook: Boolean = false,//判断是否已经添加到了通讯录
    var userType: String = "ADRESS_BOOK",

    ): Parcelable {
    /**
     * Builds an instance with id 0 and every other property at its default.
     */
    constructor() : this(0)

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<StarryAddressBookModel123> = Creator()
    }

    class Creator : Parcelable.Creator<StarryAddressBookModel123> {
        override fun createFromParcel(parcel: Parcel): StarryAddressBookModel123 {
            // The arguments are read positionally and must match the write order exactly; one
            // misplaced read shifts every later field. A boolean comes back as readInt() != 0, so
            // a written 1 gives true. The !! would throw on a null string, but writeToParcel only
            // writes non-null String properties.
            return StarryAddressBookModel123(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StarryAddressBookModel123?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "StarryAddressBookModel(id=$id, name='$name', remark='$remark', pinyin='$pinyin', createTime='$createTime', updateTime='$updateTime', accountId='$accountId', meetingNo='$meetingNo', isMarked=$isMarked, kind='$kind', delete=$delete, enterpriseId='$enterpriseId', enterpriseName='$enterpriseName', meetingAccout='$meetingAccout', isAdmin=$isAdmin, type='$type', status='$status', admin=$admin, accountNo='$accountNo', response='$response', isInEnterprise=$isInEnterprise, isInAddressbook=$isInAddressbook, userType=$userType)"
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel contains no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Writes 23 values in total, an int id followed by 22 strings and int-encoded
            // booleans.
            writeInt(id)
            writeString(name)
            writeString(remark)
            writeString(pinyin)
            writeString(createTime)
            writeString(updateTime)
            writeString(accountId)
            writeString(meetingNo)
            writeInt(if (isMarked) 1 else 0)
            writeString(kind)
            writeInt(if (delete) 1 else 0)
            writeString(enterpriseId)
            writeString(enterpriseName)
            writeString(meetingAccout)
            writeInt(if (isAdmin) 1 else 0)
            writeString(type)
            writeString(status)
            writeInt(if (admin) 1 else 0)
            writeString(accountNo)
            writeString(response)
            writeInt(if (isInEnterprise) 1 else 0)
            writeInt(if (isInAddressbook) 1 else 0)
            writeString(userType)
        }
    }


}
