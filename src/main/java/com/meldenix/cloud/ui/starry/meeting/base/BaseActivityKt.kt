/*
 * Declares only a private log tag, visible nowhere outside this file.
 */
@file:JvmName("BaseActivityKt")

package com.meldenix.cloud.ui.starry.meeting.base

private const val TAG = "BaseActivity"
