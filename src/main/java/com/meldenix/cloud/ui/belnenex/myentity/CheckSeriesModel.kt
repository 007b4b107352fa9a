package com.meldenix.cloud.ui.belnenex.myentity

import androidx.annotation.Keep

// 获取系列
@Keep
data class CheckSeriesModel(
    val code: Int,
    val data: List<Data>,
    val message: String
)
