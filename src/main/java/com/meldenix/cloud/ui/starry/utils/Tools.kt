/*
 * Static helpers for the meeting screens: counting text width with wide characters counted twice,
 * turning millisecond stamps and "yyyy-MM-dd HH:mm:ss" strings into display labels, enabling or
 * dimming buttons, spotting emoji or punctuation, and formatting meeting codes and passwords. The
 * relative-date labels are built in a chain. getNowDateTime supplies the current time in the same
 * pattern. getFormatTime cuts both values down to dates. daysBetweenDatesDay counts the days
 * between them, and the count picks the label.
 */
package com.meldenix.cloud.ui.starry.utils

import android.view.View
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.base.CZURAtyManager
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.getString
import com.meldenix.cloud.util.validator.Validator
import java.security.SecureRandom
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.random.asKotlinRandom
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

object Tools {
    //按钮透明度：有效时为 1，禁用时为 0.4
    private const val BUTTON_NO_ALPHA = 1.0f
    private const val BUTTON_DISABLE_ALPHA4 = 0.4f


    /**
     * 获取字符串的长度，对双字节字符计2位
     *
     * @param text 被测试的文本字符串
     * @return 文本字符串的长度
     */
    fun getTextLength(text: String): Int {
        var textLength = 0
        for (i in text.indices) {
            // Works on UTF-16 units, so "ab中" gives 1+1+2=4, and a character stored as a surrogate
            // pair counts 4.
            if (text[i].toInt() > 255) textLength += 2 else textLength++
        }
        return textLength
    }


