/*
 * Encrypts and decrypts data with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes of one
 * fixed key constant as both key and IV. Two lazily built shared Cipher objects back the stream
 * helpers: encryption happens as bytes are read, and decryption happens as bytes are written.
 * encryptFile and decryptFile each build their own Cipher and copy one file to another in
 * 1024-byte chunks. They print the error and return false on any exception. Output from
 * encryptFile can go back through decryptFile because both use the same transformation, key and
 * IV.
 */
package com.meldenix.czurutils.zipfile

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

private val CHARSET_UTF8: Charset = StandardCharsets.UTF_8

// 密钥的长度必须是16个字节，也就是16个字符
private const val KEY = "YOUR_AES_KEY_16B"
private const val KEY_ALGORITHM = "AES"

private const val CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding"

// 加密用的 Cipher，IV 与密钥相同
internal fun createEncodeCipher(): Cipher {
    // Cipher.init throws InvalidKeyException unless these bytes number 16, 24 or 32, so any
    // non-ASCII character in KEY changes the byte count.
    val keySpec = SecretKeySpec(KEY.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
    return Cipher.getInstance(CIPHER_ALGORITHM).apply {
        val iv = IvParameterSpec(KEY.toByteArray(CHARSET_UTF8))
        init(Cipher.ENCRYPT_MODE, keySpec, iv)
    }
}

/**
 * Every stream from encodeCipherStream shares this one Cipher and its state; doFinal at end of
 * stream resets it for the next use.
 */
val encodeCipher: Cipher by lazy { createEncodeCipher() }

/**
 * The padded final block is only produced once the source reaches end of stream, so encrypted
 * output is longer than the input.
 */
fun InputStream.encodeCipherStream(): CipherInputStream =
    CipherInputStream(this, encodeCipher)

val decodeCipher: Cipher by lazy {
    Cipher.getInstance(CIPHER_ALGORITHM).apply {
        init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(CHARSET_UTF8), KEY_ALGORITHM), IvParameterSpec(KEY.toByteArray(CHARSET_UTF8)))
    }
}

/**
 * Bytes written here come out decrypted; the last block is padding-checked and written only when
 * this stream is closed.
 */
fun OutputStream.decodeCipherStream(): CipherOutputStream =
    CipherOutputStream(this, decodeCipher)

/**
 * 描述：解密
 *
 * @param srcFilename  源文件名
 * @param destFilename 解密后保存的文件名
 */
fun decryptFile(srcFilename: String, destFilename: String): Boolean {
    // These are nullable so that finally closes only the streams that were actually opened before
    // a failure.
    var input: InputStream? = null
    var output: OutputStream? = null
    var cipherOutputStream: CipherOutputStream? = null
    try {
        input = FileInputStream(srcFilename)
        output = FileOutputStream(destFilename)
        val SecKeySpec = SecretKeySpec(KEY.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
        val cipher: Cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, SecKeySpec, IvParameterSpec(KEY.toByteArray(CHARSET_UTF8)))
        // Closing this stream runs doFinal, which flushes the last block and strips the padding,
        // so it is closed before the plain output in finally.
        cipherOutputStream = CipherOutputStream(output, cipher)
        var n: Int
        val buffer = ByteArray(1024)
        // Reading stops once read returns -1 at end of file.
        while (input.read(buffer).also { n = it } > 0) {
            cipherOutputStream.write(buffer, 0, n)
        }
        println("文件：" + srcFilename + " 解密完成，解密后文件是：" + destFilename)
        return true
    } catch (e: Exception) {
        println("解密文件" + srcFilename + "失败,e=" + e.message)
        e.printStackTrace()
        return false
    } finally {
        try {
            cipherOutputStream?.close()
        } catch (_: IOException) {
        }
        try {
            input?.close()
        } catch (_: IOException) {
        }
        try {
            output?.close()
        } catch (_: IOException) {
        }
    }
}

/**
 * 描述：加密
 *
 * @param srcFilename  源文件名
 * @param destFilename AES加密后保存的文件名
 */
fun encryptFile(srcFilename: String, destFilename: String): Boolean {
    var input: InputStream? = null
    var output: OutputStream? = null
    var cipherInputStream: CipherInputStream? = null
    try {
        input = FileInputStream(srcFilename)
        output = FileOutputStream(destFilename)
        val SecKeySpec = SecretKeySpec(KEY.toByteArray(CHARSET_UTF8), KEY_ALGORITHM)
        val cipher: Cipher = Cipher.getInstance(CIPHER_ALGORITHM)
        // PKCS5 always adds 1 to 16 bytes, for example 1000 bytes become 1008 and 1024 bytes
        // become 1040.
        cipher.init(Cipher.ENCRYPT_MODE, SecKeySpec, IvParameterSpec(KEY.toByteArray(CHARSET_UTF8)))
        cipherInputStream = CipherInputStream(input, cipher)
        var n: Int
        val buffer = ByteArray(1024)
        // The CipherInputStream only returns the padded last block after the file has been read to
        // its end.
        while (cipherInputStream.read(buffer).also { n = it } > 0) {
            output.write(buffer, 0, n)
        }
        println("文件：" + srcFilename + " 加密完成，加密后文件是：" + destFilename)
        return true
    } catch (e: Exception) {
        println("加密文件" + srcFilename + "失败,e=" + e.message)
        e.printStackTrace()
        return false
    } finally {
        try {
            cipherInputStream?.close()
        } catch (_: IOException) {
        }
        try {
            input?.close()
        } catch (_: IOException) {
        }
        try {
            output?.close()
        } catch (_: IOException) {
        }
    }
}
