/*
 * Streams an InputStream as an OkHttp request body in reads of at most bufferSize (1024) bytes.
 * After each read it calls the listener with the running byte count, the declared fileLength and
 * whether the stream has ended. writeTo wraps the stream in a ForwardingSource, then loops through
 * read and emit until the end, and flushes once.
 */
package com.meldenix.cloud.ui.belnenex.receiver.okhttp3

import java.io.InputStream

import kotlin.math.min

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSource
import okio.source

/**
 * 自定义request请求体，显示文件上传的进度
 */
class ProgressRequestBody(
    private val inputStream: InputStream,
    private val mimeType: String,
    private val fileLength: Long,
    private var uploadedBytes: Long,
    private val progressListener: ProgressListener
) : RequestBody() {

    companion object {
        private const val KB = 1024L
        private const val MB = KB * KB
    }

    val bufferSize = KB

    override fun contentType(): MediaType {
        // Throws if mimeType cannot be parsed as a media type.
        return this.mimeType.toMediaTypeOrNull()!!
    }

    override fun contentLength(): Long {
        return fileLength //文件总字节
    }

    override fun writeTo(sink: BufferedSink) {
        val source = inputStream.source()
        val forwardingSource: ForwardingSource = object : ForwardingSource(source) {
            var totalBytesRead: Long = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                // The cap keeps each step to 1024 bytes. For a 3000-byte stream the counts go
                // 1024, 2048 and 3000, then one last call with done true and the count unchanged.
                val read = super.read(sink, min(byteCount, bufferSize))
                //增加当前写入的字节数
                totalBytesRead += if (read != -1L) read else 0
                //回调进度
                progressListener.update(totalBytesRead, contentLength(), read == -1L)
                return read
            }
        }

        // Each chunk is emitted before the next read.
        while (forwardingSource.read(sink.buffer, this.bufferSize) != -1L) {
            sink.emit()
        }
        sink.flush()
    }

    interface ProgressListener {

        /**
         * @param bytesRead       已经上传的字节数
         * @param contentLength   总的字节数
         * @param done            是否上传完毕
         */
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)

    }
}
