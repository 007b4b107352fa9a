/*
 * Names this file's JVM class and holds the private ChatManager log tag.
 */
@file:JvmName("ChartManagerKt")

package com.meldenix.cloud.ui.starry.meeting.agora

private const val TAG = "ChatManager"
