/*
 * Groups file helpers used around picking, checking, hashing and saving files. Content-resolver
 * queries read a picked Uri's display name and size, and MD5 is computed from a Uri, a File or an
 * open stream; only the Uri version can be stopped, through the shared md5WorkFlag. Downloaded
 * pieces are joined into one file in a named folder under the public Downloads directory. Saving
 * calls createDownloadCzurWMAFolder to make sure that folder exists, and uses getMimeType for the
 * MediaStore entry on Android Q and above.
 */
package com.meldenix.cloud.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.FileUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.belnenex.BelneNexActivity
import com.meldenix.cloud.ui.belnenex.myenum.TransmitFileResultEnum
import com.meldenix.czurutils.log.logE
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.nio.channels.Channels
import java.security.MessageDigest

object CzurFileUtils {

    // 计算MD5使用
    var md5WorkFlag=true

    // 获取文件的大小，如果失败则返回0
    fun getFileSize(context: Context, uri: Uri): String? {
        // Returns the size column as text. The result is null if the cursor is null, has no row or
        // the column is null, and "0" only when an exception is thrown.
        try{
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            var fileSize: String? = null
            // The also block closes the cursor after it has been read, whether or not a row was
            // found.
            cursor?.apply {
                if (moveToFirst()) {
                    val sizeIndex = getColumnIndex(OpenableColumns.SIZE)
                    if (!isNull(sizeIndex)) {
                        fileSize = getString(sizeIndex)
                    }
                }
            }.also { cursor?.close() }
            return fileSize
        }catch (e:Exception){
            return "0"
        }
    }

    // 获取文件的MD5值，如果失败则返回错误码
    fun getFileMD5(fileUri: Uri?, context: Context): String {
        // 重置停止标志
        md5WorkFlag=true
        val digest = MessageDigest.getInstance("MD5")
        var inputStream: InputStream? = null
        try {
            // A null Uri or a null stream means no bytes are read, so the result is then the MD5
            // of empty input.
            inputStream = fileUri?.let { context.contentResolver.openInputStream(it) }
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // md5WorkFlag 为 false 时停止计算
            while (inputStream?.read(buffer).also { bytesRead = it ?: -1 } != null && bytesRead > 0) {
                // Stopping here still returns a digest, but it covers only the chunks read so far.
                if (!md5WorkFlag){
                    break
                }
                digest.update(buffer, 0, bytesRead)
            }
            // BigInteger drops leading zero digits, so a digest that starts with byte 0x00 gives
            // 30 hex characters. %32s pads it with spaces on the left, and the spaces are then
            // turned into zeros.
            var md5 = BigInteger(1, digest.digest()).toString(16)
            md5 = String.format("%32s", md5).replace(' ', '0')
            return md5
        } catch (e: Exception) {
            e.printStackTrace()
            // A FileNotFoundException is reported as CODE_9529 and any other exception as
            // CODE_9528, both as text in place of the hash.
            return if (e is FileNotFoundException) TransmitFileResultEnum.CODE_9529.code.toString() else {
                TransmitFileResultEnum.CODE_9528.code.toString()
            }
        } finally {
            inputStream?.close()
        }
    }

