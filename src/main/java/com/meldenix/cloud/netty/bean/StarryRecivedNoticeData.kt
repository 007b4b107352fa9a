/*
 * Immutable holder for a received notice: four non-null strings compared by value.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedNoticeData(
    val type: String,
    val enterpriseName: String,
    val enterpriseId: String,
    val from_api:String

)