    /**
     * 时间戳(毫秒)格式化为时间字符串
     *
     * @param strStamp 时间戳字符串
     */
    @JvmStatic
    fun getFormatDateFromStamp(strStamp: String): String {
        // Strings longer than 13 characters come back unchanged without being parsed.
        if (strStamp.length > 13) {
            return strStamp
        }
        // Non-numeric input makes toLong throw, and the catch turns that into an empty string;
        // formatting uses the default locale and time zone.
        return try {
            val fmt = "yyyy-MM-dd HH:mm:ss"
            val simpleDateFormat = SimpleDateFormat(fmt)
            simpleDateFormat.format(Date(strStamp.toLong()))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 按钮是否可用
     *
     * @param view
     * @param isEnable
     * @param alpha
     */
    fun setViewButtonEnable(view: View, isEnable: Boolean, alpha: Float) {
        if (Validator.isEmpty(view)) return
        if (isEnable) {
            view.alpha = BUTTON_NO_ALPHA
        } else {
            view.alpha = alpha
        }
        // The view is made visible in both states, so a hidden button shows again after either
        // call.
        view.visibility = View.VISIBLE
        view.isEnabled = isEnable
        view.isClickable = isEnable
    }

    /**
     * 按钮是否可用
     *
     * @param view
     * @param isEnable   True （Alpha为1），False （Alpha为0.4）
     */
    @JvmStatic
    fun setViewButtonEnable(view: View, isEnable: Boolean) {
        setViewButtonEnable(view, isEnable, BUTTON_DISABLE_ALPHA4)
    }

    /**
     * The extension and the two-argument overload would both compile to setViewButtonEnable(View,
     * boolean) on Tools, so the extension needs its own JVM name.
     */
    @JvmName("setViewButtonEnableOn")
    fun View.setViewButtonEnable(isEnable: Boolean) {
        setViewButtonEnable(this, isEnable)
    }


    /**
     * 根据时长(秒)返回 字符串
     *
     * @param timeLong
     */
    fun meetingTimeLongFormat(timeLong: Int): String {
        // For 3725 s: hours 1, leaving 125 s, minutes 2, seconds 5, giving "01:02:05"; hours are
        // not capped, so 90000 gives "25:00:00".
        val timeLongTmp = timeLong.toLong()
        val hours = TimeUnit.SECONDS.toHours(timeLongTmp)
        val minutes = TimeUnit.SECONDS.toMinutes(timeLongTmp - hours * 3600)
        val seconds = (timeLongTmp - hours * 3600) % 60
        return String.format(
            "%02d:%02d:%02d",
            hours, minutes, seconds
        )
    }



    /**
     * 根据日期类型返回显示文字信息
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return 当天显示HH:mm、昨天、2到6天前显示周几、同一年显示MM/dd、跨年显示yyyy/MM/dd
     */
    @JvmStatic
    fun getFormatDateTimeForRecently(dateTime: String): String { //yyyy-MM-dd HH:mm:ss
        if (dateTime == "") return ""

        val nowTime = getNowDateTime()
        // Both values are cut to calendar dates first, so the time of day does not count; a later
        // time on an earlier day still gives 1.
        val daysBetween = daysBetweenDatesDay(
            getFormatTime(dateTime, "yyyy-MM-dd"),
            getFormatTime(nowTime, "yyyy-MM-dd")
        )
        // yearNow holds the year of dateTime and yearNowNew the current year.
        val yearNow = getFormatTime(dateTime, "yyyy")
        val yearNowNew = getFormatTime(nowTime, "yyyy")

        return when {
            // A future date gives a negative count and also lands here, showing only HH:mm.
            daysBetween < 1 -> {
                getFormatTime(dateTime, "HH:mm")
            }

            daysBetween == 1L -> {
                CZURAtyManager.appContext.getString(R.string.starry_recently_yesterday)
            }

            // Two to six days back shows a weekday name; seven or more falls through to a
            // month/day label, with the year added only across years.
            daysBetween in 2L..6L -> {
                getWeekNameNew(dateTime)
            }

            else -> {
                if (yearNow == yearNowNew) { //同一年
                    getFormatTime(dateTime, "MM/dd")
                } else {
                    getFormatTime(dateTime, "yyyy/MM/dd")
                }
            }
        }
    }

    /**
     * 根据日期类型返回显示文字信息
     *
     * @param dateTime yyyy-MM-dd HH:mm:ss
     * @return HH:mm 换行后接今天、昨天、MM/dd（同一年）或 yyyy/MM/dd（跨年）
     */
    fun getFormatDateTimeForMeetDetail(dateTime: String): String {
        if (dateTime == "") return ""

        val nowTime = getNowDateTime()
        val daysBetween = daysBetweenDatesDay(
            getFormatTime(dateTime, "yyyy-MM-dd"),
            getFormatTime(nowTime, "yyyy-MM-dd")
        )
        val yearNow = getFormatTime(dateTime, "yyyy")
        val yearNowNew = getFormatTime(nowTime, "yyyy")

        return when {
            // Unlike the list variant there is no weekday branch; the time always comes first,
            // joined to the day label by CRLF.
            daysBetween < 1 -> { //当天
                getFormatTime(dateTime, "HH:mm") + "\r\n" + CZURAtyManager.appContext.getString(R.string.starry_recently_today)
            }

            daysBetween == 1L -> { //昨天
                getFormatTime(dateTime, "HH:mm") + "\r\n" + CZURAtyManager.appContext.getString(R.string.starry_recently_yesterday)
            }

            else -> {
                if (yearNow == yearNowNew) { //同一年
                    // In the pattern, CR, LF and "/" are not letters, so DateTimeFormatter copies
                    // them out as literal text.
                    getFormatTime(dateTime, "HH:mm\r\nMM/dd")
                } else {
                    getFormatTime(dateTime, "HH:mm\r\nyyyy/MM/dd")
                }
            }
        }
    }

    /**
     *
     * @param dateTime yyyy-MM-dd  dateTime空默认当天
     */
    private fun getDayofWeek(dateTime: String?): Int {
        val cal = Calendar.getInstance()
        // A parse failure leaves cal at the instant Calendar.getInstance gave, so the current
        // weekday is returned.
        if (dateTime == "") {
            cal.time = Date(System.currentTimeMillis())
        } else {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var date: Date? = null
            try {
                // Callers pass the full "yyyy-MM-dd HH:mm:ss" string; DateFormat.parse(String)
                // reads the leading date and ignores the trailing time.
                date = formatter.parse(dateTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            date?.let {
                cal.time = Date(date.time)
            }
        }


        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so starry_week_1 is used for
        // Sunday.
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
        return dayOfWeek
    }

    private fun getWeekNameNew(dateTime: String?): String {
        return when (getDayofWeek(dateTime)) {
            1 -> getString(R.string.starry_week_1)
            2 -> getString(R.string.starry_week_2)
            3 -> getString(R.string.starry_week_3)
            4 -> getString(R.string.starry_week_4)
            5 -> getString(R.string.starry_week_5)
            6 -> getString(R.string.starry_week_6)
            7 -> getString(R.string.starry_week_7)
            else -> ""
        }
    }

    /**
     * 时间格式转换
     */
    fun getFormatTime(oldDate: String, formatStr: String): String {
        if (oldDate == "") return ""
        val pattern = "yyyy-MM-dd HH:mm:ss"
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)

        // Input must match the pattern exactly, or DateTimeParseException is thrown to the caller
        // uncaught; only the empty string is screened off above.
        val localDateTime = LocalDateTime.parse(oldDate, formatter)

        val nowDateTimeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(formatStr)
        return localDateTime.format(nowDateTimeFormat)
    }

    /**
     * 获取两个时间差,返回天数
     *
     * @param start
     * @param end
     */
    private fun daysBetweenDatesDay(start: String?, end: String?): Long {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)
        val start1: LocalDate = LocalDate.parse(start, formatter)
        val end1: LocalDate = LocalDate.parse(end, formatter)

        // Positive when end is later; callers pass the given date first and today second, so past
        // dates count up from 0.
        return ChronoUnit.DAYS.between(start1, end1)
    }


    /**
     * 获取当前的日期时间字符串
     */
    @JvmStatic
    fun getNowDateTime(): String {
        val nowDateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Uses the system default zone, in the pattern getFormatTime parses.
        return LocalDateTime.now().format(nowDateTime)
    }



    @JvmStatic
    fun containsEmoji(source: String): Boolean {
        if (source.isEmpty()) {
            return false
        }
        val len = source.length
        // Scans single UTF-16 units. A surrogate half has type SURROGATE in isEmojiCharType, so
        // any character outside the basic plane returns true. So does any OTHER_SYMBOL such as ©.
        for (i in 0 until len) {
            val codePoint = source[i]
            if (isEmojiCharacter(codePoint) || isEmojiCharType(codePoint) || isEmoji(codePoint)) {
                //判断到了这里表明，确认有表情字符
                return true
            }
        }
        return false
    }

    private fun isEmojiCharType(codePoint: Char): Boolean {
        return Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt()
                || Character.getType(codePoint) == Character.SURROGATE.toInt()
    }

    /**
     * 包含特殊字符返回true
     */
    @JvmStatic
    fun inputJudge(editText: String?): Boolean {

        // The class holds ASCII and full-width punctuation, and find() succeeds on any single
        // match. "_", "-", the ASCII double quote and space are not in it, so "a_b-c" returns
        // false.
        val limitEx = ("[`~!@#$%^&*()+=|{}':;',\\[\\]"
                + ".<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")

        val pattern = Pattern.compile(limitEx)
        val m = pattern.matcher(editText)

        return m.find()
    }

    /**
     * 将粘贴板文字截成会议名
     *
     * @param ret 粘贴板文字
     * @param key 会议名前的标识
     */
    @JvmStatic
    fun getMeetingNameFromClipboard(ret: String, key: String): String {
        var mettingName = ""
        // With key "Name:" and text "Name:Weekly\nID 1", start is 0, end is 11, and the result is
        // "Weekly". A CRLF line end leaves a trailing "\r". If the key is absent the result is "".
        val start = ret.indexOf(key)
        if (start >= 0) {
            //截取到换行符，没有换行符时截取到文本末尾
            var end = ret.indexOf("\n", start)
            if (end < 1) {
                end = ret.length
            }
            mettingName = ret.substring(start + key.length, end)
        }
        return mettingName
    }


    /**
     * 会议号格式化：前3位、中3位、其余部分之间插入分隔符
     * @param code
     * @param format
     */
    @JvmStatic
    fun formateMeetCode(code: String, format: String = " "): String {
        // "123456789" becomes "123 456 789"; exactly six digits gives "123 456 " with a trailing
        // separator.
        if (code.length < 6) return code
        return "${code.substring(0, 3)}${format}${code.substring(3, 6)}${format}${code.substring(6)}"
    }


    /**
     * 取消展示格式
     */
    @JvmStatic
    fun resumeMeetCode(code: String, format: String = " "): String {
        // Removes every occurrence of the separator, undoing formateMeetCode when the same
        // separator is used.
        return code.replace(format, "")
    }


    /**
     * 邀请码随机数
     */
    @JvmStatic
    fun onRandMeetingPassword(): String {
        // Six independent digits from SecureRandom; leading zeros are kept, so the result always
        // has six characters.
        val random = SecureRandom().asKotlinRandom()
        var result = ""
        for (i in 1..6) {
            result += (0..9).random(random)
        }
        return result
    }

    /**
     * 输入框密码注册长度不够自动补零
     */
    fun onMakeUpPwd(pwd: String): String {
        if (pwd.length < 6) {
            // Builds a zero-padded width from the shortfall: "123" uses "%s%03d" and gives
            // "123000", while "" gives "000000".
            return String.format("%s%0${6 - pwd.length}d", pwd, 0)
        }
        return pwd
    }

    @JvmStatic
    fun getUUIDFromUrl(url: String): String {
        if (url.length < 32) return url
        // Takes the last 32 characters, so a 40-character URL loses its first 8; shorter input is
        // returned whole.
        val uuid = url.substring(url.length - 32)
        return uuid.trim()
    }




    /**
     * 是否是Emoji
     *
     * @param codePoint 比较的单个字符
     * @return 是否是表情
     */
    private fun isEmoji(codePoint: Char): Boolean {
        // Reached last in containsEmoji's short-circuit chain, so it only decides units the other
        // two checks did not flag.
        val code = codePoint.toInt()
        return code in 0x1F601 until 0x1F650 || code in 0x2702 until 0x27B1
                || code in 0x1F680 until 0x1F6C1 || code == 0x24C2
                || code in 0x1F170 until 0x1F252
                || when (code) {
                    0xA9, 0xAE, 0x203C, 0x2049,
                    0x2320E3, 0x3020E3, 0x3120E3, 0x3220E3, 0x3320E3, 0x3420E3,
                    0x3520E3, 0x3620E3, 0x3720E3, 0x3820E3, 0x3920E3 -> true

                    else -> code in 0x2122 until 0x21AB || code in 0x231A until 0x23F4
                            || code in 0x25AA until 0x25FF || code in 0x2600 until 0x26FE
                            || code in 0x2934 until 0x2936 || code in 0x2B05 until 0x2B56
                            || code == 0x3030 || code == 0x303D || code == 0x3297 || code == 0x3299
                            || code == 0x1F004 || code == 0x1F0CF || code in 0x1F300 until 0x1F600
                            || code in 0x1F600 until 0x1F637 || code in 0x1F681 until 0x1F6C6
                            || code in 0x1F30D until 0x1F568
                }
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     * @return 是否是表情
     */
    private fun isEmojiCharacter(codePoint: Char): Boolean {
        // True for any unit outside the listed ranges, for example control codes 0x01 to 0x08,
        // surrogate halves 0xD800 to 0xDFFF, and 0xFFFE and 0xFFFF.
        return !((codePoint.toInt() == 0x0) || (codePoint.toInt() == 0x9) || (codePoint.toInt() == 0xA) || (codePoint.toInt() == 0xD) || (codePoint.toInt() in 0x20..0xD7FF) || (codePoint.toInt() in 0xE000..0xFFFD) || (codePoint.toInt() in 0x10000..0x10FFFF))
    }

}
