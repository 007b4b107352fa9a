/*
 * One series entry: the element type of CheckSeriesModel's data list.
 */
package com.meldenix.cloud.ui.belnenex.myentity

import androidx.annotation.Keep

@Keep
data class Data(
    val name: String,
    val platform: String,
    val seriesId: String,
    val supportArea: Int
)
