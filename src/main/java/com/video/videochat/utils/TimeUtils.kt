/*
 * Formats timestamps, durations and the device time zone into display strings, and returns
 * epoch-second values for now and for the end of today. Each method builds its own Calendar or
 * SimpleDateFormat per call, so the object keeps no shared state and calls need no order.
 * getTimeShowString composes the others, choosing between a weekday name, a date, the yesterday
 * string or an hour bucket. Unless a zone is set explicitly, formatting and parsing use the
 * device's default time zone.
 */
package com.video.videochat.utils

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import com.video.videochat.App
import com.video.videochat.R
import com.video.videochat.constants.IntegerType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    /**
     * Picks a label by comparing the date with local midnight today and with 24 hours before it.
     * Today and later get no day label, yesterday gets the yesterday string, older dates in the
     * same week get the weekday name, and anything else gets yyyy-MM-dd. Without abbreviate, HH:mm
     * is appended, so today 09:05 becomes " 09:05" with a leading space. With abbreviate, today's
     * times become an hour bucket and older dates carry no time.
     */
    fun getTimeShowString(milliseconds: Long, abbreviate: Boolean): String {
        val date = Date(milliseconds)
        val now = Date()
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        val todayStartTime = today.time
        val yesterday = Date(todayStartTime.time - (1000 * 60 * 60 * 24).toLong())
        var weekOut = ""
        if (date.before(todayStartTime)) {
            if (date.before(yesterday)) {
                if (isSameWeekDates(date, now)) {
                    weekOut = getWeekOfDate(date)
                } else {
                    weekOut = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(date)
                }
            } else {
                weekOut = App.context.getString(R.string.text_yesterday)
            }
        }
        val timeOut = SimpleDateFormat("HH:mm", Locale.CHINESE).format(date)
        if (abbreviate) {
            if (!date.before(todayStartTime)) {
                weekOut = getTodayTimeBucket(date)
            }
        } else {
            weekOut = "$weekOut $timeOut"
        }
        return weekOut
    }

    /**
     * Compares WEEK_OF_YEAR, allowing a one-year gap only when the earlier date falls in December
     * (month 11), since late-December days can be counted in week 1 of the next year. Any other
     * year gap returns false.
     */
    fun isSameWeekDates(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = date1
        cal2.time = date2
        val subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR)
        if (subYear == 0) {
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
        }
        return false
    }

    fun getWeekOfDate(date: Date?): String {
        val weekOfDays =
            arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array; a
        // Wednesday gives 4, which is index 3.
        val w = cal.get(Calendar.DAY_OF_WEEK) - 1
        return weekOfDays[w]
    }

    fun getTodayTimeBucket(date: Date?): String {
        // The prefix is chosen by hour range, with bounds taken from IntegerType. A null date, or
        // an hour outside every range, leaves the result empty.
        var bucket = ""
        if (null != date) {
            val cal: Calendar = Calendar.getInstance()
            cal.setTime(date)
            // KK prints hours 0 to 11 and hh prints 1 to 12. So 00:30 shows as 00:30 in the first
            // bucket, while 12:30 shows as 12:30, not 00:30, in the afternoon bucket.
            val hourFormat: SimpleDateFormat = SimpleDateFormat("KK:mm", Locale.CHINESE)
            val hourFormat2: SimpleDateFormat = SimpleDateFormat("hh:mm", Locale.CHINESE)
            val hour: Int = cal.get(Calendar.HOUR_OF_DAY)
            if (hour >= 0 && hour < IntegerType.Five.index) {
                bucket = "凌晨 " + hourFormat.format(date)
            } else if (hour >= IntegerType.Five.index && hour < IntegerType.Twelve.index) {
                bucket = "上午 " + hourFormat.format(date)
            } else if (hour >= IntegerType.Twelve.index && hour < IntegerType.Eighteen.index) {
                bucket = "下午 " + hourFormat2.format(date)
            } else if (hour >= IntegerType.Eighteen.index && hour < IntegerType.TwentyFour.index) {
                bucket = "晚上 " + hourFormat2.format(date)
            }
        }
        return bucket
    }

    fun getTimeZone(): String {
        val instance = Calendar.getInstance()
        val curInstance = Calendar.getInstance()

        instance.timeZone = curInstance.timeZone
        instance[curInstance[Calendar.YEAR], IntegerType.Eleven.index, IntegerType.ThirtyOne.index, IntegerType.Thirteen.index, 0] =
            0

        // The returned text depends only on the default zone read from curInstance.
        val timeZoneCal = curInstance.timeZone
        return getTimeZoneText(timeZoneCal, true)
    }

    // Property form of getTimeZone(), renamed on the JVM so both can be declared.
    @get:JvmName("timeZone")
    val timeZone: String get() = getTimeZone()


    private fun getTimeZoneText(tz: TimeZone, includeName: Boolean): String {
        // Formats the current instant, so the offset text includes any daylight saving in force
        // now rather than only the raw offset. includeName does not change the result.
        val now = Date()
        val sdf = SimpleDateFormat("ZZZZ")
        sdf.timeZone = tz

        val gmtString = sdf.format(now)
        val bidiFormatter = BidiFormatter.getInstance()
        // Wraps the text in Unicode direction marks so its sign and digits keep their order in
        // mixed-direction layouts. The heuristic comes from the fixed Chinese locale, which lays
        // out left to right.
        val gmtBidi = bidiFormatter.unicodeWrap(
            gmtString,
            if (TextUtils.getLayoutDirectionFromLocale(Locale.CHINESE) == View.LAYOUT_DIRECTION_RTL)
                TextDirectionHeuristics.RTL
            else
                TextDirectionHeuristics.LTR
        )
        return gmtBidi
    }

    /**
     * Takes a length in seconds and splits it into hours, minutes modulo 60 and seconds modulo 60,
     * each padded to two digits. Hours are dropped when zero: 125 gives 02:05 and 3725 gives
     * 01:02:05. Hours are not wrapped at 24.
     */
    fun getDurationConversion(duration: Long): String {
        var second = duration
        var minutes = duration / 60L

        second %= 60
        val secondStr: String = if (second >= 10) {
            "$second"
        } else {
            "0$second"
        }

        minutes %= 60
        val minuteStr: String = if (minutes >= 10) {
            "$minutes"
        } else {
            "0$minutes"
        }

        val hours: Long = duration / 60 / 60L
        val hoursStr: String = if (hours >= 10) {
            "$hours"
        } else {
            "0$hours"
        }

        return if (hours == 0L) {
            "$minuteStr:$secondStr"
        } else {
            "$hoursStr:$minuteStr:$secondStr"
        }
    }

    fun getLocationTime(time: Long): String {
        var df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        return df.format(Date(time))
    }

    fun getChineseTime(time: Long): String {
        var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        return df.format(Date(time))
    }

    fun getChineseTime(): String {
        var df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        return df.format(Date())
    }

    /**
     * 获取当前日期
     */
    fun getTime(time: Long): String {
        // Any exception while formatting yields an empty string instead of propagating.
        try {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
            val date = Date(time)
            return df.format(date)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 获取当前日期
     */
    fun getTime(): String {
        try {
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)
            return df.format(Date())
        } catch (e: Exception) {
            return ""
        }
    }

    fun getTodayTime(): Long {
        //创建一个 Calendar 对象并将其初始化为当前日期和时间。
        val calendar = Calendar.getInstance()
        //设置为当天结束时间（秒）
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            24,
            0,
            0
        )
        return calendar.time.time / 1000L
    }

    fun getNowTime(): Long {
        //创建一个 Calendar 对象并将其初始化为当前日期和时间。
        val calendar = Calendar.getInstance()
        // Epoch seconds, with milliseconds truncated.
        return calendar.time.time / 1000L
    }

    //动态时间转换
    fun getDynamicTime(time: String): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        var future = time
        try {
            // Parsing reads the string as a local wall time. Adding the default zone's raw offset
            // minus GMT's turns it into that same wall time read as UTC, so the input is treated
            // as a UTC timestamp. Daylight saving is not part of the raw offset.
            var times = formatter.parse(time).time + getDiffTimeZoneRawOffset("GMT+00:00")
            times = System.currentTimeMillis() - times
            // Ages up to 10 minutes, including future times, read Just now. Under an hour gives
            // whole minutes such as 25Minutes ago, and under a day gives whole hours. Anything
            // older, and any unparseable string, returns the input unchanged.
            if (times <= 10 * 60 * 1000) {
                future = "Just now"
            } else if (times < 60 * 60 * 1000) {
                future = "${times / 1000 / 60}Minutes ago"
            } else if (times < 24 * 60 * 60 * 1000) {
                future = "${times / 1000 / 60 / 60}Hours ago"
            }
        } catch (e: Exception) {
        }
        return future
    }

    //评论时间转换
    fun getCommentTime(timestamp: Long): String {
        // Takes epoch seconds and uses the same thresholds as getDynamicTime, but ages of a day or
        // more are formatted as a full local date and time.
        val time = timestamp * 1000
        var future = ""
        try {
            var times = System.currentTimeMillis() - time
            if (times <= 10 * 60 * 1000) {
                future = "Just now"
            } else if (times < 60 * 60 * 1000) {
                future = "${times / 1000 / 60}Minutes ago"
            } else if (times < 24 * 60 * 60 * 1000) {
                future = "${times / 1000 / 60 / 60}Hours ago"
            } else {
                future = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.CHINESE
                ).format(time)
            }
        } catch (e: Exception) {
        }
        return future
    }

    /**
     * Difference in milliseconds between the default zone's standard offset and the given zone's.
     * For a default zone of GMT+8 against GMT+00:00, it is 28,800,000.
     */
    private fun getDiffTimeZoneRawOffset(timeZoneId: String): Int {
        return TimeZone.getDefault().rawOffset -
                TimeZone.getTimeZone(timeZoneId).rawOffset
    }
}
