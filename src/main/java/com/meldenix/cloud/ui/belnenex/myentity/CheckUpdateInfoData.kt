package com.meldenix.cloud.ui.belnenex.myentity

import androidx.annotation.Keep

// 版本检查结果
@Keep
data class CheckUpdateInfoData(
    val buildNumber: String,
    val downloadUrl: String,
    val isForce: Boolean,
    val releaseDate: String,
    val softwareSize: String
)
