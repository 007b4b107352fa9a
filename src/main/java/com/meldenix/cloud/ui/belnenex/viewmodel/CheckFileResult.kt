/*
 * Asks the HTTP client to check a download for a file entity, passing the entity's absolute path,
 * its current chunk number and the application view model's current IP.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient

suspend fun checkFileResult(context: Context, fileEntity: FileBrowserEntity.FileEntity, model: TransmitFileDownloadViewModel): Long {
    // absPath is asserted non-null, so an entity without a path throws a NullPointerException.
    return TransmitFileHttpClient.checkDownloadFile(context,
        fileEntity.absPath!!, model.applicationViewModel.currentIP,
        fileEntity.currentChunkNumber)
}
