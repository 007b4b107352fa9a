/*
 * Holds shared constants for the meeting feature: join timeouts, millisecond time units and Int
 * extensions over them, the MEETING_KEY string keys, default room settings, camera and audio
 * status strings, and the JSON media type for request bodies.
 */
package com.meldenix.cloud.ui.starry.meeting.common

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

const val JOIN_MEETING_TIMEOUT = 15 * 1000L //15s

const val JOIN_MEETING_TIMEOUT_OVERSEA = 60 * 1000L //60s

const val ONE_SECOND = 1_000L //1s

const val ONE_MINUTE = 60 * 1000L //1min

const val ONE_HOUR = 60 * 60 * 1000L //1h

const val MEETING_KEY_MEETING_NO = "meeting_no"
const val MEETING_KEY_UDID_FROM = "udid_from"
const val MEETING_KEY_UDID_TO = "udid_to"
const val MEETING_KEY_NICK_FROM = "nickname_from"
const val MEETING_KEY_USER_ID_FROM = "userid_from"
const val MEETING_KEY_TARGET = "target"
const val MEETING_KEY_META_DATA = "metadata"
const val MEETING_KEY_CMD = "cmd"
const val MEETING_KEY_HEAD_IMG = "headImage"
const val MEETING_KEY_USERS = "users"
const val MEETING_KEY_VIDEO_STATUS = "videoStatus"
const val MEETING_KEY_AUDIO_STATUS = "audioStatus"
const val MEETING_KEY_LOCKED = "locked"
const val MEETING_KEY_ROOM = "room"
const val MEETING_KEY_SUBJECT = "room_name"
const val MEETING_KEY_IS_RECORD = "isRecoder"
const val MEETING_KEY_SHARE_STREAM = "share_stream"

const val ROOM_ALL_AUDIO_DEF = true
const val ROOM_LOCKED_DEF = false
const val SMART_FOCUS_DEF = true
const val MEETING_RECORD_DEF = false
val DISPLAY_MODE_DEF = MeetingDisplayMode.SINGLE
const val DEVICES_MODULE = "Starry"

/**
 * These status values are strings, so they cannot be compared directly with Member's Int
 * audioStatus and videoStatus fields.
 */
const val CAM_AUDIO_STATUS_CLOSE = "0"
const val CAM_AUDIO_STATUS_OPEN = "1"
const val CAM_AUDIO_STATUS_NO = "-1"

/**
 * Each extension multiplies by a Long unit, so the result is Long and large counts do not overflow
 * Int. For example, 15.second gives 15_000L and 1000.hour gives 3_600_000_000L.
 */
val Int.second: Long
    get() = this * ONE_SECOND
val Int.minute: Long
    get() = this * ONE_MINUTE
val Int.hour: Long
    get() = this * ONE_HOUR

/**
 * Parsed once when this file's top-level properties are initialized.
 */
val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
