/*
 * Formats, parses and compares dates, builds month and day values for calendar views, and turns
 * durations into text. Pattern-based formatting and parsing go through one shared SimpleDateFormat
 * whose pattern is reapplied on every call. The today, yesterday and this-year checks compare
 * strings produced by that formatter. Month helpers take an offset from the current month and read
 * a fresh Calendar. The duration helpers split milliseconds into hours, minutes and seconds.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.content.Context
import com.meldenix.cloud.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lazily created formatter kept separate from HHMM_FORMAT, since its pattern is changed per call.
 */
private val sdf by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }

/**
 *  注意线程安全问题
 *  只用于时间点 用于获取时间点
 */
private val commonDate = Date()

/**
 * 根据格式获取指定时间的Date 时间格式化失败返回初始时间（毫秒值为0）
 */
fun getDateFromPattern(pattern: String, timeStr: String): Date {
    // The shared formatter keeps whatever pattern was applied last, so every caller applies its
    // own pattern before parsing or formatting.
    sdf.applyPattern(pattern)
    return try {
        sdf.parse(timeStr) ?: Date(0)
    } catch (e: ParseException) {
        Date(0)
    }
}

/**
 * date 默认当天
 */
fun getTimeStr(pattern: String, time: Date = commonDate.apply { this.time = System.currentTimeMillis() }): String {
    // When no date is passed, the default argument rewrites the shared commonDate to the current
    // time, so its value changes between calls.
    sdf.applyPattern(pattern)
    return sdf.format(time)
}

fun Date.toString(pattern: String): String {
    return getTimeStr(pattern, this)
}

fun Date.isToday(): Boolean {
    // Both sides use the year/month/day pattern, and the left side defaults to now, so equal
    // strings mean the same calendar day in the default time zone.
    return getTimeStr(PATTERN_YEAR_MONTH_DAY) == getTimeStr(PATTERN_YEAR_MONTH_DAY, this)
}

fun Date.isYesterday(): Boolean {
    // Yesterday is taken as exactly 24 hours before now, and the shared commonDate is overwritten
    // to hold that moment for the comparison.
    commonDate.time = System.currentTimeMillis() - ONE_DAY
    return getTimeStr(PATTERN_YEAR_MONTH_DAY, commonDate) == getTimeStr(
        PATTERN_YEAR_MONTH_DAY,
        this
    )
}

fun Date.isThisYear(): Boolean {
    return getTimeStr(PATTERN_YEAR) == getTimeStr(PATTERN_YEAR, this)
}

/**
 * HH:mm
 */
fun todayHhMm(): String {
    return HHMM_FORMAT.format(Date())
}

fun dateToHhMm(date: Long): String {
    return HHMM_FORMAT.format(Date(date))
}

/**
 * 获取今天是星期几
 */
fun getDayInWeek(context: Context): String {
    val calendar = Calendar.getInstance()
    calendar.time = Date()
    val weekDays = context.resources.getStringArray(R.array.baselib_day_of_week)
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 makes Sunday index 0
    // of the string array.
    return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
}

fun getFirstDayInMouthAsWeekIndex(change: Int): Int {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, change)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    // change is a month offset from today, so -1 means last month. The day is set to 1 after the
    // month is added, and the result runs from 0 for Sunday to 6 for Saturday.
    return calendar.get(Calendar.DAY_OF_WEEK) - 1
}

fun getFirstDayDate(change: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, change)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    return calendar.time
}

fun getNearDate(date: Date, near: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.DAY_OF_MONTH, near)
    return calendar.time
}

fun getDay(date: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.DAY_OF_MONTH)
}

//获取一个月有几天
fun getDaysInMouth(change: Int): Int {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, change)
    // getActualMaximum accounts for month length and leap years, giving for example 29 for
    // February in a leap year.
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

fun getDate(indexInMonth: Int, change: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, change)
    // indexInMonth is zero-based, so 0 gives day 1. The time fields are then cleared, so the
    // result is that day's local midnight in milliseconds.
    calendar.set(Calendar.DAY_OF_MONTH, indexInMonth + 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time.time
}

fun getYearAndMonth(change: Int): Pair<Int, Int> {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, change)
    val year = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, so 1 is added to return a month from 1 to 12.
    val month = calendar.get(Calendar.MONTH) + 1
    return Pair(year, month)
}

fun getTimeStampCurrent(time: Long, dateFormatString: String): String {
    val itemDate = Date(time)
    val dateFormat = SimpleDateFormat(dateFormatString)
    val itemDateString = dateFormat.format(itemDate)
    return itemDateString
}

fun getDurationStr(hourUnitStr: String, minUnitStr: String, secondUnitStr: String, durationInMs: Long): String {
    val stringBuilder = StringBuilder()
    // Example: 3,725,000 ms gives 1 hour, then 62 - 60 = 2 minutes, then 3725 - 3600 - 120 = 5
    // seconds.
    val hours = (durationInMs / ONE_HOUR).toInt()
    if (hours > 0) {
        stringBuilder.append("${hours}$hourUnitStr")
    }
    val minutes = (durationInMs / ONE_MIN).toInt() - hours * 60
    if (minutes > 0) {
        stringBuilder.append("${minutes}$minUnitStr")
    }
    val seconds = (durationInMs / ONE_SECOND).toInt() - hours * 60 * 60 - minutes * 60
    // Parts equal to zero are skipped, but seconds are kept when hours and minutes are both zero.
    // So 0 ms still yields "0" plus the second unit instead of an empty string.
    if (seconds > 0 || (hours == 0 && minutes == 0)) {
        stringBuilder.append("${seconds}$secondUnitStr")
    }
    return stringBuilder.toString()
}

fun getNumberDurationStr(durationInMs: Long): String {
    val hours = (durationInMs / ONE_HOUR).toInt()
    val minutes = (durationInMs / ONE_MIN).toInt() - hours * 60
    val seconds = (durationInMs / ONE_SECOND).toInt() - hours * 60 * 60 - minutes * 60
    // Uses the same split as getDurationStr, with each part padded to at least two digits, so
    // 3,725,000 ms becomes 01:02:05.
    return String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
}

const val ONE_DAY =
    24 * 60 * 60 * 1000L

const val ONE_HOUR = 60 * 60 * 1000L

const val ONE_MIN = 60 * 1000L

const val ONE_SECOND = 1000L

private const val PATTERN_YEAR = "yyyy"

private const val PATTERN_YEAR_MONTH_DAY = "yyyy/MM/dd"

/**
 * A fixed HH:mm formatter used by todayHhMm and dateToHhMm. Unlike sdf, its pattern is never
 * reapplied here.
 */
val HHMM_FORMAT by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
