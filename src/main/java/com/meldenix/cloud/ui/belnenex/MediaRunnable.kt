/*
 * Toggles playback of the given file, opening or stopping media based on the activity's
 * btnStatusFlag.
 */
package com.meldenix.cloud.ui.belnenex

import java.io.File

internal class MediaRunnable(private val owner: BelneNexActivity, private val file: File) : Runnable {
    override fun run() {
        try {
            // Assigned only if the chosen branch returns; a throw leaves the flag unchanged.
            owner.btnStatusFlag = if (!owner.btnStatusFlag) {
                owner.mMediaManager?.openMedia(file)
                true
            } else {
                owner.mMediaManager.stopMedia()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
