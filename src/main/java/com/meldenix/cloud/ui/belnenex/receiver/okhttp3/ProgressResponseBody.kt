/*
 * Wraps a response body so that reads pass through a ForwardingSource, which sums the bytes and
 * calls the listener after every read. The buffered source is built lazily once, so source()
 * always returns the same one and the running total never restarts.
 */
package com.meldenix.cloud.ui.belnenex.receiver.okhttp3

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Response body that reports each read to a listener, to show download progress.
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {

    private val bufferedSource: BufferedSource by lazy {
        object : ForwardingSource(responseBody.source()) {
            var totalBytesRead = 0L
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // The end-of-stream read returns -1 and adds nothing, so the call with done set
                // carries the full byte count.
                totalBytesRead += if (read != -1L) read else 0
                // OkHttp gives -1 as the length when none is known, and the listener then receives
                // -1 as the total.
                progressListener.update(totalBytesRead, responseBody.contentLength(), read == -1L)
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource

    interface ProgressListener {
        fun update(bytesRead: Long, contentLength: Long, done: Boolean)
    }
}
