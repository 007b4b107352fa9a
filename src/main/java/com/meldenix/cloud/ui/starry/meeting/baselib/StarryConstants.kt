/*
 * Shared constants, here a short duration stored as a Long.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib

object StarryConstants {
    const val ANIM_DURATION_SHORT = 250L
}
