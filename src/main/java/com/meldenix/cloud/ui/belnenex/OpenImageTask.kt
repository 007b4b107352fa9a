/*
 * Toggles an image on each run: opens the file while btnStatusFlag is false, otherwise closes the
 * image, then flips the flag.
 */
package com.meldenix.cloud.ui.belnenex

import java.io.File

internal class OpenImageTask(private val activity: BelneNexActivity, private val name: File) : Runnable {
    override fun run() {
        try {
            if (!activity.btnStatusFlag) {
                activity.mMediaManager?.openImage(name)
                // Flips even when a null manager skipped openImage; an exception skips the flip.
                activity.btnStatusFlag = !activity.btnStatusFlag
            } else {
                activity.mMediaManager.closeImage()
                activity.btnStatusFlag = !activity.btnStatusFlag
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
