/*
 * Holds one user's account and profile data plus mutable per-user state such as last camera,
 * microphone and password choices; every field has a default, so any field can be omitted when
 * constructing it.
 */
package com.meldenix.cloud.ui.starry.model

/**
 * Var fields can be changed on an existing instance, and data-class equality compares them too.
 * Unset status strings default to "-1", and the ids default to "0".
 */
data class StarryUserInfoModel(
    val id: String = "0",
    var accountNo: String = "0",
    var czurId: String = "",
    var mobile: String = "",
    val name: String = "",
    val kind: String = "",
    val type: Int = 1,
    val createTime: String = "",
    val updateTime: String = "",
    val headImage: String = "",
    val num: Int = 0,
    val inEnterprise: Boolean = false,
    val portLimit: Int = 0,
    val remain: String = "0",
    val admin: Boolean = false,
    var userType: String = "COMPANY",
    var lastCam: Boolean = false,
    var lastMic: Boolean = true,
    var targetMicStatus: String = "-1",
    var targetCamStatus: String = "-1",
    var callInTargetMicStatus: String = "-1",
    var callInTargetCamStatus: String = "-1",
    var lastShowPwd: Boolean = false,
    var lastPwdEye: Boolean = false,
    var lastPwd: String = "",
    var hasShowedPermissionsDialog: Boolean = false,
    var isSpecialXiaomi: Boolean = false,
    var firstMeetingRecordId: String = "",
    var lastCloseAppTime: String = "",
)
