/*
 * Opens the given file through the activity's media manager; a null manager skips the call and
 * exceptions are only printed.
 */
package com.meldenix.cloud.ui.belnenex

import java.io.File

internal class OpenFileTask(
    private val activity: BelneNexActivity, private val name: File
) : Runnable {

    override fun run() {
        try {
            activity.mMediaManager?.openFile(name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
