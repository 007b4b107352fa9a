/*
 * Turns per-chunk download callbacks into a throttled overall progress for one file entry. Each
 * update adds the current chunk's downloaded bytes to the bytes of chunks the entity already
 * finished, giving a whole-number percentage of all chunk bytes. About every 800 ms, or when a
 * chunk completes, it copies the view model's file list, writes the chunk state into the matching
 * copy, and swaps the copies into the list. It also records the chunk path and MD5 in Ref holders
 * the caller owns. The lastRefreshTime Ref is the throttle clock, so listeners sharing it share
 * one limit, and each refresh then launches a display-list update.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import com.meldenix.cloud.ui.belnenex.myentity.FileBrowserEntity
import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.DownloadProgressListener
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.czurutils.log.logI
import kotlin.jvm.internal.Ref

//根据时间戳决策分片文件的下载进度
class ChunkDownloadProgressListener(private val entity: FileBrowserEntity.FileEntity, private val lastRefreshTime: Ref.LongRef, private val viewModel: TransmitFileDownloadViewModel, private val localChunkFilePath: Ref.ObjectRef<String>, private val chunkFileMD5: Ref.ObjectRef<String>) : DownloadProgressListener {
    override fun update(currentChunkDownloadSize: String, currentChunkFileSize: String, currentChunkNumber: String, allChunkFileSize: String, totalChunkNumber: String, currentChunkFileMD5: String, localChunkPath: String) {
        //已下载的分片大小加上当前分片已下载的大小，为0时不计算百分比
        val downloadedSize = currentChunkDownloadSize.toLong() + entity.hasDownloadedChunkFilesSize.toLong()
        // Integer division truncates, e.g. 512 of 2048 bytes gives 25; a zero total downloaded
        // skips the division.
        val progress = if (downloadedSize != 0L) {
            (100 * downloadedSize) / allChunkFileSize.toLong()
        } else {
            0L
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Sizes are compared as strings, so a finished chunk always refreshes even inside the 800
        // ms window.
        if (currentTimeMillis - lastRefreshTime.element > 800 || currentChunkDownloadSize == currentChunkFileSize) {
            logI("currentChunkDownloadSize = $currentChunkDownloadSize currentChunkFileSize = $currentChunkFileSize currentChunkNumber = $currentChunkNumber allChunkFileSize = $allChunkFileSize totalChunkNumber = $totalChunkNumber" + "localChunkPath = $localChunkPath")
            val deepFileList = viewModel.fileList
            // Works on copied entries matched by absPath; if none matches, the list is still
            // replaced with unchanged copies.
            val newFileList = deepFileList.map { it.copy() } as MutableList<FileBrowserEntity.FileEntity>
            val uploadFile = newFileList.firstOrNull { it.absPath == entity.absPath }
            uploadFile?.let {
                it.progress = progress.toFloat()
                it.currentChunkNumber = currentChunkNumber
                it.totalChunkNumber = totalChunkNumber
                it.currentChunkDownloadSize = currentChunkDownloadSize
                it.currentChunkFileSize = currentChunkFileSize
                it.allChunkFilesSize = allChunkFileSize
                it.localFilePath = localChunkPath
                // The caller reads these Refs after the download, and they are set only when a
                // matching entry exists.
                localChunkFilePath.element = localChunkPath
                chunkFileMD5.element = currentChunkFileMD5
            }
            viewModel.fileList.clear()
            viewModel.fileList.addAll(newFileList)
            lastRefreshTime.element = currentTimeMillis
            logI("uploadFile-progress: $progress% bytes${currentChunkDownloadSize}${entity.hasDownloadedChunkFilesSize.toLong()}")
            //更新文件列表
            viewModel.launch {
                updateFileDisplayList(viewModel, newFileList)
            }
        }
    }
}
