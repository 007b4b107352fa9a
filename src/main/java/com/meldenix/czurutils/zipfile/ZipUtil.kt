/*
 * Packs files into a zip archive and can pass each entry's bytes through the shared AES encryption
 * stream before storing them. startZip runs zipByFile on the IO dispatcher. zipByFile calls
 * createFile, which names the archive from the current time, then writes the file as one entry.
 * zipFiles and zipByFolder take several files or whole directory trees and store directory
 * contents under paths relative to the directory's parent. Entries are opened, streamed and closed
 * one at a time on a single ZipOutputStream.
 */
package com.meldenix.czurutils.zipfile

import android.annotation.SuppressLint
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 压缩文件的工具
 */
object ZipUtil {

    private const val TAG = "ZipUtil"

    /**
     * All calls to createFile share this one formatter, which is set up in the init block.
     */
    private val sdf: SimpleDateFormat

    private const val SUFFIX_ZIP = ".zip"

    suspend fun startZip(logFile: String, useCipher: Boolean = true, targetPath: String? = null): File {
        return withContext(Dispatchers.IO) {
            val file = File(logFile)
            zipByFile(file, useCipher, targetPath)
        }
    }

    init {
        @SuppressLint("SimpleDateFormat")
        sdf = SimpleDateFormat(
            "yy-MM-dd_HH-mm-ss",
            Locale.ROOT
        )
    }

    private fun createFile(zipName: String = "", targetPath: String? = null): File {
        // The time format only goes down to seconds, so two archives created in the same second
        // get the same name and the later one replaces the earlier.
        val name = if (zipName == "") sdf.format(Date(System.currentTimeMillis())) else zipName
        // When targetPath is null the parent is null, so the archive path resolves against the
        // working directory.
        val zipFile = File(targetPath?.let { File(it) }, "$name$SUFFIX_ZIP")
        if (zipFile.parentFile?.exists() == false) {
            zipFile.parentFile?.mkdirs()
        }
        if (zipFile.exists()) {
            zipFile.delete()
        }
        zipFile.createNewFile()
        return zipFile
    }

    private fun zip(file: File, useCipher: Boolean = true, targetPath: String? = null): File {
        Log.d(TAG, "开始压缩加密文件:file:${file.absolutePath},useCipher:$useCipher targetPath:$targetPath")
        val zipFile = createFile(targetPath = targetPath)
        // Closing the ZipOutputStream through use writes the zip's central directory and closes
        // the file stream.
        ZipOutputStream(FileOutputStream(zipFile))
            .use { zos -> zipFile(zos, file, useCipher = useCipher) }
        return zipFile
    }

    private fun zipFiles(files: List<File>, useCipher: Boolean = true, targetPath: String? = null): File {
        Log.d(TAG, "开始压缩加密文件:useCipher:$useCipher targetPath:$targetPath")
        val zipFile = createFile(targetPath = targetPath)
        ZipOutputStream(FileOutputStream(zipFile))
            .use { zos ->
                files.filter { it.exists() }.forEach { file ->
                    if (file.isFile) {
                        zipFile(zos, file, useCipher = useCipher)
                    } else {
                        // 目录中的文件以相对于其父目录的路径存入压缩包
                        val rootPath = file.parent!! + "/"
                        file.walkTopDown().forEach {
                            if (it.isFile) {
                                val fileRelativePath = it.absolutePath.removePrefix(rootPath)
                                zipFile(zos, it, fileRelativePath, useCipher)
                            }
                        }
                    }
                }
            }
        return zipFile
    }

    private fun zipFile(
        zos: ZipOutputStream,
        item: File,
        itemZipName: String = item.name,
        useCipher: Boolean = true
    ) {
        // With useCipher set, the entry holds the ciphertext, so extracting it gives encrypted
        // bytes that still need to be decrypted.
        zos.putNextEntry(ZipEntry(itemZipName))
        (if (useCipher) item.inputStream().encodeCipherStream() else item.inputStream()).use { input ->
            input.copyTo(zos)
        }
        // 写入完毕后关闭当前条目
        zos.closeEntry()
    }

    fun zipByFile(file: File, useCipher: Boolean = true, targetPath: String? = null): File {
        Log.i(TAG, "zipByFile.file=$file,targetPath=$targetPath")
        return zip(file, useCipher, targetPath)
    }

    private fun zipByFolder(folder: File, useCipher: Boolean = true, targetPath: String? = null): File {
        // listFiles returns null when folder is not a readable directory, and in that case an
        // empty archive is written.
        val file = zipFiles(folder.listFiles()?.toList() ?: emptyList(), useCipher, targetPath)
        // The source folder is deleted once the archive has been written.
        folder.deleteRecursively()
        return file
    }
}
