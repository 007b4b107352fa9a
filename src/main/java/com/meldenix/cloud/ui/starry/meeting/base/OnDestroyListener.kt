/*
 * Declares a single callback, onAtyDestroy, for implementers to handle.
 */
package com.meldenix.cloud.ui.starry.meeting.base

interface OnDestroyListener {
    fun onAtyDestroy()
}
