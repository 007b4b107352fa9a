/*
 * Wraps a path with an integer code and a tag that defaults to the path, and makes it `Parcelable`
 * so it can pass through Android parcels. Equality and hashing use only path and code, so two
 * wrappers that differ only in tag are equal.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * 路径包装类
 */
class PathWrapper(
    val path: String,
    val code: Int,
    val tag:String = path
) : Parcelable {
    /**
     * Reads in the same order `writeToParcel` writes: path, code, then tag. Null strings become
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun toString(): String {
        return "PathWrapper(path='$path', code=$code)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PathWrapper

        if (path != other.path) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // Example: path "a" hashes to 97, so code 5 gives 97 × 31 + 5 = 3012.
        result = 31 * result + code
        return result
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(code)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform finds the factory through this object, which must be named `CREATOR`.
     */
    companion object CREATOR : Parcelable.Creator<PathWrapper> {
        override fun createFromParcel(parcel: Parcel): PathWrapper {
            return PathWrapper(parcel)
        }

        override fun newArray(size: Int): Array<PathWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
