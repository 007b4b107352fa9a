/*
 * Settings for writing logs to files, covering the line format, file naming, target directory,
 * retention limits and an optional file header. The placeholders used in the format strings are
 * listed in the companion object. Reading logSaveDir picks the custom directory or the default one
 * and creates it if missing.
 */
package com.meldenix.czurutils.log

import java.io.File

class CZURLogSaveConfig {
    /**
     * 保存到文件的Log的格式
     */
    var logTimePattern = "yy_MM_dd HH:mm:ss.SSS"

    /**
     * With the companion constants this default reads "{time} {levelFull} {tag} ".
     */
    var logInfoFormat =
        "$LOG_INFO_FORMAT_TIME $LOG_INFO_FORMAT_LEVEL_FULL $LOG_INFO_FORMAT_TAG "

    var showInfoEachLine = true


    /**
     * 日志保存目录
     */
    var customLogSaveDir: File? = null

    private val defLogSaveDir by lazy {
        // Computed once on first use; if myApplication is null then, or getExternalFilesDir
        // returns null, the parent is null and "CZURLog" becomes a relative path.
        File(CZURLogConfig.myApplication?.getExternalFilesDir(""), "CZURLog")
    }

    internal val logSaveDir: File
        get() {
            val dirFile = customLogSaveDir ?: defLogSaveDir
            // The check runs on every read, so a directory deleted later is recreated on the next
            // access.
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            return dirFile
        }

    /**
     * 最大保存文件个数
     */
    var maxFileCount = 7

    /**
     * 最大保存时间(天)
     */
    var maxSaveDays = 7

    /**
     * 保存到文件的最大Size 默认1M
     */
    var maxFileSizeInByte = 1_048_576L

    /**
     * {time} here is the LOG_FILE_NAME_FORMAT_TIME placeholder.
     */
    var logFileName = "CZURLog_{time}"

    var logFileExtension = "txt"

    /**
     * 额外存储程序崩溃日志
     */
    var additionalStorageCrashStack = false

    internal val logFileHead = CZURLogFileHead()

    fun logFileHead(block: CZURLogFileHead.() -> Unit) {
        logFileHead.also(block)
    }

    var fileLogHeadParams: Map<String, String> = emptyMap()

    internal val addFileHead: Boolean
        get() = logFileHead.addFileHead


    class CZURLogFileHead {
        var addFileHead: Boolean = true

        var fileHeadName: String = "Log"

        var appendLogFileParams: Map<String, String>? = null
    }


    companion object {
        const val LOG_INFO_FORMAT_TAG = "{tag}"

        const val LOG_INFO_FORMAT_LEVEL_FULL = "{levelFull}"
        const val LOG_INFO_FORMAT_LEVEL_SIMPLE = "{levelSimple}"

        const val LOG_INFO_FORMAT_TIME = "{time}"
        const val LOG_FILE_NAME_FORMAT_TIME = "{time}"
    }
}
