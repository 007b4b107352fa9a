/*
 * Forwards filePath, the current file list and the context to viewModel.deleteFileFromLocal, and
 * suspends until that call returns.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity

internal class DeleteFileWithDialogCoroutine(
    private val viewModel: TransmitFileDownloadViewModel,
    private val context: Context,
    private val filePath: String,
    private val dataList: List<FileBrowserEntity.FileEntity>
) {
    suspend operator fun invoke() {
        viewModel.deleteFileFromLocal(context,filePath, dataList)
    }

}
