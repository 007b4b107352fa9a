/*
 * Declares a file-private TAG constant holding the member-action log prefix.
 */
@file:JvmName("MemberControlActionKt")

package com.meldenix.cloud.ui.starry.meeting.viewmodel.action

private const val TAG = "MemberControlAction"
