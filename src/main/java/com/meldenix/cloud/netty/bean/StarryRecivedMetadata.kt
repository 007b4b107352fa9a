/*
 * Holds lock and recording flags plus meeting details; only meetingCode and meetingPassword have
 * defaults, so callers must always pass the other four.
 */
package com.meldenix.cloud.netty.bean

data class StarryRecivedMetadata(
    val locked: Boolean,
    val isRecoder: Boolean,
    val isLocked: Boolean,
    val meetingCode: String = "",
    val meetingPassword: String = "",
    val someoneRecording: Boolean
)
