/*
 * Publishes a fixed entity list through the view model's fileDisplayListFlow, and run must be
 * called from a coroutine.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity

internal class FileDisplayListUpdate(private val model: TransmitFileUploadViewModel,
                                     private val mapList: List<TransmitFileEntity>) {
    suspend fun run() {
        model.fileDisplayListFlow.emit(mapList)
    }
}
