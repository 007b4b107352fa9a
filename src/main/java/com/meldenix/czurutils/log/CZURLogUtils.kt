/*
 * Formats log messages, prints them to Logcat and appends them to per-day log files that rotate by
 * size and are pruned by age and count. initLogUtil must run before any logging: it stores the
 * Application, installs a crash handler, applies the config, then selects the current file in the
 * background. Every public log function ends in outputLog, which builds the formatted text once
 * and sends it to the console and/or the file depending on the per-level switches. All file
 * selection, writes and rotation run on one single-thread executor, so they run in order and only
 * that thread writes currentFile. The date formatters share one SimpleDateFormat whose pattern
 * each getter resets before use.
 */
package com.meldenix.czurutils.log

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.days
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Log utils
 */

private val EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

/**
 * Joins the lines of every formatted message; lines() splits them again later on any line
 * terminator.
 */
private val LINE_SEP: String = System.lineSeparator()

private const val BORDER_OUT_TOP = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
private const val BORDER_INSIDE_SPLIT = "------------------------------"
private const val BORDER_OUT_BOTTOM = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
/**
 * Prefix added to every body line when a border is shown.
 */
private const val BORDER_OUT_LEFT = "║ "

/**
 * Longest piece sent to one Log.println call; for example, a 2500-character line goes out as 1100,
 * 1100 and 300 characters.
 */
private const val MAX_LEN = 1100

/**
 * Stays null until initLogUtil's background task finishes, and becomes null whenever
 * getCurrentSaveFile fails; while it is null, print2File writes nothing.
 */
private var currentFile: File? = null

/**
 * Each read sets the pattern on the shared instance and returns that same instance, so the format
 * call has to follow the read directly.
 */
private val logInfoSdf
    get() = simpleDateFormat.apply { applyPattern(CZURLogConfig.logSaveConfig.logTimePattern) }
/**
 * Day-level pattern that fills {time} in the file name, so each day maps to its own file.
 */
private val fileSdf get() = simpleDateFormat.apply { applyPattern("yyyy_MM_dd") }

/**
 * The starting pattern is never used as is, because every getter applies its own pattern first.
 */
private val simpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy_MM_dd HH:mm:ss.SSS ", Locale.getDefault()) }

/**
 * Receives the configured params in initLogUtil and is written at the top of every empty log file.
 */
private val fileHead = FileHead()

/**
 * This name is filtered out of all three directory listings in getCurrentSaveFile, so the crash
 * file is never aged out, rotated or counted.
 */
private const val CRASH_FILE_NAME = "CZURCrash.log"

private val crashSdf get() = simpleDateFormat.apply { applyPattern("yyyy/MM/dd HH:mm:ss") }

/**
 * Resolved once and then cached; if no Application is set yet or the lookup throws, errorInfo() is
 * cached instead, so first use must come after initLogUtil.
 */
internal val appVersionInfo: CZURAppInfo by lazy {
    CZURLogConfig.myApplication?.packageManager?.let { pm ->
        runCatching {
            val packageName = CZURLogConfig.myApplication!!.packageName
            // From TIRAMISU the flags overload is used; older releases use the int overload.
            val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION") pm.getPackageInfo(packageName, 0)
            }
            // longVersionCode exists from P; older releases widen the int versionCode.
            val versionNo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode else pi.versionCode.toLong()
            val versionName = pi.versionName ?: ""
            CZURAppInfo(versionNo, versionName)
        }.getOrElse {
            CZURAppInfo.errorInfo()
        }
    } ?: CZURAppInfo.errorInfo()
}

/**
 * 必须在调用打印前调用, 否则可能导致出现一些难发现的异常
 */
