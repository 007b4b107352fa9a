/*
 * Holds a notice from one user and device to a target user, device and app; only data and room may
 * be null.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedNoticeBody(
    val action: String,
    val udid_to: String,
    val userid_to: String,
    val appid_to: String,
    val userid_from: String,
    val udid_from: String,
    val data: String?,
    val room: String?,
    val module: String
)
