/*
 * Compresses bytes at the best Deflater level and inflates them back, each in one pass that drains
 * a 256-byte buffer into an in-memory stream; the format is zlib, not a zip archive.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.Inflater

private const val ZIP_BYTE_BUFF = 256
fun zip(srcBytes: ByteArray): ByteArray {
    var compresser = Deflater(Deflater.BEST_COMPRESSION)
    compresser.setInput(srcBytes)
    compresser.finish()
    val buf = ByteArray(ZIP_BYTE_BUFF)
    return ByteArrayOutputStream(ZIP_BYTE_BUFF).use {baos->
        while (!compresser.finished()) {
            val len = compresser.deflate(buf);
            baos.write(buf,0 , len)
        }
        baos.toByteArray()
    }.also {
        compresser.end()
    }
}

fun unzip(zipBytes: ByteArray) :ByteArray {
    val uncompressdata = Inflater()
    uncompressdata.setInput(zipBytes)
    var buf = ByteArray(ZIP_BYTE_BUFF)
    return ByteArrayOutputStream(ZIP_BYTE_BUFF).use {
        while (!uncompressdata.finished()) {
            val i = uncompressdata.inflate(buf);
            // Without this check, truncated input or data needing a preset dictionary would loop
            // forever; instead it returns what was inflated so far.
            if (i == 0 && (uncompressdata.needsInput() || uncompressdata.needsDictionary())) break
            it.write(buf, 0, i);
        }
        it.toByteArray()
    }.also {
        uncompressdata.end()
    }
}
