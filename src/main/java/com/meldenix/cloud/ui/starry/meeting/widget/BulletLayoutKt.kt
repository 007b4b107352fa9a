/*
 * Declares a file-private display duration of 10 000 ms (10 s).
 */
@file:JvmName("BulletLayoutKt")

package com.meldenix.cloud.ui.starry.meeting.widget

private const val SHOW_DURATION = 10_000L
