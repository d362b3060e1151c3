/*
 * Stateless helpers that parse, format and compare dates, clock times and durations, building a
 * new SimpleDateFormat, Calendar or DateTimeFormatter on every call. Some methods read or write
 * wall-clock strings in UTC+8, while others use the device's default zone, so a caller must match
 * the zone and pattern each method expects. Second counts become clock-style or Chinese-unit
 * strings, and "HH:mm:ss" durations become SpannableStringUtils builders or plain text.
 * openTimeToString decodes a JSON list of OpenTimeItem and renders weekly entries through
 * convertWeek, convertWeekToText and the recursive convert, and dated entries through
 * formatToBeijingTime.
 */
package com.prilelor.newenergyandroid.utils

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilelor.newenergyandroid.CustomApplication
import com.prilelor.newenergyandroid.R
import com.prilelor.newenergyandroid.model.OpenTimeItem
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Has no instance state; every member sits in the companion object, so callers use
 * Timestamp.member directly.
 */
class Timestamp {
    companion object {
        //获取中国时间戳 单位毫秒
        fun getChinaTimestamp(): Long {
            val calendar = Calendar.getInstance()
            // Setting the zone changes how calendar fields read, not timeInMillis, so the value
            // returned is the current epoch time in milliseconds.
            calendar.timeZone = TimeZone.getTimeZone("GMT+08")
            return calendar.timeInMillis //毫秒
        }

        //获取中国时间戳+1分钟 单位秒
        fun getChinaTimestampPlusOneMinute(): Long {
            val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"))
            calendar.add(Calendar.MINUTE, 1)
            // Dividing by 1000 truncates to whole seconds. The zone given to getInstance does not
            // change the epoch value, so the result is now plus 60 seconds.
            return calendar.timeInMillis / 1000 //秒
        }

        /**
         * Parses inputDate with fromFormat and re-renders it with toFormat, so the defaults turn
         * eight packed digits into the dashed year-month-day form.
         */
        fun formatDate(
            inputDate: String,
            fromFormat: String = "yyyyMMdd",
            toFormat: String = "yyyy-MM-dd"
        ): String {
            // The literal text "null", as produced by string conversion of a null value, is mapped
            // to an empty result.
            if (inputDate == "null") return ""
            val inputFormat = SimpleDateFormat(fromFormat)
            val outputFormat = SimpleDateFormat(toFormat)
            // Parse failures are printed and fall through to the empty string. SimpleDateFormat is
            // lenient by default, so out-of-range fields such as month 13 roll over instead of
            // failing.
            try {
                return outputFormat.format(inputFormat.parse(inputDate))
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        // Method to get the difference in days between two date strings
        fun betweenDays(startDate: String, endTime: String, formats: String): Long {
            val minute = 1000 * 60
            val hour = minute * 60
            val day = hour * 24
            val format = SimpleDateFormat(formats)
            val c = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // If either string fails to parse, its calendar keeps the current time, so the count
            // is measured against now on that side.
            try {
                val start = format.parse(startDate)
                val end = format.parse(endTime)
                if (start != null) c.time = start
                if (end != null) endDate.time = end
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            val beginTime: Long = c.timeInMillis
            val endTime1: Long = endDate.timeInMillis
            return (endTime1 - beginTime) / day
        }

        //今天指定时分的时间戳
        fun getKnownTime(hour: Int, min: Int): Long {
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = hour
            cal[Calendar.MINUTE] = min
            cal[Calendar.SECOND] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal.time.time
        }

        val chinaTimestamp: Long @JvmName("chinaTimestampValue") get() = getChinaTimestamp()
        val endTime: Date @JvmName("endTimeValue") get() = getEndTime()

        //今天的最后时刻 23:59:59.999
        fun getEndTime(): Date {
            // Today's last millisecond in the device's default zone, for use as an inclusive upper
            // bound.
            val cal = Calendar.getInstance()
            cal[Calendar.HOUR_OF_DAY] = 23
            cal[Calendar.MINUTE] = 59
            cal[Calendar.SECOND] = 59
            cal[Calendar.MILLISECOND] = 999
            return cal.time
        }

        //直接将时间字符串转时间戳
        fun timeToStamp(timeStr: String?): Long {
            // A null string returns 0. Any other input must match "yyyy-MM-dd HH:mm:ss", and it is
            // read as UTC+8 wall-clock time. A ParseException is not caught here, so it reaches
            // callers such as getTimeDistance and secondsSince.
            if (timeStr == null) return 0
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+08")
            return simpleDateFormat.parse(timeStr).time
        }

        //时间戳转换成字符串时间
        fun timeStamp2Date(timestamp: Long, formats: String): String {
            // Formats in the device's default zone, unlike timeToStamp, which parses in UTC+8.
            val sdf = SimpleDateFormat(formats)
            val date = Date(timestamp)
            return sdf.format(date)
        }

        //判断时间大小 str1>str2 为true 相等时返回 equalsTrue
        fun isDateOneBigger(
            str1: String,
            str2: String,
            format: String = "yyyy-MM-dd",
            equalsTrue: Boolean = false
        ): Boolean {
            // An empty string on either side returns false without parsing.
            if (str1.isEmpty() || str2.isEmpty()) return false

            var isBigger = false
            val sdf = SimpleDateFormat(format)
            try {
                val dt1 = sdf.parse(str1)
                val dt2 = sdf.parse(str2)
                // A strictly later str1 gives true and a strictly earlier one gives false. Equal
                // instants return equalsTrue, so callers choose whether the comparison is > or >=.
                if (dt1.time > dt2.time) isBigger = true else if (dt1.time < dt2.time) isBigger =
                    false else isBigger = equalsTrue
            } catch (exception: ParseException) {
                // An unparseable string leaves isBigger at false.
                exception.printStackTrace()
            }
            return isBigger
        }

        //判断日期不超过 N 个月 默认6个月
        fun isDateRangeWithinMonths(
            str1: String,
            str2: String,
            format: String? = "yyyy-MM-dd",
            maxMonths: Int? = 6
        ): Boolean {
            // An empty input returns false. A null format or maxMonths falls back to "yyyy-MM-dd"
            // and 6.
            if (str1.isEmpty() || str2.isEmpty()) return false

            var isValid = false
            try {
                val formatter = DateTimeFormatter.ofPattern(format ?: "yyyy-MM-dd")
                val startDate = LocalDate.parse(str1, formatter)
                val endDate = LocalDate.parse(str2, formatter)
                // An end date before the start date is never valid.
                if (startDate.isAfter(endDate)) {
                    return isValid
                } else {
                    // An end date exactly on the limit counts as valid. plusMonths clamps to the
                    // last valid day, so the 31st plus one month in a 30-day month lands on the
                    // 30th.
                    isValid = !endDate.isAfter(startDate.plusMonths(maxMonths?.toLong() ?: 6L))
                }
            } catch (exception: Exception) {
                // Catching Exception also covers DateTimeParseException and a bad pattern, and
                // both leave the result false.
                exception.printStackTrace()
            }
            return isValid
        }

        //获取日期，前补0
        fun formatDateWithLeadingZeros(year: Int, month: Int, day: Int): String {
            // month is zero-based, as Calendar.MONTH is, so (7, 0, 5) gives "0007-01-05". Year,
            // month and day are zero-padded to widths of 4, 2 and 2.
            return String.format("%04d-%02d-%02d", year, month + 1, day)
        }

        //当前时间晚于 str2 且相差不足180秒时返回相差秒数，否则返回0
        fun secondsSinceIfUnder180(str2: String) : Int {
            if (str2.isEmpty()) return 0
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var time = 0
            try {
                val dt1 = getChinaTimestamp()
                val dt2 = sdf.parse(str2)
                // Truncating the gap to seconds before the comparison means 180.5 s becomes 180
                // and fails the < 180 test.
                if (dt1 > dt2.time) {
                    if (((dt1-dt2.time)/1000) < 180){
                        time = ((dt1-dt2.time)/1000).toInt()
                    }
                } else {
                    dt2.time
                }
                return time
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }
            return 0
        }

        //当前时间早于 str2 时返回相差秒数，否则返回0
        fun secondsUntil(str2: String) : Int {
            if (str2.isEmpty()) return 0
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var time = 0
            try {
                val dt1 = getChinaTimestamp()
                val dt2 = sdf.parse(str2)
                if (dt1 < dt2.time) {
                    time = ((dt2.time - dt1)/1000).toInt()
                } else {
                    dt2.time
                }
                return time
            } catch (exception: ParseException) {
                exception.printStackTrace()
            }
            return 0
        }

        // 秒数格式化为 时:分:秒
        fun formatDateTimeToHMS(totalSeconds: Long): String {
            if (totalSeconds == 0L) return "00:00:00"
            val days = totalSeconds / (60 * 60 * 24)
            val hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60)
            val df = DecimalFormat("00")
            val hourStr = df.format(days * 24 + hours)
            val minutes = (totalSeconds % (60 * 60)) / 60
            val minuteStr = df.format(minutes)
            val seconds = totalSeconds % 60
            val secondStr = df.format(seconds)
            return hourStr + ":" + minuteStr + ":" + secondStr
        }

        /**
         * Same hour folding as formatDateTimeToHMS, but leftover seconds are dropped. 3725 s gives
         * "01小时02分".
         */
        fun formatDateTimeToHM(totalSeconds: Long): String {
            if (totalSeconds == 0L) return "00小时00分"
            val days = totalSeconds / (60 * 60 * 24)
            val hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60)
            val df = DecimalFormat("00")
            val hourStr = df.format(days * 24 + hours) + "小时"
            val minutes = (totalSeconds % (60 * 60)) / 60
            val minuteStr = df.format(minutes) + "分"
            return hourStr + minuteStr
        }

        /**
         * Only minutes within the hour and seconds are shown, so whole hours are discarded: 3725 s
         * gives "02:05". Zero or negative input gives "00:00".
         */
        fun formatDateTimeToMS(totalSeconds: Long): String {
            if (totalSeconds <= 0) return "00:00"
            val minutes: Long =
                (totalSeconds % (60 * 60)) / 60
            val df = DecimalFormat("00")
            val minuteStr: String = df.format(minutes)
            val seconds = totalSeconds % 60
            val secondStr: String = df.format(seconds)
            return "$minuteStr:$secondStr"
        }

        /**
         * Int overloads widen to Long and delegate, so the output is identical for the same value.
         */
        fun formatDateTimeToHM(totalSeconds: Int) = formatDateTimeToHM(totalSeconds.toLong())
        fun formatDateTimeToMS(totalSeconds: Int) = formatDateTimeToMS(totalSeconds.toLong())

        /**
         * A whole number of hours under a day prints as "N小时" (7200 gives "2小时"), and a whole
         * number of minutes under an hour prints as "N分". Everything else joins the nonzero parts
         * with 天/时/分/秒, so 90061 gives "1天1时1分1秒" and 86400 gives "1天".
         */
        fun formatDateTime(totalSeconds: Long): String {
            val days = totalSeconds / (60 * 60 * 24)
            val hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60)
            val minutes = (totalSeconds % (60 * 60)) / 60
            val seconds = totalSeconds % 60

            return if (days == 0L && hours > 0 && minutes == 0L && seconds == 0L) {
                "${hours}小时"
            } else if (days == 0L && minutes > 0 && hours == 0L && seconds == 0L) {
                "${minutes}分"
            } else {
                (if (days > 0) "${days}天" else "") +
                        (if (hours > 0) "${hours}时" else "") +
                        (if (minutes > 0) "${minutes}分" else "") +
                        (if (seconds > 0) "${seconds}秒" else "") +
                        if (days <= 0L && hours <= 0L && minutes <= 0L && seconds == 0L) "0秒" else ""
            }
        }

        /**
         * Compares clock times as seconds since midnight. Inputs must be "HH:mm" or "HH:mm:ss"
         * with numeric parts, or toInt and indexing throw. An empty begin or end returns false.
         */
        fun inTimeSlot(
            compareTime: String, beginTime: String, endTime: String, equalsEndTime: Boolean = false
        ): Boolean {

            if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) return false
            // Strings shorter than 8 characters gain ":00", so "20:00" becomes "20:00:00" and each
            // part splits into exactly three fields.
            var compareTime = if (compareTime.length < 8) "$compareTime:00" else compareTime
            var beginTime = if (beginTime.length < 8) "$beginTime:00" else beginTime
            var endTime = if (endTime.length < 8) "$endTime:00" else endTime
            val strB =
                beginTime.split(":").toTypedArray() // 开始时间 如 20:00:00
            val strE = endTime.split(":").toTypedArray() // 结束时间 如 07:00:00
            val strC = compareTime.split(":").toTypedArray() // 需要比较的时间 如 23:00:00

            val timeB = strB[0].toInt() * 3600 + strB[1].toInt() * 60 + strB[2].toInt()
            val timeE = strE[0].toInt() * 3600 + strE[1].toInt() * 60 + strE[2].toInt()
            val timeC = strC[0].toInt() * 3600 + strC[1].toInt() * 60 + strC[2].toInt()

            // A begin later than the end is a window across midnight. For 20:00–07:00, 23:00 and
            // 06:59 are inside, and 07:00 is inside only when equalsEndTime is true.
            if (timeB > timeE) {
                // 跨午夜
                return if (equalsEndTime) (timeB <= timeC || timeC <= timeE) else (timeB <= timeC || timeC < timeE)
            }
            // With begin equal to end, the half-open form matches nothing and the closed form
            // matches only that exact second.
            if (equalsEndTime) {
                // 前闭后闭
                if (timeB <= timeC && timeC <= timeE) return true
            } else {
                // 前闭后开
                if (timeB <= timeC && timeC < timeE) return true
            }
            return false
        }

