/*
 * Publishes the given file entity list to the view model's display list flow, suspending until the
 * flow accepts it.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity

suspend fun updateFileDisplayList(model: TransmitFileDownloadViewModel, mapList: List<FileBrowserEntity.FileEntity>) {
    model.fileDisplayListFlow.emit(mapList)
}
