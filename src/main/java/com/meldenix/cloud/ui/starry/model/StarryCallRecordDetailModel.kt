/*
 * Holds one call record's detail, plus its member list, as a Serializable value, reading
 * createTime through a custom Gson date adapter and exposing it again as text.
 */
package com.meldenix.cloud.ui.starry.model

import com.meldenix.cloud.ui.starry.network.parse.GMT8DateJsonDeserializer
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every parameter except createTime has a default, so a constructor call must always pass
 * createTime.
 */
data class StarryCallRecordDetailModel(
    val id: String = "",
    val accountNo: String = "",
    val meetingId: String = "",
    @JsonAdapter(GMT8DateJsonDeserializer::class)
    val createTime: Date,
    val duration: String = "",
    val direction: String = "",
    val status: Int = 0,
    val isDelete: Boolean = false,
    val read: Boolean = false,
    val num: Int = 0,
    val meetingName: String = "",
    val creator: String = "",
    val meetingDuration: Int = 0,
    val meetingStatus: Int = 0,
    val meetingCode: String = "",
    val meetingPassword: String = "",
    val details: List<StarryCallRecordDetailMemberModel> = emptyList()
): Serializable {

    /**
     * Builds a new SimpleDateFormat on each read, so no formatter is shared between threads. No
     * time zone is set on it, so the text follows the device's default zone, and Locale.ROOT keeps
     * the output independent of the user's language.
     */
    val timeStr: String
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(createTime)

}
