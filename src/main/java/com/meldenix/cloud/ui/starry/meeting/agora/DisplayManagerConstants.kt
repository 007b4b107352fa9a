package com.meldenix.cloud.ui.starry.meeting.agora

const val WARN_ADM_PLAYOUT_ABNORMAL_FREQUENCY = 1020

const val STREAM_FALLBACK_OPTION_AUDIO_ONLY = 2

/**
 * Private to this file, so code in other files cannot read it.
 */
private const val TAG = "DisplayManager"

private const val DEFAULT_SHARE_FRAME_RATE = 15
