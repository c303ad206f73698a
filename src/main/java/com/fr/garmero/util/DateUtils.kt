/*
 * Converts between epoch milliseconds, Date objects and date strings, and computes gaps between
 * dates in days, hours, minutes or seconds. Every formatting or parsing method builds its own
 * SimpleDateFormat, so the object keeps no shared state and calls need no order. Most methods work
 * in the device's default locale and time zone, while daysBetweenMillis counts calendar days in
 * UTC. The "today" helpers first reduce the current time to midnight in the default zone, by
 * formatting it and parsing it back, and then subtract.
 */
package com.fr.garmero.util

import com.yechaoa.yutilskt.LogUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    fun currentYearMonthToYYYY_MM(): String {
        val date = Date()
        val sd = SimpleDateFormat(
            "yyyy-MM",
            Locale.getDefault()
        )
        return sd.format(date)
    }
    fun dateToLong(date:Date):Long{
        return date.time
    }
    fun currentYearMonthToString(): String {
        val date = Date()
        val sd = SimpleDateFormat(
            "yyyy/MM月",
            Locale.getDefault()
        )
        return sd.format(date)
    }
    fun currentMonthToString(): String {
        val date = Date()
        val sd = SimpleDateFormat(
            "MM月",
            Locale.getDefault()
        )
        return sd.format(date)
    }
    /**
     * 将长时间格式时间转换为字符串 MM/dd HH:mm
     */
    fun dateToStringMMDDHHMI(lo: Long): String {
        val date = Date(lo)
        val sd = SimpleDateFormat(
            "MM/dd HH:mm",
            Locale.getDefault()
        )
        return sd.format(date)
    }
    fun dateToString(lo: Date): String {
        val sd = SimpleDateFormat(
            "yyyy.MM.dd",
            Locale.getDefault()
        )
        return sd.format(lo)
    }
    /**
     * 将长时间格式时间转换为字符串 yyyy.MM.dd
     */
    fun longToDateDot(lo: Long): String {
        val date = Date(lo)
        val sd = SimpleDateFormat(
            "yyyy.MM.dd",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    /**
     * The input format takes the default locale because no Locale is passed, and parse throws
     * ParseException when the start of dateString does not match pattern; only the year of the
     * parsed date is kept.
     */
    fun StringOnlyYY(dateString: String, pattern: String): String {
        val inputFormat = SimpleDateFormat(pattern)
        val outputFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return date?.let { outputFormat.format(it) } ?: ""
    }

    fun string2Week(dateString: String, pattern: String): String {
        val inputFormat = SimpleDateFormat(pattern)
        val outputFormat = SimpleDateFormat("EE", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return date?.let { outputFormat.format(it) } ?: ""
    }

    fun string2HHmm(dateString: String, pattern: String): String {
        val inputFormat = SimpleDateFormat(pattern)
        val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return date?.let { outputFormat.format(it) } ?: ""
    }

    /**
     * Reformats a date string from pattern into changedPattern, which defaults to the dotted
     * year-month-day form; string2Week and string2HHmm follow the same parse-then-format path with
     * fixed output patterns.
     */
    fun changeDateTypeFormStr(
        dateString: String,
        pattern: String,
        changedPattern: String = "yyyy.MM.dd"
    ): String {
        val inputFormat = SimpleDateFormat(pattern)
        val outputFormat = SimpleDateFormat(changedPattern, Locale.getDefault())
        val date = inputFormat.parse(dateString)
        return date?.let { outputFormat.format(it) } ?: ""
    }

    /**
     * Only the first 10 characters are read, so dateString must start with a yyyy-MM-dd date and
     * be at least that long, or substring throws.
     */
    fun calculateTimeDifference(dateString: String): String {
        val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString.substring(0, 10))
        val d1: Long = date?.time ?: 0L
        LogUtil.e("time:$d1")
        val curTime: Long =
            SimpleDateFormat("yyyy.MM.dd").parse(dateToString(Date(System.currentTimeMillis())))?.time ?: 0L
        LogUtil.e("curTime:$curTime")
        // The result is negative for a date after today.
        val diff: Long = curTime - d1 //毫秒级别的差值
        val days: Long = diff / 1000 / 60 / 60 / 24

        val days2: Long =
            TimeUnit.MILLISECONDS.toDays(diff)
        LogUtil.e((days2.toString()))
        // A gap of two or more days shows the full date, exactly one day adds the yesterday
        // prefix, and zero or a negative gap (a future date) adds the today prefix.
        return if (days > 1) {
            date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) } ?: ""
        } else if (days == 1L) {
            "昨天 ${date?.let { SimpleDateFormat("MM-dd", Locale.getDefault()).format(it) } ?: ""}"
        } else {
            "今天 ${date?.let { SimpleDateFormat("MM-dd", Locale.getDefault()).format(it) } ?: ""}"
        }
    }

    fun longToDateDotHHMM(lo: Long): String {
        val date = Date(lo)
        val sd = SimpleDateFormat(
            "yyyy.MM.dd HH:mm",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    /**
     * 判断日期str1是否大于或等于str2
     */
    fun isDateOneBigger(str1: String, str2: String): Boolean {
        var isBigger = false
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var dt1: Date? = null
        var dt2: Date? = null
        try {
            dt1 = sdf.parse(str1)
            dt2 = sdf.parse(str2)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If either parse fails, the stack trace is printed and the !! then throws, so both
        // strings must parse as yyyy-MM-dd; an equal pair returns true.
        if (dt1!!.time >= dt2!!.time) {
            isBigger = true
        } else if (dt1.time < dt2.time) {
            isBigger = false
        }
        return isBigger
    }

    /**
     * 将长时间格式时间转换为字符串   yyyy-MM-dd
     */
    fun longToDate(lo: Long): String {
        val date = Date(lo)
        val sd = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    //long型转年月日时分
    fun longToYYYYMMDDHHMI(time: String): String {
        val date = Date(time.toLong())
        val sd = SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    fun longToString(time: Long): String {
        val date = Date(time)
        val sd = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    //long型转年月日时分
    fun longToSlashYYYYMMDDHHMI(time: String): String {
        val date = Date(time.toLong())
        val sd = SimpleDateFormat(
            "yyyy/MM/dd HH:mm",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    /**
     * 相隔秒数    秒
     */
    fun intervalSecond(StartTime: Date, EndTime: Date): Long {
        val diff: Long = (EndTime.time - StartTime.time) / 1000
        return (diff)
    }

    /**
     * 相隔毫秒数
     */
    fun intervalMilliseconds(StartTime: Date, EndTime: Date): Long {
        return (EndTime.time - StartTime.time)
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy/MM/dd
     */
    fun longToYYYYMMDD(time: Long): String {
        val date = Date(time)
        val sd = SimpleDateFormat(
            "yyyy/MM/dd",
            Locale.getDefault()
        )
        return sd.format(date)
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy-MM-dd
     */
    fun longToYYYY_MM_DD(time: Long): String {
        val date = Date(time)
        val sd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sd.format(date)
    }

    /**
     * 下几天的日期
     */
    fun getNextPreDay(date: Date, offset: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // A negative offset moves backwards, and Calendar rolls over month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, offset)
        return calendar.time
    }

    /**
     * 取时间段中的天数包括本天
     */
    fun getDays(startdate: Date, enddate: Date): Int {
        // The gap is a fractional day count; for example, two and a half days gives 2.5, which
        // becomes 3.5 and then truncates to 3.
        val days = (enddate.time - startdate.time) / 24f / 60 / 60 / 1000
        // For a non-negative span the difference is at least zero, so one is added to count the
        // start day; for a negative fractional span, such as -1.5, it is below zero and the value
        // is kept.
        val rs = if (days - days.toInt() >= 0) days + 1 else days
        return rs.toInt()
    }

    /**
     * 判断是否是当前周
     */
    fun isThisWeek(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        // The current week must be read before calendar.time is replaced. Each week is identified
        // by the date of its first day, which also carries the year.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val currentWeek = longToDate(calendar.timeInMillis)
        calendar.time = Date(time)
        // The given time is moved to the first day of its own week in the same way, so two times
        // match only when their week-start dates are equal.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val paramWeek = longToDate(calendar.timeInMillis)
        return paramWeek == currentWeek
    }

    /**
     * 判断是否是今天
     */
    fun isToday(time: Long): Boolean {
        return isThisTime(time, "yyyy-MM-dd")
    }

    /**
     * 判断是否是当前月份
     */
    fun isThisMonth(time: Long): Boolean {
        return isThisTime(time, "yyyy-MM")
    }

    /**
     * Both times are formatted with the same pattern and compared as strings, so every field the
     * pattern leaves out, such as the time of day, is ignored.
     */
    private fun isThisTime(time: Long, pattern: String): Boolean {
        val date = Date(time)
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val param = format.format(date)
        val now = format.format(Date())
        return param == now
    }

    /**
     * 清除时间
     */
    private fun clearCalendar(c: Calendar, vararg fields: Int) {
        for (field in fields) {
            c[field] = 0
        }
    }

    /**
     * 计算两个日期的时间相差多少天 多少小时 多少分
     */
    fun dayHourMin(startDate: Long, endDate: Long): String {
        val diff: Long = endDate - startDate
        // Whole units come from integer division; for example, a diff of 90061000 ms gives 1 day,
        // 25 - 24 = 1 hour and 1501 - 1440 - 60 = 1 minute.
        val day = diff / (86400 * 1000)

        val hour = diff / (3600 * 1000) - day * 24

        val min = diff / (60 * 1000) - day * 24 * 60 - 60 * hour

        println(day.toString() + "天" + hour + "小时" + min + "分")
        return day.toString() + "天" + hour + "小时" + min + "分钟"
    }

    /**
     * 给定日期与今天相差的天数（给定日期减今天）
     */
    fun calculateTimeDifferenceInt(dateString: String): Int {
        // Uses the same midnight-to-midnight method as calculateTimeDifference, but subtracts in
        // the other order, so future dates are positive.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString.substring(0, 10))
        val d1: Long = date?.time ?: 0L
        LogUtil.e("time:$d1")
        val curTime: Long =
            SimpleDateFormat("yyyy.MM.dd").parse(dateToString(Date(System.currentTimeMillis())))?.time ?: 0L
        LogUtil.e("curTime:$curTime")
        val diff: Long = d1 - curTime //毫秒级别的差值
        // Integer division truncates toward zero, and days2 only feeds the log line.
        val days: Long = diff / 1000 / 60 / 60 / 24

        val days2: Long =
            TimeUnit.MILLISECONDS.toDays(diff)

        LogUtil.e((days2.toString()))
        return days.toInt()
    }

    fun daysBetweenMillis(startMillis: Long, endMillis: Long): Long {
        val zoneId = ZoneOffset.UTC

        // Each instant is reduced to its calendar date in UTC, not the device zone, so for example
        // 23:00 UTC on one day to 01:00 UTC on the next counts as 1 day.
        val startDate = Instant.ofEpochMilli(startMillis).atZone(zoneId).toLocalDate()
        val endDate = Instant.ofEpochMilli(endMillis).atZone(zoneId).toLocalDate()

        return Duration.between(startDate.atStartOfDay(), endDate.atStartOfDay()).toDays()
    }
}
