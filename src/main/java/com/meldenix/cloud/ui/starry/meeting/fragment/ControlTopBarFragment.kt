package com.meldenix.cloud.ui.starry.meeting.fragment

/**
 * Private to this file, so it does not clash with other TAGs.
 */
private const val TAG = "ControlTopBarFragment"
