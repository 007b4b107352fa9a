package com.meldenix.cloud.ui.belnenex.receiver.okhttp3

/**
 * 文件下载进度监听器
 */
interface DownloadProgressListener {

    /**
     * 文件下载进度更新监听器回调
     * @param currentChunkDownloadSize 当前块已下载文件字节数
     * @param currentChunkFileSize 当前块文件总字节数
     * @param currentChunkNumber 当前文件块号码
     * @param allChunkFileSize 文件总大小字节数
     * @param totalChunkNumber 当前传输文件总块数
     * @param currentChunkFileMD5 当前块md5值
     * @param localChunkPath 当前块本地路径
     */
    fun update(
        currentChunkDownloadSize: String,
        currentChunkFileSize: String,
        currentChunkNumber: String,
        allChunkFileSize: String,
        totalChunkNumber: String,
        currentChunkFileMD5: String,
        localChunkPath: String
    )

}
