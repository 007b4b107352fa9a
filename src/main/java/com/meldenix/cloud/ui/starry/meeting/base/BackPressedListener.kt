/*
 * Declares one back-press hook whose Boolean result reports whether it was handled.
 */
package com.meldenix.cloud.ui.starry.meeting.base

interface BackPressedListener {
    fun handleBackPressed(): Boolean
}
