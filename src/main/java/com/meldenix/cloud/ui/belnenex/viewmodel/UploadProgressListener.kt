/*
 * Turns byte counts from a ProgressRequestBody into a percentage for the entry whose path matches
 * entity. It offsets both counts by the model's currentUploadStartByte. Refreshes are throttled
 * through a caller-supplied Ref.LongRef timestamp, which this listener updates. Each refresh hands
 * a copied file list to model.updateFileProgress inside model.launch.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.ProgressRequestBody
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.czurutils.log.logI
import kotlin.jvm.internal.Ref

class UploadProgressListener(
    private val model: TransmitFileUploadViewModel,
    private val lastRefreshTime: Ref.LongRef,
    private val entity: TransmitFileEntity
) : ProgressRequestBody.ProgressListener {

    override fun update(bytesRead: Long, contentLength: Long, isFinish: Boolean) {
        // Adding the start byte to both counts shows overall progress. For example, start 500 and
        // 250 read of 500 gives 100*750/1000 = 75, using integer division. A zero sum yields 0.
        val progress = if ((bytesRead + model.currentUploadStartByte) == 0L || (contentLength + model.currentUploadStartByte) == 0L) {
            0L
        } else {
            100 * (bytesRead + model.currentUploadStartByte) / (contentLength + model.currentUploadStartByte)
        }
        val currentTime = System.currentTimeMillis()
        // Refresh the displayed progress at most every 500 ms, and always when finished
        if ((currentTime - lastRefreshTime.element) > 500 || isFinish) {
            val list = model.fileList.map { it.copy() }
            // If no entry matches, the list is still sent unchanged.
            list.firstOrNull { it.filePath == entity.filePath }?.let {
                if (isFinish) {
                    // A finished upload is shown as 100 regardless of the computed value.
                    it.progress = 100f
                } else {
                    it.progress = progress.toFloat()
                }
            }
            // The timestamp moves only when a refresh happens.
            lastRefreshTime.element = currentTime
            logI("uploadFile-progress: $progress% bytes" + (bytesRead + model.currentUploadStartByte))
            model.launch {
                model.updateFileProgress(list)
            }
        }
    }

}
