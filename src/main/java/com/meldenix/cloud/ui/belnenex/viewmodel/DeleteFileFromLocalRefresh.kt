/*
 * Deletes one file's chunk files under filesDir/CZURCzurShareDownload and removes its entry from a
 * copied list. If that file is the current download, it stops the download. It then emits the
 * list, passes it to initRefreshFileList and calls startDownload, in that order.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import android.content.Context
import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import java.io.File

internal class DeleteFileFromLocalRefresh(
    private val dataList: List<FileBrowserEntity.FileEntity>,
    private val filePath: String,
    private val viewModel: TransmitFileDownloadViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        val newDataList = dataList
            .map { it.copy() }
            .toMutableList()
        //删除文件
        val mTargetFileEntity = newDataList.firstOrNull {
            it.absPath == filePath
        }
        if (mTargetFileEntity != null) {
            val totalChunkNumber =
                mTargetFileEntity.totalChunkNumber.toInt()
            // For example, totalChunkNumber 3, name a.pdf and allChunkFilesSize 900 give
            // a.pdf_900_0 to a.pdf_900_2; chunks that are already absent are skipped.
            for (i in 0 until totalChunkNumber) {
                val chunkFileName =
                    mTargetFileEntity.name + "_" + mTargetFileEntity.allChunkFilesSize + "_" + i
                val tempFile = File(
                    context.filesDir,
                    "CZURCzurShareDownload/$chunkFileName"
                )
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            }
            newDataList.remove(mTargetFileEntity)
        }
        // This compares against filePath rather than the found entry, so the stop can happen even
        // when no list entry matched.
        if (filePath == viewModel.currentDownloadFileEntity?.absPath) {
            //如果删除的是当前正在下载的文件，直接停止下载
            viewModel.stopDownload()
        }
        viewModel.fileDisplayListFlow.emit(newDataList)
        viewModel.initRefreshFileList(newDataList)
        //更新下载
        viewModel.startDownload(context)
    }
}