fun initLogUtil(
    application: Application, block: CZURLogConfig.() -> Unit,
) {
    // The Application is stored first and the handler installed before the config block runs; the
    // handler reads config only when a crash happens. The file task is queued last, so it sees the
    // final config, and log calls made afterwards queue behind it on the same thread.
    CZURLogConfig.myApplication = application
    catchCrashLog()
    CZURLogConfig.block()
    // A null params map adds nothing to the file head.
    CZURLogConfig.logSaveConfig.logFileHead.appendLogFileParams?.forEach { (key, value) ->
        fileHead.appendParams(key, value)
    }
    fileHead.name = CZURLogConfig.logSaveConfig.logFileHead.fileHeadName
    EXECUTOR.execute {
        currentFile = getCurrentSaveFile(System.currentTimeMillis())
    }
}

/**
 * 打印当前线程信息
 */
@JvmOverloads
fun logThread(t: Thread = Thread.currentThread(), tag: String = CZURLogConfig.configTag) {
    logTagI(tag, getThreadMsg(t))
}

private fun getThreadMsg(t: Thread): String {
    return "threadName=${t.name}, " +
            "priority=${t.priority}, " +
            "groupName=${t.threadGroup?.name}, " +
            "state=${t.state}, " +
            "id = ${t.id}"
}

@JvmOverloads
fun logStackTrace(tag: String = CZURLogConfig.configTag) {
    // The new Throwable exists only for its stack, which is printed after the message.
    logTagI(tag, arrayOf("logStackTrace"), Throwable())
}

@JvmOverloads
fun logIntent(intent: Intent, tag: String = CZURLogConfig.configTag) {
    // An Intent with no extras logs nothing.
    intent.extras?.also {
        logTagI(tag, intent.toString(), logIntentMsg(it))
    }
}

private fun logIntentMsg(bundle: Bundle): String {
    // Renders every extra as key=value inside braces, for example {id=5, name=x}.
    return bundle.keySet().joinToString(prefix = "{", postfix = "}") {
        it + "=" + bundle.get(it)
    }
}

/**
 * Each vararg form forwards to the array overload of the same level, using the default tag and no
 * throwable.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logV(vararg contents: String) = logV(contents)

/**
 * The array overloads all pass their level to outputLog; only the level differs between them.
 */
