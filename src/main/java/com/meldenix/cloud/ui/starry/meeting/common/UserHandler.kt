package com.meldenix.cloud.ui.starry.meeting.common

import com.meldenix.cloud.ui.starry.meeting.model.MeetingModel

/**
 * The signed-in user of the meeting module, held in memory while the meeting runs.
 */
object UserHandler {
    var nickname: String = ""
    var accountNo: String = ""
    var mobile: String? = null
    var headImage: String = ""
    var czurId: String = ""
    var portLimit: Int = 0
    var udidFrom: String = ""
    // The meeting's own room, so that no command after a meeting ends carries that meeting's room
    val roomNo: String get() = MeetingModel.room
    private var token: String = ""

    fun login(
        nickname: String,
        accountNo: String,
        email: String,
        mobile: String?,
        headImage: String,
        country: String,
        area: String,
        type: Int,
        token: String,
        czurId: String,
        isLogin: Boolean,
        portLimit: Int,
        udidFrom: String,
        useridFrom: String,
        roomNo: String,
        fromCzurId: String
    ) {
        this.nickname = nickname
        this.accountNo = accountNo
        this.mobile = mobile
        this.headImage = headImage
        this.token = token
        this.czurId = czurId
        this.portLimit = portLimit
        this.udidFrom = udidFrom
    }

    fun setToken(token: String) {
        this.token = token
    }

    suspend fun logout() {
        nickname = ""
        accountNo = ""
        mobile = null
        headImage = ""
        czurId = ""
        portLimit = 0
        udidFrom = ""
        token = ""
    }
}
