package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

/**
 * 通用联系人
 */
class Contact(
    @get:JvmName("getmName")
    val mName: String = "",
    @get:JvmName("getmID")
    val mID: String = "",
    @get:JvmName("getmType")
    val mType: Int,

    val firstLetter: String = "",
    val firstLineContent:String  = "",
    val secondLineContent:String  = "",
) : Serializable
