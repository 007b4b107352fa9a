package com.meldenix.cloud.ui.starry.meeting.model

import com.google.gson.Gson

private const val TAG = "MembersModel"
/**
 * One file-private Gson instance, created once and shared by the code in this file.
 */
private val gson = Gson()
