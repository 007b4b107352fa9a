package com.meldenix.cloud.ui.belnenex.myentity

import androidx.annotation.Keep

// 检查升级实体类
@Keep
data class CheckUpdateInfoModel(
    val code: Int,
    val data: CheckUpdateInfoData,
    val message: String
)