fun logV(contents: Array<out String>, tag: String = CZURLogConfig.configTag, tr: Throwable? = null) {
    outputLog(LogLevel.V, tag, contents, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logV(contents: Array<out String>, tag: String) = logV(contents, tag, null)

@Suppress("NOTHING_TO_INLINE")
inline fun logD(vararg contents: String) = logD(contents)

fun logD(contents: Array<out String>, tag: String = CZURLogConfig.configTag, tr: Throwable? = null) {
    outputLog(LogLevel.D, tag, contents, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logD(contents: Array<out String>, tag: String) = logD(contents, tag, null)

@Suppress("NOTHING_TO_INLINE")
inline fun logI(vararg contents: String) = logI(contents)

fun logI(contents: Array<out String>, tag: String = CZURLogConfig.configTag, tr: Throwable? = null) {
    outputLog(LogLevel.I, tag, contents, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logI(contents: Array<out String>, tag: String) = logI(contents, tag, null)

@Suppress("NOTHING_TO_INLINE")
inline fun logW(vararg contents: String) = logW(contents)

fun logW(contents: Array<out String>, tag: String = CZURLogConfig.configTag, tr: Throwable? = null) {
    outputLog(LogLevel.W, tag, contents, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logW(contents: Array<out String>, tag: String) = logW(contents, tag, null)

@Suppress("NOTHING_TO_INLINE")
inline fun logE(vararg contents: String) = logE(contents)

fun logE(contents: Array<out String>, tag: String = CZURLogConfig.configTag, tr: Throwable? = null) {
    outputLog(LogLevel.E, tag, contents, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logE(contents: Array<out String>, tag: String) = logE(contents, tag, null)

@Suppress("NOTHING_TO_INLINE")
inline fun logA(vararg contents: String) = logA(contents)

fun logA(contents: Array<out String>, tag: String = CZURLogConfig.configTag, tr: Throwable? = null) {
    outputLog(LogLevel.A, tag, contents, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logA(contents: Array<out String>, tag: String) = logA(contents, tag, null)

/**
 * The logTag functions take the tag first and forward to the matching level function with the
 * arguments reordered.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logTagI(tag: String, vararg contents: String) = logTagI(tag, contents)

fun logTagI(tag: String, contents: Array<out String>, tr: Throwable? = null) {
    logI(contents, tag, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logTagV(tag: String, vararg contents: String) = logTagV(tag, contents)

fun logTagV(tag: String, contents: Array<out String>, tr: Throwable? = null) {
    logV(contents, tag, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logTagD(tag: String, vararg contents: String) = logTagD(tag, contents)

fun logTagD(tag: String, contents: Array<out String>, tr: Throwable? = null) {
    logD(contents, tag, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logTagW(tag: String, vararg contents: String) = logTagW(tag, contents)

fun logTagW(tag: String, contents: Array<out String>, tr: Throwable? = null) {
    logW(contents, tag, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logTagE(tag: String, vararg contents: String) = logTagE(tag, contents)

fun logTagE(tag: String, contents: Array<out String>, tr: Throwable? = null) {
    logE(contents, tag, tr)
}

@Suppress("NOTHING_TO_INLINE")
inline fun logTagA(tag: String, vararg contents: String) = logTagA(tag, contents)

fun logTagA(tag: String, contents: Array<out String>, tr: Throwable? = null) {
    logA(contents, tag, tr)
}

private fun formatLogInfo(contents: Array<out String>): String {
    // ALL always draws a border, JSON_ONLY draws one only if some argument looks like JSON, and
    // any other style draws none.
    val showBorder = if (CZURLogConfig.logStyle.showBorder == CZURLogStyle.BorderStyle.ALL) {
        true
    } else if (CZURLogConfig.logStyle.showBorder == CZURLogStyle.BorderStyle.JSON_ONLY) {
        hasJson(contents)
    } else {
        false
    }
    // 处理body
    var logMsg = processContent(contents, showBorder)
    // 处理head
    if (CZURLogConfig.logStyle.showHeader) {
        // With a border, a split line separates the caller header from the body.
        val head = processHead()
        logMsg = if (showBorder) {
            head + LINE_SEP +
                    BORDER_INSIDE_SPLIT + LINE_SEP +
                    logMsg
        } else {
            head + LINE_SEP +
                    logMsg
        }
    }
    // 处理边界
    if (showBorder) {
        // Every line gets the left prefix, then the top and bottom lines wrap the result, so a
        // two-line message becomes four lines.
        val list = logMsg.lines().map { BORDER_OUT_LEFT + it }.toMutableList()
        list.add(0, BORDER_OUT_TOP)
        list.add(BORDER_OUT_BOTTOM, )
        logMsg = list.joinToString(LINE_SEP)
    }
    return logMsg
}


/**
 * 是否包含 json
 */
private fun hasJson(contents: Array<out String>): Boolean {
    return contents.any { isJsonObjRough(it) || isJsonArrayRough(it) }
}

/**
 * 粗略判断字符串是否是 json object
 */
private fun isJsonObjRough(s: String) = s.startsWith("{") && s.endsWith("}")

/**
 * 粗略判断字符串是否是 json array
 */
private fun isJsonArrayRough(s: String) = s.startsWith("[") && s.endsWith("]")

/**
 * In per-line mode the message is split into lines before chunking; otherwise the whole text is
 * chunked, so one chunk may span several lines. A throwable's stack goes out as one extra call
 * after the message.
 */
private fun print2Console(
    priority: Int,
    tag: String,
    msg: String,
    tr: Throwable?,
) {
    if (CZURLogConfig.logSaveConfig.showInfoEachLine) {
        msg.lines().forEach { line ->
            line.chunked(MAX_LEN).forEach {
                if (msg.isNotEmpty()) {
                    Log.println(priority, tag, it)
                }
            }
        }
    } else {
        msg.chunked(MAX_LEN).forEach {
            if (msg.isNotEmpty()) {
                Log.println(priority, tag, it)
            }
        }
    }
    if (tr != null) {
        val trMsg = Log.getStackTraceString(tr)
        Log.println(priority, tag, trMsg)
    }
}

private fun outputLog(logLevel: LogLevel, tag: String, contents: Array<out String>, tr: Throwable?) {
    // A throwable with no contents is still logged, so its stack trace is printed.
    if (tr == null && contents.isEmpty()) return
    // Lazy, so the stack walk and JSON parsing run only when some output is enabled, and at most
    // once for both outputs.
    val formattedLogInfo by lazy { formatLogInfo(contents) }
    if (CZURLogConfig.logOutputSwitch.consoleShow(logLevel)) {
        print2Console(logLevel.priority, tag, formattedLogInfo, tr)
    }
    if (CZURLogConfig.logOutputSwitch.fileSave(logLevel)) {
        // The text is built on the calling thread before the task is queued, because processHead
        // reads the current thread's name and stack; built on the executor, it would name the
        // wrong thread and caller.
        val fileLogInfo = formattedLogInfo
        EXECUTOR.execute {
            print2File(logLevel, tag, fileLogInfo, tr)
        }
    }
}

private fun processHead(): String {
    // Skips a fixed number of innermost frames, then takes the first frame whose class is not this
    // file's class, falling back to the first remaining frame.
    val t = Throwable()
    val targetElement = t.stackTrace.drop(8).find {
        !it.className.contains("com.meldenix.czurutils.log.CZURLogUtilsKt")
    } ?: t.stackTrace.drop(8).first()
    // Gives text such as "main, com.x.MainActivity.onCreate(MainActivity.kt:42)".
    val head = Formatter().format(
        "%s, %s.%s(%s:%d)",
        Thread.currentThread().name,
        targetElement.className,
        targetElement.methodName,
        targetElement.fileName ?: getFileName(targetElement),
        targetElement.lineNumber
    )
    return head.toString()
}

/**
 * JSON-like arguments are pretty-printed and may get an index prefix; for example ("a","b") gives
 * "args[0] = a" and "args[1] = b", separated by a split line when a border is shown.
 */
private fun processContent(contents: Array<out String>, showBorder: Boolean): String {
    return contents.mapIndexed { index, s ->
        var tmp = s
        if (isJsonObjRough(s) || isJsonArrayRough(s)) {
            tmp = printJson(s)
        }
        if (CZURLogConfig.logStyle.showArgIndex) {
            tmp = "args[$index] = $tmp"
        }
        tmp
    }.joinToString(
        separator = if (showBorder) {
            LINE_SEP + BORDER_INSIDE_SPLIT + LINE_SEP
        } else {
            LINE_SEP
        }
    )
}

/**
 * Builds a name from the class when the frame has no source file; for example, com.x.Outer$Inner
 * gives Outer.java.
 */
private fun getFileName(targetElement: StackTraceElement): String {
    val fileName = targetElement.fileName
    if (fileName != null) {
        return fileName
    }
    // Without a source file name, derive it from the simple class name
    val className = targetElement.className
    val classNameInfo: Array<String> = className.split("\\.".toRegex()).toTypedArray()
    var fileName2 = if (classNameInfo.isNotEmpty()) {
        classNameInfo[classNameInfo.size - 1]
    } else {
        className
    }
    // Cuts off nested or anonymous class suffixes after the first '$'.
    val index = fileName2.indexOf('$')
    if (index != -1) {
        fileName2 = fileName2.substring(0, index)
    }
    return "$fileName2.java"
}

/**
 * Uses an indent of 4 spaces; if parsing fails, the text is returned unchanged, so strings that
 * only look like JSON, such as "{abc}", still print.
 */
private fun printJson(msg: String): String {
    return try {
        when {
            isJsonObjRough(msg) -> JSONObject(msg).toString(4)
            isJsonArrayRough(msg) -> JSONArray(msg).toString(4)
            else -> msg
        }
    } catch (e: JSONException) {
        msg
    }
}

/**
 * The timestamp is taken when the task runs on the executor, not when the log call was made.
 */
private fun print2File(logLevel: LogLevel, tag: String, msg: String, tr: Throwable?) {
    val time = System.currentTimeMillis()
    currentFile?.let { file ->
        var logInfoFormat = CZURLogConfig.logSaveConfig.logInfoFormat
        if (logInfoFormat.contains("{time}")) {
            logInfoFormat = logInfoFormat.replace("{time}", logInfoSdf.format(time))
        }
        if (logInfoFormat.contains("{levelFull}")) {
            logInfoFormat = logInfoFormat.replace("{levelFull}", logLevel.fullName)
        }
        if (logInfoFormat.contains("{levelSimple}")) {
            logInfoFormat = logInfoFormat.replace("{levelSimple}", logLevel.simpleName)
        }
        if (logInfoFormat.contains("{tag}")) {
            logInfoFormat = logInfoFormat.replace("{tag}", tag)
        }
        // With no throwable, getStackTraceString yields an empty string, so only msg is written.
        val allContent = msg + Log.getStackTraceString(tr)
        // In per-line mode each non-empty line gets the filled prefix, so a two-line message with
        // prefix "I/tag: " writes two prefixed lines; otherwise the prefix appears once before the
        // whole text.
        val content = if (CZURLogConfig.logSaveConfig.showInfoEachLine) {
            allContent.lines()
                .filter { it.isNotEmpty() }
                .fold(StringBuilder()) { acc, s -> acc.append(logInfoFormat).append(s).append('\n') }.toString()
        } else {
            logInfoFormat + allContent
        }
        input2File(file, content + "\n")
        // The size is checked after the write, so a file can pass the limit by one entry before it
        // rotates.
        checkAndChangCurrentFile()
    }
}

private fun checkAndChangCurrentFile() {
    currentFile?.also { f ->
        if (CZURLogConfig.logSaveConfig.maxFileSizeInByte < 0) return
        if (f.length() > CZURLogConfig.logSaveConfig.maxFileSizeInByte) {
            currentFile = getCurrentSaveFile(System.currentTimeMillis())
        }
    }
}

/**
 * Captures the trailing "-digits" index of a base name; for example, "app-3" gives 3.
 */
private val nameIndexPattern = Pattern.compile("-(\\d*)$")
private val nameIndexRegex = "-(\\d*)$".toRegex()

/**
 * Deletes files past their age, resolves and creates today's file, rotates it if it is too large,
 * deletes the oldest files beyond the count limit, and writes the head into an empty file. Any
 * exception gives null, which turns off file output until a later call succeeds.
 */
private fun getCurrentSaveFile(time: Long): File? {
    return try {
        val timeStr by lazy { fileSdf.format(time) }
        // 删除过期文件
        if (CZURLogConfig.logSaveConfig.maxSaveDays > 0) {
            // Removes files whose last modification is older than the window; 7 days means older
            // than now minus 604,800,000 ms.
            val files = CZURLogConfig.logSaveConfig.logSaveDir.listFiles { it -> it.name != CRASH_FILE_NAME } ?: emptyArray()
            val nowMs = System.currentTimeMillis()
            val curMs = nowMs - CZURLogConfig.logSaveConfig.maxSaveDays * 1.days.inWholeMilliseconds
            files.forEach { file ->
                if (file.lastModified() < curMs) {
                    file.delete()
                }
            }
        }
        // 重建当天文件
        val currentFile = "${CZURLogConfig.logSaveConfig.logFileName}.${CZURLogConfig.logSaveConfig.logFileExtension}".let {
            if (it.contains("{time}")) {
                it.replace("{time}", timeStr)
            } else {
                it
            }
        }.let { File(CZURLogConfig.logSaveConfig.logSaveDir, it) }
        if (!currentFile.exists()) {
            currentFile.createNewFile()
        }
        // check if current file too large
        if (CZURLogConfig.logSaveConfig.maxFileSizeInByte > 0 && currentFile.length() > CZURLogConfig.logSaveConfig.maxFileSizeInByte) {
            val files = CZURLogConfig.logSaveConfig.logSaveDir.listFiles { it -> it.name != CRASH_FILE_NAME } ?: emptyArray()
            files
                .filter { it.name.startsWith(currentFile.nameWithoutExtension) }
                .map {
                    val matcher = nameIndexPattern.matcher(it.nameWithoutExtension)
                    // A name with no hyphen index counts as index 0, which is the current file.
                    val index = if (matcher.find()) {
                        (matcher.group(1) ?: "1").toInt()
                    } else {
                        0
                    }
                    it to index
                }.sortedByDescending { it.second }.forEach { (file, nameIndex) ->
                    val nameWithoutExtension = file.nameWithoutExtension
                    val nextNameIndex = nameIndex + 1
                    // True when maxFileCount is between 1 and the new index, which deletes files
                    // that would pass the limit.
                    if (CZURLogConfig.logSaveConfig.maxFileCount in 1..nextNameIndex) {
                        file.delete()
                    } else {
                        val nextNameWithoutExtensionRaw = if (nameIndexPattern.matcher(nameWithoutExtension).find()) {
                            nameIndexRegex.replace(nameWithoutExtension, "-$nextNameIndex")
                        } else {
                            "$nameWithoutExtension-$nextNameIndex"
                        }
                        file.renameTo(File(file.parentFile, "${nextNameWithoutExtensionRaw}.${file.extension}"))
                    }
                }
            // rebuild current file
            if (!currentFile.exists()) {
                currentFile.createNewFile()
            }
        }
        // check if too many log files
        if (CZURLogConfig.logSaveConfig.maxFileCount > 0) {
            CZURLogConfig.logSaveConfig.logSaveDir.listFiles { it -> it.name != CRASH_FILE_NAME }?.also {
                val curTooMayFiles = it.toList().toMutableList()
                // Zero or a negative count means nothing is deleted; otherwise the oldest files by
                // modification time are deleted until maxFileCount remain.
                val delCount = curTooMayFiles.size - CZURLogConfig.logSaveConfig.maxFileCount
                if (curTooMayFiles.size > 1) {
                    // 对剩余的文件按时间顺序排
                    curTooMayFiles.sortBy { it.lastModified() }
                }
                repeat(delCount) {
                    val removedFile = curTooMayFiles.removeAt(0)
                    removedFile.delete()
                }
            }
        }
        // add file head
        if (CZURLogConfig.logSaveConfig.addFileHead && currentFile.length() == 0L) {
            printDeviceInfo(currentFile, timeStr)
        }
        currentFile
    } catch (e: Exception) {
        null
    }
}

private fun input2File(logFile: File, input: String) {
    // Recreates the file if it was removed after selection, then appends the text.
    if (!logFile.exists()) logFile.createNewFile()
    logFile.appendText(input)
}

private fun printDeviceInfo(logFile: File, date: String) {
    // Adds the day string of the file name to the head's params.
    val content = fileHead.toString(mapOf("Date of Log" to date))
    input2File(logFile, content)
}

/**
 * Installs a handler that logs the crash, optionally keeps a separate crash file, and then passes
 * the crash to the handler that was installed before, if there was one.
 */
private fun catchCrashLog() {
    val oldExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { t, e ->
        val time = crashSdf.format(System.currentTimeMillis())
        val info = Log.getStackTraceString(e)
        // Goes through the normal E path, so its file write is queued on the executor, unlike the
        // crash file below, which is written on the crashing thread.
        logE("==>Crash START<==", time, info, "==>Crash END<==")
        // Failures while writing the crash file are swallowed, so the previous handler is still
        // called.
        if (CZURLogConfig.logSaveConfig.additionalStorageCrashStack) runCatching {
            File(CZURLogConfig.logSaveConfig.logSaveDir, CRASH_FILE_NAME).also {
                if (it.exists()) {
                    // Once the crash file is larger than 524,288 bytes, it is emptied before the
                    // next crash is appended.
                    if (it.length() > 512 * 1024) {
                        it.delete()
                        it.createNewFile()
                    }
                } else {
                    it.createNewFile()
                }
                it.appendText("==>Crash START<==")
                it.appendText(crashSdf.format(System.currentTimeMillis()))
                it.appendText(info)
                it.appendText("==>Crash END<==")
            }
        }
        oldExceptionHandler?.uncaughtException(t, e)
    }
}
