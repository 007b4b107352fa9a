/*
 * Dialog type codes that pick the input length cap in StarryCommonInputDialog.Builder.
 */
@file:JvmName("StarryCommonInputDialogKt")

package com.meldenix.cloud.ui.starry.meeting.dialog

const val DLG_TYPE_DEFALT = 0
const val DLG_TYPE_PASSWORD = 1
