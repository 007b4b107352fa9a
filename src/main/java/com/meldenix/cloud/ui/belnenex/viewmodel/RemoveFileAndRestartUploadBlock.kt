/*
 * Removes one file by path from a copied list and restarts uploading. If it is the file being
 * uploaded now, that upload is stopped first; then the trimmed list is published, the progress
 * dialog is hidden and startUpload is called.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context

import com.meldenix.cloud.ui.belnenex.common.TransmitFileEntity

import kotlinx.coroutines.CoroutineScope

internal class RemoveFileAndRestartUploadBlock (
    private val dataList: List<TransmitFileEntity>,
    private val filePath: String,
    private val viewModel: TransmitFileUploadViewModel,
    private val context: Context,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dataListCopy = dataList.map { it.copy() }.toMutableList()
        val fileEntity = dataListCopy.firstOrNull { item ->
            item.filePath == filePath
        }
        fileEntity?.let {
            dataListCopy.remove(it)
        }
        // With no current upload the right side is null and never equals filePath, so nothing is
        // stopped.
        if (filePath == viewModel.currentUploadFileEntity?.filePath) {
            viewModel.stopUpload()
        }
        viewModel.fileDisplayListFlow.emit(dataListCopy)
        viewModel.displayProgressDialogFlow.emit(false)
        viewModel.startUpload(
            context,
        )
    }
}
