/*
 * Computes the start and end instants of weeks, months and years relative to now, plus the current
 * year, month, day and week numbers. Each bound comes from moving a Calendar to the period's first
 * or last day. It is then snapped to 00:00:00.000 by getDayStartTime or to 23:59:59.999 by
 * getDayEndTime. Week methods return Dates, while month and year methods format through the shared
 * dateFormat. An offset of 0 means the current period, and negative values go back.
 */
package com.jalnetor.bugujizhang.utils

import java.sql.Timestamp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * @Description 时间日期工具类
 */
object DateTimeUtils {
    /**
     * Keeps the time of day, so start bounds end in 00:00:00 and end bounds in 23:59:59.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    // 相对本周偏移 week 周的周一开始时刻
    fun beginDayOfLastWeek(week: Int = 1): Date {
        val nowDate = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = nowDate
        var dayWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar numbers Sunday as 1, so it becomes 8 to keep Sunday in the week that began the
        // Monday before: 2 - 8 = -6 days.
        if (Calendar.SUNDAY == dayWeek) {
            dayWeek += 7
        }
        // MONDAY (2) - dayWeek lands on this week's Monday, and week * 7 shifts by whole weeks. On
        // a Wednesday (4) with week = 1: 2 - 4 + 7 = +5 days, which is next Monday. week = 0 gives
        // this week's Monday.
        calendar.add(Calendar.DATE, Calendar.MONDAY - dayWeek + (week * 7))
        return getDayStartTime(calendar.time)
    }

    // 相对本周偏移 week 周的周日结束时刻
    fun endDayOfLastWeek(week: Int = 1): Date {
        val calendar: Calendar = Calendar.getInstance()
        val date: Date = beginDayOfLastWeek(week)
        calendar.time = date
        // Monday plus 6 days is that week's Sunday, which is then pushed to its last millisecond.
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        return getDayEndTime(calendar.time)
    }

    // 相对本月偏移 month 个月的第一天
    fun beginDayOfLastMonth(month: Int): String {
        val date: Calendar = Calendar.getInstance()
        // getNowMonth is 1-based and Calendar months are 0-based, so the index is current month -
        // 1 + month. In May with month = -1 that gives 3, which is April. A lenient Calendar rolls
        // indexes below 0 into the previous year.
        date.set(getNowYear(), getNowMonth() - (1 - month), 1)
        return dateFormat(getDayStartTime(date.time))
    }

    // 月末的一天
    fun endDayOfLastMonth(month: Int): String {
        val date: Calendar = Calendar.getInstance()
        // Day 1 is set first so getActualMaximum reads the target month's length. Keeping today's
        // day, such as 31, could roll into the following month before the lookup.
        date[getNowYear(), getNowMonth() - (1 - month)] = 1
        val day = date.getActualMaximum(Calendar.DAY_OF_MONTH)
        date[getNowYear(), getNowMonth() - (1 - month)] = day
        return dateFormat(getDayEndTime(date.time))
    }

    // 月份
    fun onMonthOfYear(month: Int): Int {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(getNowYear(), getNowMonth() - (1 - month), 1)
        // Date.month is 0-based, so adding 1 returns 1 to 12.
        return getDayStartTime(calendar.time).month + 1
    }

    // 年开始第一天
    fun beginDayOfYear(year: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        // The year is an offset from the current year, and month and day are pinned to January 1
        // (December 31 in endDayOfYear).
        calendar.set(Calendar.YEAR, getNowYear() + year)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DATE, 1)
        return dateFormat(getDayStartTime(calendar.time))
    }

    // 年的最后一天
    fun endDayOfYear(year: Int): String {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, getNowYear() + year)
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.set(Calendar.DATE, 31)
        return dateFormat(getDayEndTime(calendar.time))
    }

    // 将日期改成当天的开始时分秒
    fun getDayStartTime(d: Date?): Date {
        val calendar: Calendar = Calendar.getInstance()
        // A null date leaves the Calendar at now, which gives the start or end of today.
        if (null != d) calendar.time = d
        calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return Timestamp(calendar.timeInMillis)
    }

    // 将日期改成当天的开始结束时刻
    fun getDayEndTime(d: Date?): Timestamp {
        val calendar: Calendar = Calendar.getInstance()
        if (null != d) calendar.time = d
        calendar.set(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 23, 59, 59)
        // Setting milliseconds to 999 makes the bound cover the whole last second.
        calendar.set(Calendar.MILLISECOND, 999)
        return Timestamp(calendar.timeInMillis)
    }

    // 获取当前是哪一年
    fun getNowYear(): Int {
        val date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        return calendar[Calendar.YEAR]
    }

    // 获取当前是哪个月
    fun getNowMonth(): Int {
        val date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is 0-based, so adding 1 returns 1 to 12, which the month methods above
        // subtract again.
        return calendar[Calendar.MONTH] + 1
    }

    // 获取当前是本月的第几天
    fun getNowDayOfMonth(): Int {
        val c: Calendar = Calendar.getInstance()
        return c.get(Calendar.DATE)
    }

    // 获取当前是本年的第几周
    fun getNowWeekOfYear(): Int {
        val c: Calendar = Calendar.getInstance()
        return c.get(Calendar.WEEK_OF_YEAR)
    }

    // 获取日期是所在年的第几周
    fun weekOfYear(day: String): String {
        var date: Date? = null
        try {
            // Input must match the "yyyy-MM-dd HH:mm:ss" shape, including the time.
            date = dateFormat.parse(day)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        var calendar: Calendar = Calendar.getInstance()
        // Weeks are counted from Monday here, so a Sunday keeps the week number of the Monday
        // before it. The result reads like "12周".
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = date
        return "${calendar.get(Calendar.WEEK_OF_YEAR)}周"
    }

    // 格式化日期字符串
    fun dateFormat(date: Date?): String {
        // The pattern has no milliseconds, so end bounds print as 23:59:59.
        return dateFormat.format(date)
    }
}
