/*
 * Records how a meeting is entered: byRoom sets a room number with empty startJson and newCall
 * true, and byStartJson sets start JSON with empty roomNo and newCall false.
 */
package com.meldenix.cloud.ui.starry.meeting.bean.vo

class InitParam
/**
 * @param startJson 为""代表应该根据roomNo进行信息获取
 */
private constructor(val roomNo: String, val startJson: String, val newCall: Boolean) {

    override fun toString(): String {
        return "InitParam(roomNo='$roomNo', startJson='$startJson', newCall=$newCall)"
    }

    companion object {

        fun byRoom(roomNo: String): InitParam {
            return InitParam(roomNo, "", true)
        }

        fun byStartJson(startJson: String): InitParam {
            return InitParam("", startJson, false)
        }
    }
}
