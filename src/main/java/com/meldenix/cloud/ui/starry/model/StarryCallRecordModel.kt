/*
 * Holds one call record whose createTime is read through GMT8DateJsonDeserializer, and renders
 * that time as a fixed-pattern timestamp string.
 */
package com.meldenix.cloud.ui.starry.model

import com.meldenix.cloud.ui.starry.network.parse.GMT8DateJsonDeserializer
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class StarryCallRecordModel(
    var id: String = "0",
    var accountNo: String = "",
    var meetingId: String = "",
    @JsonAdapter(GMT8DateJsonDeserializer::class)
    var createTime: Date,
    var duration: String = "",
    var direction: String = "",
    var status: String = "0",
    var isDelete: Boolean = false,
    var read: Boolean = false,
    var num: String = "0",
    var meetingName: String = "",
    var creator: String = "",
    var meetingStatus: Int = 3,
    val meetingCode: String = "",
    var enter: Boolean = false,
    var isPCEnter: Boolean = false
) : Serializable {

    fun getTimeStr():String{
        // No time zone is set on the formatter, so output uses the JVM default zone; Locale.ROOT
        // keeps the digits locale-neutral, and HH gives zero-padded 24-hour time.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(createTime)
    }

}
