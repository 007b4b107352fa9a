/*
 * Sets up the shared logger and sends the app's log folder to OSS storage. initCZURLog writes
 * console and file output, with the files kept in the log folder under MIRROR_PATH. uploadLogFile
 * runs its steps in order on a coroutine. It first zips that folder through createZipFile and the
 * recursive addFilesToZip, then asks HttpUtils for upload settings, uploads the archive and shows
 * a toast with the outcome.
 */
package com.meldenix.cloud.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.common.CZURConstants
import com.meldenix.cloud.preferences.UserPreferences
import com.meldenix.cloud.ui.base.CzurCloudApplication
import com.meldenix.czurutils.log.initLogUtil
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.upload.HttpUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AppInitUtils {
    /**
     * 初始化CZUR日志
     */
    @JvmStatic
    fun initCZURLog(application: Application) {
        initLogUtil(application) {
            configTag = "CZUR"
            //关于LogCat的日志输出配置
            logOutputSwitch {
                consoleShowAll = true
                fileSaveAll = true
            }
            //关于LogCat的日志格式配置
            logStyle {
                showHeader = true
                showArgIndex = true
            }
            //关于 LogSave 文件保存配置
            logSaveConfig {
                customLogSaveDir = File(CZURConstants.MIRROR_PATH, "log/")
                maxSaveDays = 7
                maxFileCount = 5
                // 5 * 1024 * 1024 = 5,242,880 bytes per log file.
                maxFileSizeInByte = 5 * 1024 * 1024
                //日志文件扩展名
                logFileExtension = "log"
                showInfoEachLine = false
                logFileHead { addFileHead = true }
            }
        }
    }

    /**
     * 日志上传到OSS
     * 1.设置远程UrlSetting
     * 2.日志压缩zip
     * 3.向后台获取oss上传所需所有参数
     * 4.上传文件ossPath
     */
    @JvmStatic
    fun uploadLogFile() {
        logI("AppInitUtils.uploadLogFile")
        // With no signed-in user, an empty id is sent to getOssInfo.
        val clientId = UserPreferences.getInstance().userId ?: ""
        val logFilePath = CZURConstants.MIRROR_PATH + "log/"
        val format = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        // The name is "log", then a 14-digit timestamp, then ".zip". The character after "log" is
        // a digit, not "/", so the archive never lands inside the log/ folder it is zipping and
        // cannot include itself.
        val zipFileName = CZURConstants.MIRROR_PATH + "log" + format.format(Date()) + ".zip"
        logI("AppInitUtils.uploadLogFile.logFilePath=$logFilePath,zipFileName=$zipFileName")
        val application = CzurCloudApplication.getApplication().applicationContext!!
        // HttpUtils.init must run before getOssInfo and upload. The zip must be fully written
        // before its length is read and it is uploaded.
        GlobalScope.launch {
            HttpUtils.init(
                "https://global.service.example/api/",
                "oss-us-west-1.aliyuncs.com",
                "changer-resource",
                "v3/public/oss/token"
            )
            createZipFile(logFilePath, zipFileName)
            val file = File(zipFileName)
            val model = HttpUtils.getOssInfo(clientId)
            // This drops the last character of Prefix and appends the zip's file name. For
            // example, a Prefix of "a/b/" with "log123.zip" gives "a/b" followed by "log123.zip".
            val ossPath = model?.Prefix?.substring(0, model?.Prefix!!.length - 1) + file.name
            logI("uploadFile.zipFileName:$zipFileName,zipFile.length():${file.length()}")
            logI("uploadLogFile.ossPath=$ossPath")
            if (HttpUtils.upload(application, model, file.absolutePath, ossPath)) {
                logI("uploadLogFile.上传文件成功!")
                ToastUtils.showLong("上传日志文件成功:)")
            } else {
                logI("uploadLogFile.上传文件失败!")
                ToastUtils.showLong("上传日志文件失败:(")
            }

        }
    }


    /**
     * The archive's central directory is only written when the stream is closed, so the file is
     * unreadable until close runs.
     */
    private fun createZipFile(sourceFolderPath: String, zipFilePath: String) {
        val sourceFolder = File(sourceFolderPath)
        val zipFile = File(zipFilePath)
        zipFile.createNewFile()
        val zipOutputStream = ZipOutputStream(FileOutputStream(zipFile))
        // Entry names start with the folder's own name, so every file appears as "log/…" inside
        // the archive.
        addFilesToZip(sourceFolder, zipOutputStream, sourceFolder.name)
        zipOutputStream.close()
    }

    /**
     * Each directory is walked depth-first, and each file becomes one entry named by its path
     * below the root. Empty folders add no entry.
     */
    private fun addFilesToZip(file: File, zipOutputStream: ZipOutputStream, zipFilePath: String) {
        if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
                for (subFile in files) {
                    addFilesToZip(subFile, zipOutputStream, "$zipFilePath/${subFile.name}")
                }
            }
        } else {
            val buffer = ByteArray(1024)
            val fileInputStream = FileInputStream(file)
            zipOutputStream.putNextEntry(ZipEntry(zipFilePath))
            var length: Int
            // read returns -1 at end of file, which ends the loop. Data is copied in chunks of at
            // most 1024 bytes.
            while (fileInputStream.read(buffer).also { length = it } > 0) {
                zipOutputStream.write(buffer, 0, length)
            }
            fileInputStream.close()
        }
    }

}
