/*
 * Formats and parses dates and durations with SimpleDateFormat and Calendar. Conversions between
 * epoch milliseconds and strings come in pairs: time2String and the String-pattern string2time fix
 * the zone to GMT+8, while getCurrentDateString uses the device zone and the DateFormat overload
 * of string2time uses the zone already set on the format it is given. The month and week helpers
 * shift a timestamp within the default-zone calendar and keep its time of day. The duration
 * helpers split a count of seconds, minutes or milliseconds by integer division and build display
 * strings.
 */
package com.fr.garmero.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    const val DATE_LIVE = "yyyy-MM-dd HH:mm:ss"
    const val DATE_LIVE_HOUR_MINUTE = "HH:mm"
    const val DATE_LIVE_YEAR_MONTH_DAY = "yyyy-MM-dd"
    const val DATE_FORMAT_FULL_CN = "yyyy年MM月dd日HH时mm分"
    const val DATE_FORMAT_FULL_CN_2 = "yyyy年MM月dd日 HH:mm"
    const val DATE_FORMAT = "yyyy.MM.dd"
    /**
     * Default pattern of getCurrentDateString, time2String and the String-pattern string2time.
     */
    const val DATE_FORMAT_DEFALULT = "yyyy/MM/dd HH:mm:ss"

    private val DEFAULT_FORMAT = SimpleDateFormat(DATE_FORMAT_DEFALULT, Locale.getDefault())


    /**
     * 按指定格式返回当前时间的字符串
     */
    fun getCurrentDateString(format: String = DATE_FORMAT_DEFALULT): String {
        // No zone is set, so the current time is rendered in the device's default zone, unlike
        // time2String.
        val simpleDateFormat = SimpleDateFormat(format)
        return simpleDateFormat.format(Date())
    }

    /**
     * 取得基于中国时区的时间戳
     */
    val chineseTime: Long
        get() {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
            return calendar.time.time
        }

    /**
     * 将字符串转为时间戳
     */
    fun string2time(time: String?, format: DateFormat): Long? {

        // Null or empty input returns null without a parse attempt, and a ParseException is
        // printed and also yields null, so callers see the same null for both cases.
        if (time.isNullOrEmpty()) {
            return null
        }

        try {
            // The text is read in whatever time zone the caller has configured on format.
            val d = format.parse(time)
            return d.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将long型转为字符串类型单位毫秒，获得当前时间的ms数：System.currentTimeMillis();
     */
    fun time2String(time: Long?, format: String = DATE_FORMAT_DEFALULT): String {
        if (time == null) {
            return ""
        }
        val formatter = SimpleDateFormat(format)
        // The zone is fixed to GMT+8 whatever the device zone, so time2String(0) gives 1970/01/01
        // 08:00:00 with the default pattern.
        formatter.timeZone = TimeZone.getTimeZone("GMT+8")
        return formatter.format(Date(time))
    }

    /**
     * 将时间字段转换为时间戳
     */
    fun string2time(dateStr: String, format: String = DATE_FORMAT_DEFALULT): Long {
        // Reads the text as GMT+8 wall-clock time, the inverse of time2String with the same
        // pattern; unparseable text throws ParseException instead of returning null as the other
        // overload does.
        val format = SimpleDateFormat(format)
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        return format.parse(dateStr).time
    }

    /**
     * 闰年
     */
    fun isLeapYear(year: Int): Boolean {
        // A year is a leap year if it is divisible by 4 but not by 100, or if it is divisible by
        // 400: 2024 and 2000 are leap years, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * 获取某月第一天，即1号
     */
    fun getStartOfMonth(time: Long): Long {
        // Uses the default zone, and only the day field changes, so a timestamp of the 15th at
        // 10:30 becomes the 1st at 10:30, not midnight.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return(calendar.timeInMillis)
    }

    /**
     * 获取某月最后一天
     */
    fun getEndOfMonth(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // getActualMaximum gives that month's real length, such as 29 for February of a leap year;
        // the time of day is kept, as in getStartOfMonth.
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, max)
        return calendar.timeInMillis
    }

    /**
     * 得到本周星期一和星期天的时间
     */
    fun getBeginAndEndOfWeek(time: Long): Map<Int, Long> {
        val map = mutableMapOf<Int, Long>()
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        cal.firstDayOfWeek = Calendar.MONDAY//以周一为首日
        var week = cal.get(Calendar.DAY_OF_WEEK)//对于周日，得到的是1
        if (week == 1) {
            week = 8//周日视为本周最后一天
        }
        // Moves back to Monday: MONDAY is 2, so Wednesday (4) moves by -2 and Sunday, remapped to
        // 8, moves by -6; the time of day is kept.
        cal.add(Calendar.DATE, cal.firstDayOfWeek - week)
        val monday = cal.time.time
        // firstDayOfWeek + 4 is 6 days, which carries the Monday just computed forward to the
        // Sunday of the same week.
        cal.add(Calendar.DATE, cal.firstDayOfWeek + 4)
        val sunday = cal.time.time

        map.put(0, monday)
        map.put(1, sunday)
        return map
    }

    /**
     * 输入秒数，将其转化为几分几秒
     */

    fun secToMinAndSecString(time: Long?): String {
        // Values below 60 print as they are with the seconds suffix; otherwise the result is
        // minutes plus leftover seconds, dropping a zero part. So 125 gives 2分5秒 and 120 gives 2分,
        // and since hours are not split out, 3600 gives 60分.
        if (time != null && time >= 60) {
            val min = time / 60L
            val sec = time - 60 * min
            val sb = StringBuilder()

            if (min > 0) {
                sb.append(min.toString() + "分")
            }
            if (sec > 0) {
                sb.append(sec.toString() + "秒")
            }
            return sb.toString()
        }
        return time.toString() + "秒"
    }

    /**
     * 输入分钟数，将其转化为几小时几分钟
     */

    fun minToHourAndMinString(timeMin: Long?): String {
        // Same split as secToMinAndSecString, but for minutes into hours, and a zero remainder is
        // written as 00分钟: 125 gives 2小时5分钟 and 120 gives 2小时00分钟, while values under 60 get only
        // the minutes suffix.
        if (timeMin != null && timeMin >= 60) {
            val hour = timeMin / 60L
            val min = timeMin - 60 * hour
            val sb = StringBuilder()

            if (hour > 0) {
                sb.append(hour.toString() + "小时")
            }
            if (min > 0) {
                sb.append(min.toString() + "分钟")
            } else {
                sb.append("00分钟")
            }
            return sb.toString()
        }
        return timeMin.toString() + "分钟"
    }

    /**
     * 输入秒数，将其转化为
     * 00:00:00的时间格式
     */
    fun secToTime(seconds: Long): String {
        var hour = 0L
        var minute = 0L
        var second = 0L
        var timeStr: String? = null
        var timeBuffer: StringBuffer? = null
        // Zero and negative input return all zeros at once.
        if (seconds <= 0) {
            return "00:00:00"
        } else {
            // Each field is padded to two digits, and hours of 100 or more print in full. Example:
            // 3725 seconds gives minute 62 and second 5, then hour 1 and minute 2, so the result
            // is 01:02:05.
            minute = seconds / 60
            second = seconds - minute * 60

            if (minute >= 60) {
                hour = minute / 60
                minute -= hour * 60
            }
            timeBuffer = StringBuffer()
            if (hour > 0) {
                if (hour < 10) {
                    timeBuffer.append("0" + hour + ":")
                } else {
                    timeBuffer.append(hour.toString() + ":")
                }
            } else {
                timeBuffer.append("00:")
            }
            if (minute > 0) {
                if (minute < 10) {
                    timeBuffer.append("0" + minute + ":")
                } else {
                    timeBuffer.append(minute.toString() + ":")
                }
            } else {
                timeBuffer.append("00:")
            }
            if (second > 0) {
                if (second < 10) {
                    timeBuffer.append("0" + second)
                } else {
                    timeBuffer.append(second.toString())
                }
            } else {
                timeBuffer.append("00")
            }
            timeStr = timeBuffer.toString()
            return timeStr
        }
    }

    /**
     * 将毫秒转化成
     * 00:00 的时间格式，不足一小时时省略小时
     */
    fun millisecondToTime(millisecond: Int): String {
        var minute = 0
        var hour = 0
        var second: Int
        // Integer division drops the sub-second part, so anything under 1000 ms returns 00:00.
        val seconds = millisecond / 1000
        var timeStr: String? = null
        var timeBuffer: StringBuffer? = null
        if (seconds <= 0) {
            return "00:00"
        } else {
            minute = seconds / 60
            second = seconds - minute * 60

            if (minute >= 60) {
                hour = minute / 60
                minute -= hour * 60
            }
            timeBuffer = StringBuffer()

            // The hour field appears only when it is nonzero: 65500 ms gives 01:05, while 3725000
            // ms gives 01:02:05.
            if (hour > 0) {
                if (hour < 10) {
                    timeBuffer.append("0" + hour + ":")
                } else {
                    timeBuffer.append(hour.toString() + ":")
                }
            }
            if (minute > 0) {
                if (minute < 10) {
                    timeBuffer.append("0" + minute + ":")
                } else {
                    timeBuffer.append(minute.toString() + ":")
                }
            } else {
                timeBuffer.append("00:")
            }
            if (second > 0) {
                if (second < 10) {
                    timeBuffer.append("0" + second)
                } else {
                    timeBuffer.append(second.toString())
                }
            } else {
                timeBuffer.append("00")
            }
            timeStr = timeBuffer.toString()
            return timeStr
        }

    }

}
