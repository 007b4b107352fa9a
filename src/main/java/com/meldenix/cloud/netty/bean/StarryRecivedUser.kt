/*
 * Immutable record of one received user, built from booleans, strings and integer statuses;
 * equality, hashCode and copy cover every property.
 */
package com.meldenix.cloud.netty.bean

/**
 * All twenty-four properties are non-null and lack defaults, so each constructor call must supply
 * every one.
 */
data class StarryRecivedUser(
    val admin: Boolean,
    val headImage: String,
    val appId: String,
    val audioStatus: Int,
    val czurId: String,
    val enter: Boolean,
    val enterTime: String,
    val isAdmin: Boolean,
    val isEnter: Boolean,
    val isResponse: Boolean,
    val kind: String,
    val meetingAccout: String,
    val meetingId: String,
    val mobile: String,
    val name: String,
    val response: Boolean,
    val responseTime: String,
    val sharing: Boolean,
    val shareStream: String,
    val status: Int,
    val type: Int,
    val udid: String,
    val updateTime: String,
    val videoStatus: Int
)