        //前开后开
        fun inTimeSlotBetween(compareTime: String, beginTime: String, endTime: String): Boolean {
            if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) return false
            var compareTime = if (compareTime.length < 8) "$compareTime:00" else compareTime
            var beginTime = if (beginTime.length < 8) "$beginTime:00" else beginTime
            var endTime = if (endTime.length < 8) "$endTime:00" else endTime
            val strB =
                beginTime.split(":").toTypedArray() // 开始时间 如 20:00:00
            val strE = endTime.split(":").toTypedArray() // 结束时间 如 07:00:00
            val strC = compareTime.split(":").toTypedArray() // 需要比较的时间 如 23:00:00

            val timeB = strB[0].toInt() * 3600 + strB[1].toInt() * 60 + strB[2].toInt()
            val timeE = strE[0].toInt() * 3600 + strE[1].toInt() * 60 + strE[2].toInt()
            val timeC = strC[0].toInt() * 3600 + strC[1].toInt() * 60 + strC[2].toInt()

            // timeB + 1 <= timeC is the same as timeC > timeB for whole seconds, so both ends are
            // excluded. There is no midnight-wrap branch, so a begin after the end always yields
            // false.
            return (timeB + 1 <= timeC && timeC < timeE)
        }

        //获取当前时间
        fun currentTime(pattern: String): String {
            // Formats the current instant with the given pattern in the device's default zone.
            val sdf = SimpleDateFormat(pattern)
            return sdf.format(Date())
        }

        //获取当前时间 yyyy-MM-dd
        fun currentTimeYMD(): String {
            return currentTime("yyyy-MM-dd")
        }

        //获取当前时间 HH:mm:ss
        fun currentTime(): String {
            return currentTime("HH:mm:ss")
        }

        fun getTimeDay(simpleDateFormat: String, index: Int): String {
            // index is a day offset from today, and negative values go back. Calendar.add rolls
            // over month and year boundaries, so +1 on the last day of a month gives the 1st of
            // the next.
            val cl = Calendar.getInstance()
            val sdf = SimpleDateFormat(simpleDateFormat)
            cl.add(Calendar.DAY_OF_MONTH, index)
            return sdf.format(cl.time)
        }

        //获取当前年份yyyy
        val year: String get() {
            val sdf = SimpleDateFormat("yyyy")
            return sdf.format(Date())
        }

        //获取当前月份MM
        val month: String get() {
            val sdf = SimpleDateFormat("MM")
            return sdf.format(Date())
        }

        //获取x号
        fun getSubDay(date: String): String {
            var begin = date.substring(date.length - 2, date.length)
            if (begin.startsWith("0")) {
                begin = begin.substring(1)
            }
            return begin
        }

        //获取时间是周几
        fun getWeekOfDate(dt: String?): String {
            // Today's date, as given by currentTimeYMD, short-circuits to "今日" before any parsing.
            if (dt == currentTimeYMD()) {
                return "今日"
            }
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
            val cal = Calendar.getInstance()
            // dt must be non-null and parse as "yyyy-MM-dd"; otherwise the cast or the parse
            // throws.
            cal.time = dt?.let { sdf.parse(it) } as Date
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
            // weekDays directly.
            var w = cal[Calendar.DAY_OF_WEEK] - 1
            if (w < 0) w = 0
            return weekDays[w]
        }

        //格式化时间
        fun formatTime(time: String, needHours: Boolean = false): String {
            val parts = time.split(":")
            if (needHours) {
                val hours = parts[0].toInt()
                val minutes = parts[1].toInt()
                val seconds = parts[2].toInt()
                val formattedHours = String.format("%02d", hours - 0)
                val formattedMinutes = String.format("%02d", minutes - 0)
                val formattedSeconds = String.format("%02d", seconds - 0)
                return "$formattedHours:$formattedMinutes:$formattedSeconds"
            } else {
                val hours = parts[0].toInt()
                val minutes = parts[1].toInt()
                val formattedHours = String.format("%02d", hours - 0)
                val formattedMinutes = String.format("%02d", minutes - 0)
                return "$formattedHours:$formattedMinutes"
            }
        }

        /**
         * Exactly two numeric parts become hours and minutes, so "2:05" gives "2小时5分钟". Any other
         * shape, or non-numeric parts, is returned unchanged.
         */
        fun formatDateTime(timeString: String): String {
            val parts = timeString.split(":")
            if (parts.size == 2) {
                try {
                    val hours = parts[0].toInt()
                    val minutes = parts[1].toInt()
                    return "${hours}小时${minutes}分钟"
                } catch (e: NumberFormatException) {
                    // 格式不正确时返回原始字符串
                }
            }
            return timeString // 如果输入不符合预期，返回原始字符串
        }

        /**
         * 国外时间格式转换为北京日期格式
         */
        fun formatToBeijingTime(internationalTime: String): String {
            // 将末尾的 Z 替换为 UTC 时区
            val dateTime = internationalTime.replace("Z", " UTC")

            // 构建 SimpleDateFormat 实例
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z")
            // The trailing Z was rewritten to " UTC" so the pattern's zone letter can parse it;
            // milliseconds are required in the input. Output is formatted in UTC+8.
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The output zone is fixed to UTC+8, independent of the device setting.
            outputFormat.timeZone = TimeZone.getTimeZone("GMT+08")

            // Any failure, including input without milliseconds, is printed and yields an empty
            // string.
            return try {
                // 解析输入时间
                val date = inputFormat.parse(dateTime)
                // 按北京时区格式化
                outputFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        /**
         * Null, empty, "[]", "null" and a quoted empty string all map to the "no open time" label.
         * Otherwise the JSON list is decoded and each entry becomes one line: "固定" entries as a
         * weekday range plus start-end, "临时" entries as a date plus start-end. Entries of any
         * other type are skipped.
         */
        fun openTimeToString(openDuration: String?): String {
            if (openDuration.isNullOrEmpty() || openDuration == "[]" || openDuration == "null" || openDuration == "\"\"") {
                return CustomApplication.inst.getString(R.string.label_open_outside_no)
            }

            val openTime = mutableListOf<String>()
            try {
                // 创建 List<OpenTimeItem> 的 Type
                val listType = object : TypeToken<List<OpenTimeItem>>() {}.type
                // 使用 Gson 解析 JSON 数据为 List<OpenTimeItem>
                val openTimeList: List<OpenTimeItem> = Gson().fromJson(openDuration, listType)
                // 遍历解析后的数据
                for (item in openTimeList) {
                    // The string form of item.date is passed to convertWeek, which strips brackets
                    // and maps weekday names to digits before collapsing them into ranges.
                    if (item.type == "固定") {
                        val cycle = convertWeek(item.date.toString())
                        // ISO times containing "T" are converted to UTC+8. Characters 11 to 16 of
                        // "yyyy-MM-dd HH:mm:ss" are the "HH:mm" part, while plain strings are used
                        // as they are.
                        val startDate =
                            if (item.startDate.contains("T")) formatToBeijingTime(item.startDate).substring(
                                11, 16
                            ) else item.startDate
                        val endDate =
                            if (item.endDate.contains("T")) formatToBeijingTime(item.endDate).substring(
                                11, 16
                            ) else item.endDate
                        val line = "$cycle $startDate-$endDate"
                        openTime.add(line)
                    } else if (item.type == "临时") {
                        // An ISO date is converted to UTC+8, and its first 10 characters give
                        // "yyyy-MM-dd".
                        val date =
                            if (item.date.toString().contains("T")) formatToBeijingTime(
                                item.date.toString()
                            ).substring(0, 10) else item.date.toString()
                        val startDate =
                            if (item.startDate.contains("T")) formatToBeijingTime(item.startDate).substring(
                                11, 16
                            ) else item.startDate
                        val endDate =
                            if (item.endDate.contains("T")) formatToBeijingTime(item.endDate).substring(
                                11, 16
                            ) else item.endDate
                        val line = "$date $startDate-$endDate"
                        openTime.add(line)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a substring of an empty conversion result or a bad
                // weekday list, replaces the whole output with the "no open time" label, not just
                // the failing entry.
                return CustomApplication.inst.getString(R.string.label_open_outside_no)
            }
            // A list with no recognised entries joins to an empty string.
            return openTime.joinToString("\n")
        }

        /**
         * Expects comma-separated digits 1–7 with no brackets, the form convertWeek produces.
         */
        fun convertWeekFromOpenCycle(openCycle: String): String {
            // 直接调用 convertWeekToText 并返回结果
            return convertWeekToText(openCycle)
        }

        /**
         * 周转化
         */
        private fun convertWeek(date: String): String {
            // Replace weekdays with numbers
            var toDate = date.replace("周一", "1")
            toDate = toDate.replace("周二", "2")
            toDate = toDate.replace("周三", "3")
            toDate = toDate.replace("周四", "4")
            toDate = toDate.replace("周五", "5")
            toDate = toDate.replace("周六", "6")
            // Sunday maps to 7, not Calendar's 1, so it sorts after Saturday and "周六,周日" can
            // collapse with the days before them.
            toDate = toDate.replace("周日", "7")

            // Remove brackets
            toDate = toDate.replace("[", "")
            // After the brackets go, "1, 3" remains; convertWeekToText trims each element.
            toDate = toDate.replace("]", "")

            // Call convertWeekToText
            return convertWeekToText(toDate)
        }

        /**
         * Parses the digits, sorts them, collapses consecutive runs through convert, then maps
         * digits back to weekday names and "-" to "至". "1,2,3,5,6" becomes "1-3,5-6,", then
         * "1-3,5,6", and finally "周一至周三,周五,周六". An empty or non-numeric element throws
         * NumberFormatException.
         */
        private fun convertWeekToText(date: String): String {
            val dates = date.split(",")
            val dateInts = arrayOfNulls<Int>(dates.size)
            for (i in dates.indices) {
                dateInts[i] = dates[i].trim().toInt()
            }
            if (dates.size > 1) {
                // Every slot has been filled above, so sorting by the nullable value only orders
                // the numbers.
                dateInts.sortBy { it }
            }
            var text = convert(dateInts, 0)
            // convert always ends each group with a comma, so the last character is dropped before
            // splitting.
            val joined = text.substring(0, text.length - 1)
            val groups = joined.split(",")
            val list = mutableListOf<String>()
            for (group in groups) {
                if (group.contains("-")) {
                    val bounds = group.split("-")
                    // A run of exactly two days, such as "5-6", is split into separate days, so
                    // "至" appears only for runs of three or more.
                    if (bounds[0].toInt() + 1 == bounds[1].toInt()) {
                        list.add(bounds[0])
                        list.add(bounds[1])
                    } else {
                        list.add(group)
                    }
                } else {
                    list.add(group)
                }
            }
            text = list.joinToString(",")
            // Plain character replacement works because every value is a single digit from 1 to 7.
            text = text.replace("1", "周一")
            text = text.replace("2", "周二")
            text = text.replace("3", "周三")
            text = text.replace("4", "周四")
            text = text.replace("5", "周五")
            text = text.replace("6", "周六")
            text = text.replace("7", "周日")
            text = text.replace("-", "至")
            return text
        }

        /**
         * Recursively turns a sorted array into comma-terminated groups, where a run of
         * consecutive values becomes "first-last". [1,2,3,5,6] gives "1-3,5-6,", and [4] gives
         * "4,". Recursion depth grows with the number of groups.
         */
        fun convert(ints: Array<Int?>, index: Int): String {
            // base case - if we have passed the last element, we are done
            if (ints.size == index) return ""
            // lowest tracks the last index of the run that starts at index; it stays equal to
            // index when no run forms.
            var lowest = index
            for (i in index until ints.size) {
                if (i < ints.size - 1) {
                    // The run stops at the first pair that is not one apart. A null element
                    // compares unequal, and duplicates such as [1,1] also break it, so they stay
                    // as separate groups.
                    if (ints[i]?.plus(1) != ints[i + 1]) {
                        // When the break comes after at least one step, lowest still points one
                        // before i, and i is the run's last member.
                        if (i > index) lowest++
                        break
                    }
                    lowest = i
                } else if (lowest == ints.size - 2) {
                    lowest = ints.size - 1
                    break
                }
            }


            // if the lowest is the current position, we had nothing to collapse, so we move on to the next one and add a single element
            return if (index == lowest) {
                // No run here: output the single value and continue from the next index.
                ints[index].toString() + "," + convert(ints, lowest + 1)
            } else {
                // Output the run as "first-last" and continue after its last member.
                ints[index].toString() + "-" + ints[lowest] + "," + convert(
                    ints,
                    lowest + 1
                )
            }

        }

        /**
         * 判断当前时间是否在指定日期和时间段的有效期内
         *
         * @param nowTime   当前时间的 Date 对象
         * @param startTime 开始时间的 Date 对象
         * @param endTime   结束时间的 Date 对象
         * @return 如果当前时间在指定时间段内，则返回 true；否则返回 false
         */
        fun isEffectiveDate(nowTime: Date, startTime: Date, endTime: Date): Boolean {
            // Check if the current time is equal to either the start or end time
            if (nowTime.time == startTime.time || nowTime.time == endTime.time) {
                // Equality with either endpoint counts as inside, so the range is closed at both
                // ends.
                return true
            }

            val date = Calendar.getInstance()
            date.time = nowTime

            val begin = Calendar.getInstance()
            begin.time = startTime

            val end = Calendar.getInstance()
            end.time = endTime

            // Compare time with the specified start and end times
            return date.after(begin) && date.before(end)
        }

        /**
         * 将占用时长转换为带样式的显示文本
         * @param timeStr 占用时长 14:30:00
         * @return 显示文本，格式不正确时为 "--"
         */
        fun getShowTimeHome(timeStr: String): SpannableStringUtils.Builder? {

            // The builder starts empty with a foreground color. Parts are added through appendH
            // for numbers and appendC for units.
            val builder: SpannableStringUtils.Builder = SpannableStringUtils.Builder("")
                .setForegroundColor(
                    ContextCompat.getColor(
                        CustomApplication.inst, R.color.text_black_2
                    )
                )

            val split: List<String> = timeStr.split(":")

            // Only strings accepted by Utils.checkTimeStr are rendered; anything else gives a
            // builder holding "--".
            if (Utils.checkTimeStr(timeStr)) {
                if (split.size > 2) {
                    //小时
                    if (timeStr.startsWith("00")) {
                        // For a duration under an hour, minute "00" is shown as "1 分钟", so
                        // durations under a minute display as one minute.
                        if (split[1].startsWith("00")) {
                            builder.appendH("1")
                            builder.appendC(" 分钟")
                        } else {
                            val minute = if (split[1].startsWith("0")) split[1].substring(1) else split[1]
                            builder.appendH(minute)
                            builder.appendC(" 分钟")
                        }
                    } else {
                        // One leading zero is stripped from hours and minutes, and seconds are
                        // ignored: "14:30:00" becomes "14" "小时" "30" "分钟", and "01:05:00" becomes
                        // "1" "小时" "5" "分钟".
                        val hour = if (split[0].startsWith("0")) split[0].substring(1) else split[0]
                        builder.appendH(hour)
                        builder.appendC(" 小时")
                        val minute = if (split[1].startsWith("0")) split[1].substring(1) else split[1]
                        builder.appendH(minute)
                        builder.appendC(" 分钟")
                    }
                } else {
                    // Valid input with fewer than three parts falls back to "1 分钟".
                    builder.appendH("1")
                    builder.appendC(" 分钟")
                }
            } else {
                // This fallback is a new builder, so it does not carry the color set above.
                return SpannableStringUtils.Builder("--")
            }
            return builder
        }
        /**
         * Parses already-worded text rather than "HH:mm:ss": "2小时30分钟" splits into "2" and "30",
         * "30分钟" gives "30", and anything else becomes "1 分钟". Numbers go through appendH and
         * units through appendB.
         */
        fun getShowTimeHomeOccupyTime(timeStr: String): SpannableStringUtils.Builder {
            val builder = SpannableStringUtils.Builder("")
                .setForegroundColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2))
            val text = timeStr

            if (text.contains("小时") && text.contains("分钟")) {
                builder.appendH(text.split("小时")[0])
                builder.appendB(" 小时")
                val minuteText = text.split("小时")[1].split("分钟")[0]
                builder.appendH(minuteText)
                builder.appendB(" 分钟")
            } else if (text.contains("分钟")) {
                builder.appendH(text.split("分钟")[0])
                builder.appendB(" 分钟")
            } else {
                builder.appendH("1")
                builder.appendB(" 分钟")
            }

            return builder
        }

        fun getShowTimeHomeEmpty(): SpannableStringUtils.Builder {
            // Placeholder shown when there is no duration: "--" followed by the minute unit.
            val builder = SpannableStringUtils.Builder("")
                .setForegroundColor(ContextCompat.getColor(CustomApplication.inst, R.color.text_black_2))
                builder.appendH("--")
                builder.appendB(" 分钟")
            return builder
        }

        /**
         * 将占用时长转换为显示文本
         * @param timeStr 占用时长 14:30:00
         * @return 显示文本，格式不正确时为 "--"
         */
        fun getShowTime(timeStr: String, context: Context = CustomApplication.inst): String {

            // Same branching as getShowTimeHome, but with no space before the units and appendC
            // used for numbers, so "14:30:00" becomes "14小时30分钟". create().toString() returns
            // plain text, so the context only supplies the color, and that color does not survive.
            val builder: SpannableStringUtils.Builder = SpannableStringUtils.Builder("")
                .setForegroundColor(
                    ContextCompat.getColor(
                        context, R.color.text_black_2
                    )
                )

            val split: List<String> = timeStr.split(":")

            if (Utils.checkTimeStr(timeStr)) {
                if (split.size > 2) {
                    //小时
                    if (timeStr.startsWith("00")) {
                        if (split[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val minute = if (split[1].startsWith("0")) split[1].substring(1) else split[1]
                            builder.appendC(minute)
                            builder.appendB("分钟")
                        }
                    } else {
                        val hour = if (split[0].startsWith("0")) split[0].substring(1) else split[0]
                        builder.appendC(hour)
                        builder.appendB("小时")
                        val minute = if (split[1].startsWith("0")) split[1].substring(1) else split[1]
                        builder.appendC(minute)
                        builder.appendB("分钟")
                    }
                } else {
                    builder.appendC("1")
                    builder.appendB("分钟")
                }
            } else {
                return "--"
            }
            return builder.create().toString()
        }

        fun getShowTimeOccupyTime(timeStr: String): String {

            // Branching matches getShowTime, except that valid input with fewer than three parts
            // is returned unchanged instead of becoming "1分钟".
            val builder: SpannableStringUtils.Builder = SpannableStringUtils.Builder("")
                .setForegroundColor(
                    ContextCompat.getColor(
                        CustomApplication.inst, R.color.text_black_2
                    )
                )

            val split: List<String> = timeStr.split(":")

            if (Utils.checkTimeStr(timeStr)) {
                if (split.size > 2) {
                    //小时
                    if (timeStr.startsWith("00")) {
                        if (split[1].startsWith("00")) {
                            builder.appendC("1")
                            builder.appendB("分钟")
                        } else {
                            val minute = if (split[1].startsWith("0")) split[1].substring(1) else split[1]
                            builder.appendC(minute)
                            builder.appendB("分钟")
                        }
                    } else {
                        val hour = if (split[0].startsWith("0")) split[0].substring(1) else split[0]
                        builder.appendC(hour)
                        builder.appendB("小时")
                        val minute = if (split[1].startsWith("0")) split[1].substring(1) else split[1]
                        builder.appendC(minute)
                        builder.appendB("分钟")
                    }
                    return builder.create().toString()
                } else {
                    return timeStr
                }
            } else {
                return "--"
            }
        }

        /**
         * 时间距离当前时间的信息
         * @param timeStr
         * @return
         */
        fun getTimeDistance(timeStr: String?): String? {
            // timeStr is read as UTC+8 through timeToStamp, so a parse failure propagates and a
            // null string measures from the epoch, landing in the years bucket.
            val stamp: Long = timeToStamp(timeStr)
            // A future time gives a negative gap, which falls into "刚刚".
            val spaceTime: Long = (System.currentTimeMillis() - stamp) / 1000
            val minuteTime: Long = spaceTime / 60
            val hourTime: Long = minuteTime / 60
            val dayTime: Long = hourTime / 24
            // Months are 30-day blocks and years are 360-day blocks: 45 days gives "1月前", and 400
            // days gives "1年前".
            val monthTime: Long = dayTime / 30
            val yearTime: Long = dayTime / 360
            return if (spaceTime < 60) "刚刚"
            else if (minuteTime < 60) "$minuteTime"+"分钟前"
            else if (hourTime < 24) "$hourTime"+"小时前"
            else if (dayTime < 30) "$dayTime"+"天前"
            else if (dayTime in 30 until 360) "$monthTime"+"月前"
            else "$yearTime"+"年前"
        }

        /**
         * 是否在10分钟前
         */
        fun isOverTenMinutesAgo(timestamp: Long?): Boolean {
            // A null or non-positive timestamp is never treated as old.
            if ((timestamp ?: 0L) <= 0L) return false
            val spaceTime: Long = (System.currentTimeMillis() - (timestamp ?: 0L)) / 1000
            // Requires more than 600 whole seconds. Integer division makes 600.9 s count as 600,
            // so it returns false.
            return spaceTime > 10 * 60L
        }

        /**
         * Whole seconds elapsed since timeStr, read as UTC+8; a future time gives a negative
         * value. A null string returns 0, while an unparseable one throws from timeToStamp.
         */
        fun secondsSince(timeStr: String?): Int {
            if (timeStr == null) return 0
            val targetTime = timeToStamp(timeStr)

            val currentTime = System.currentTimeMillis()

            // 返回当前时间与目标时间相差的秒数
            return ((currentTime  - targetTime) / 1000).toInt()
        }
    }
}