    /**
     * 获取Stream的MD5
     *
     * @param input
     * @return
     */
    fun getInputStreamMD5(input: FileInputStream): String? {
        // Closes the stream it was given once reading finishes, and returns null if reading or
        // hashing throws.
        var value: String? = null
        try {
            val buffer = ByteArray(1024)
            var messageDigest = MessageDigest.getInstance("MD5")
            var length = 0
            while (input.read(buffer, 0, 1024).also { length = it } != -1) {
                messageDigest.update(buffer, 0, length)
            }
            input.close()
            val bytes = messageDigest.digest()
            value = bytesToHexString(bytes) // 字节数组转换 String类型的
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 获取文件的MD5
     *
     * @param file
     * @return
     */
    fun getFileMD5(file: File): String? {
        var value: String? = null
        // Directories and missing paths return null without opening anything.
        if (!file.isFile) {
            return null
        }
        val inputStream: FileInputStream?
        try {
            val buffer = ByteArray(1024)
            var messageDigest = MessageDigest.getInstance("MD5")
            inputStream = FileInputStream(file)
            var length = 0
            while (inputStream!!.read(buffer, 0, 1024).also { length = it } != -1) {
                messageDigest.update(buffer, 0, length)
            }
            inputStream.close()
            val bytes = messageDigest.digest()
            value = bytesToHexString(bytes) // 字节数组转换 String类型的
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }



    // 获取文件名，如果失败则返回空字符串
    fun getFileName(context: Context, uri: Uri): String {
        // Only content Uris are queried, so for any other scheme the result stays an empty string.
        // An IllegalArgumentException gives the marker string "fileNOTFoundEXCEPTION", and any
        // other exception gives an empty string.
        var result: String = ""
        try {
            if (uri.scheme == "content") {
                // use closes the cursor even if reading the display name throws.
                context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                    if (cursor?.moveToFirst() == true) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            }
            if (result == null) {
                result = uri.path.toString().substringAfterLast('/')
            }
        }catch (e:IllegalArgumentException){
          return "fileNOTFoundEXCEPTION"
        }
        catch (e: Exception) {
            return ""
        }
        return result

    }


    /**
     * 允许打开文件管理器打开方式
     */
    fun openDocumentToPick(selectFileResultLauncher:ActivityResultLauncher<Intent>,activity:BelneNexActivity? = null){
        // Opens the system picker for any openable file and allows several files at once. The
        // chosen Uris come back to the caller's launcher callback.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // 过滤只选择可以打开的文件
            addCategory(Intent.CATEGORY_OPENABLE)
            // 选择的文件类型
            type = "*/*"
            // 允许多选
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        selectFileResultLauncher.launch(intent)
    }

    /**
     * 检查文件Uri是否存在
     */
    fun isFileExists (context:Context,fileUri:Uri):String{
        // Returns an empty string when the Uri can be opened, and otherwise a localized message to
        // show. A missing file and a denied permission give the same not-found message.
        try {
            val inputStream = context.contentResolver.openInputStream(fileUri)
            inputStream?.close()
            return ""
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return context.getString(R.string.transmit_file_not_find)
        } catch (e: SecurityException) {
            e.printStackTrace()
            return context.getString(R.string.transmit_file_not_find)
        } catch (e: Exception) {
            e.printStackTrace()
            return context.getString(R.string.transmit_file_error)
        }
    }

    /**
     * 合并分片文件
     */
    fun mergeFiles(context: Context,parts: List<File>, outputFileName: String): Boolean {
        return try {
            // On Q and above a MediaStore Downloads entry is inserted and opened for writing.
            // Below Q a file is created directly in the public Downloads folder.
            val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(outputFileName))
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/${createDownloadCzurWMAFolder(context)}")
                }
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                // A null Uri or a null stream throws here, and the catch below turns that into
                // false.
                resolver.openOutputStream(uri!!)!!
            } else {
                val directory = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/${
                    createDownloadCzurWMAFolder(context)}")
                val file = File(directory, outputFileName)
                FileOutputStream(file)
            }

            // Parts are appended in list order, each copied in full from position 0. Closing the
            // channel also closes the output stream.
            Channels.newChannel(outputStream).use { outChannel ->
                parts.forEach { file ->
                    FileInputStream(file).channel.use { inChannel ->
                        inChannel.transferTo(0, inChannel.size(), outChannel)
                    }
                }
            }

            // Delete the input files after merging
            parts.forEach { file ->
                FileUtils.delete(file)
            }
            // This is reached only after every part has been copied and then deleted; if any step
            // throws, the remaining parts are left in place.
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 创建或获得私有下载目录
     */
    fun createDownloadCzurWMAFolder(context: Context):String{
        val folderName = "CZURCzurShareDownload"
        // 创建私有目录中的文件夹
        val folder = File(context.filesDir, folderName)
        // A folder with the same name is also created in the app's private files directory.
        // Whether mkdir succeeds is not checked.
        if (!folder.exists()) {
            folder.mkdir()
        }
        // 创建公共目录中的文件夹
        val isMade = createDownloadFolder(context,folderName)
        // The folder name is returned only when the public folder is found or created. Otherwise
        // an empty string is returned.
        if (isMade){
            return folderName
        }else{
            return ""
        }
    }


    /**
     * 创建公共下载目录
     */
    fun createDownloadFolder(context: Context, folderName: String):Boolean {
        try {
            // Below Q the folder is made with plain File calls.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
                val folder = File(downloads, folderName)
                // Below Q, true means the folder was just created here or already exists.
                return if (!folder.exists()) {
                    folder.mkdir()
                    true
                } else {
                    true
                }
            } else {
                val resolver = context.contentResolver
                val projection = arrayOf(MediaStore.MediaColumns.RELATIVE_PATH)
                val selection = "${MediaStore.MediaColumns.RELATIVE_PATH}=?"
                val selectionArgs = arrayOf("${Environment.DIRECTORY_DOWNLOADS}/$folderName")

                // Looks for any Downloads entry whose relative path already equals the target
                // folder.
                val cursor = resolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )

                // A null cursor means the folder state is unknown, so the method returns false.
                return cursor?.use {
                    if (it.moveToFirst()) {
                        // 文件夹已存在
                        true
                    } else {
                        // 文件夹不存在，创建它
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, folderName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "vnd.android.document/directory")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/$folderName")
                        }
                        // The result of the insert is not checked, so true is returned once the
                        // insert call completes without throwing.
                        resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                        true
                    }
                }?: false
            }
        }catch (e:Exception){
            // Any exception is logged and reported as false, so callers fall back to an empty
            // folder name.
            logE(arrayOf("创建CzurWMA文件夹失败 createDownloadFolder error:"+e.message))
            return false
        }

    }

    /**
     * 获取文件对应的 MIME 类型
     */
    fun getMimeType(filePath: String): String {
        // Works on the text after the last dot. For example, "report.PDF" gives "PDF", which is
        // lowercased to "pdf" and looked up. An unknown or missing extension gives
        // "application/octet-stream".
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
        return mimeType ?: "application/octet-stream"
    }

    /**
     * 根据File 获取其类别
     */
    fun getMimeTypeFromFile(file: File): String {
        // Passes the absolute path, so the type comes only from the file's extension.
        return getMimeType(file.absolutePath)
    }


    /** The bytes as lowercase hex, two digits each. */
    private fun bytesToHexString(bytes: ByteArray): String =
        bytes.joinToString("") { String.format("%02x", it.toInt() and 0xff) }
}
