package com.meldenix.cloud.ui.starry.model

import com.meldenix.cloud.ui.starry.network.parse.GMT8DateJsonDeserializer
import com.google.gson.annotations.JsonAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// id	int	通知id
// title	String	通知标题
// status	int	通知状态
// type	int	信息类型
// createTime	Date	创建时间
// updateTime	Date	更新时间
// meetingNo	String	会议号
// data	String	自定义数据
data class Notice(
    val id: Int = 0,
    val title: String = "",
    var status: Int = 0,
    val type: Int = 0,
    @JsonAdapter(GMT8DateJsonDeserializer::class)
    val createTime: Date,
    @JsonAdapter(GMT8DateJsonDeserializer::class)
    val updateTime: Date,
    val meetingNo: String = "",
    val data: String = ""
) {

    fun getTimeStr(): String {
        // A new formatter on each call because SimpleDateFormat is not thread-safe; Locale.ROOT
        // keeps ASCII digits, and the device's default time zone applies.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        return sdf.format(createTime)
    }
}
