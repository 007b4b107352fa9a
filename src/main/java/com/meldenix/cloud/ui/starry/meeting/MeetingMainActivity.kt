package com.meldenix.cloud.ui.starry.meeting

/**
 * File-private log tag; other files in the package cannot see it.
 */
private const val TAG = "MeetingMainActivity"
