/*
 * Runnable check that prints the first instant of January 1 and the last instant of December 31
 * two years after the current one, through DateTimeUtils' day-bound helpers. JvmName fixes the
 * generated class name.
 */
@file:JvmName("DateTimeUtilsKt")

package com.jalnetor.bugujizhang.utils

import java.sql.Timestamp
import java.util.Calendar
import java.util.Date

fun main() {
    mainBeginDayOfYear(2)
    mainEndDayOfYear(2)
}

private fun mainBeginDayOfYear(year: Int) {
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, DateTimeUtils.getNowYear() + year)
    calendar.set(Calendar.MONTH, Calendar.JANUARY)
    calendar.set(Calendar.DATE, 1)
    val d: Date = DateTimeUtils.getDayStartTime(calendar.time)
    println(d)
}

private fun mainEndDayOfYear(year: Int) {
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, DateTimeUtils.getNowYear() + year)
    calendar.set(Calendar.MONTH, Calendar.DECEMBER)
    calendar.set(Calendar.DATE, 31)
    val d: Timestamp = DateTimeUtils.getDayEndTime(calendar.time)
    println(d)
}
