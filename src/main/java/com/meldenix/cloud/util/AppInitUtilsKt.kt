@file:JvmName("AppInitUtilsKt")

package com.meldenix.cloud.util

//日志TAG
const val CZURLogTag = "CZUR"
