/*
 * Converts between Unix timestamps in seconds and date or time strings, multiplying or dividing by
 * 1000 where a Date is built or read. Each call builds its own SimpleDateFormat or DateFormat, so
 * no formatter state is shared between calls. Patterns come from the caller or from a country
 * code. By country, US puts month first, five codes put year first and the rest put day first, and
 * six codes get a 12-hour clock. Failures turn into an empty string, zero or the unchanged input.
 */
package com.sysania.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateConverter : Date() {

    /**
     * The timestamp is in seconds. A null locale means the default locale, and a null timezone
     * means the default zone; an unknown zone id falls back to GMT. An invalid pattern throws
     * inside the try, so the result is an empty string.
     */
    fun getDateByTimestampAndFormatAndTimezone(
            timestamp: Long,
            format: String,
            timezone: String?,
            locale: Locale? = null
    ): String {
        var stringDate = ""
        try {
            val simpleDateFormat: SimpleDateFormat

            if (locale != null) {
                // Arabic in any region is replaced by the ar-EH tag before formatting.
                simpleDateFormat = if (locale.language == "ar") {
                    SimpleDateFormat(format, Locale.forLanguageTag("ar-EH"))
                } else {
                    SimpleDateFormat(format, locale)

                }
            } else {
                simpleDateFormat = SimpleDateFormat(format)
            }

            val date = Date(timestamp * 1000)
            timezone?.let {
                simpleDateFormat.timeZone = TimeZone.getTimeZone(timezone)
            }
            stringDate = simpleDateFormat.format(date)
        } catch (e: Exception) {
        }
        return stringDate
    }

    /**
     * dateFormat is a DateFormat style constant such as SHORT or LONG, and a bad style yields an
     * empty string. Since timezone follows a defaulted parameter, callers keeping the default
     * locale must name it.
     */
    fun getDateByTimestampAndDateFormatAndLocaleAndTimezone(
            timestamp: Long,
            dateFormat: Int,
            locale: Locale = Info.Internationalization().locale(),
            timezone: String?
    ): String {
        var stringDate = ""
        try {
            val date = Date(timestamp * 1000)
            val formatter: DateFormat

            if (locale.language == "ar") {
                formatter = DateFormat.getDateInstance(dateFormat, Locale.forLanguageTag("ar-EH"))
            } else {
                formatter = DateFormat.getDateInstance(dateFormat, locale)
            }
            timezone?.let {
                formatter.timeZone = TimeZone.getTimeZone(it)
            }
            stringDate = formatter.format(date)
        } catch (e: Exception) {
        }
        return stringDate
    }

    fun getTimestampByDateAndFormatAndTimezone(
            date: String,
            format: String,
            timezone: String?
    ): Long {
        // The constructor runs outside the try, so an invalid pattern throws to the caller; only a
        // ParseException becomes the 0 result.
        val simpleDateFormat = SimpleDateFormat(format)
        timezone?.let {
            simpleDateFormat.timeZone = TimeZone.getTimeZone(it)
        }
        var timestamp: Long = 0
        try {
            val d: Date = simpleDateFormat.parse(date)
            timestamp = d.getTime() / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timestamp
    }

    /**
     * locale affects only the output, and parsing always uses the default locale; on a
     * ParseException the input comes back unchanged.
     */
    fun convertDate(date: String, from: String, to: String, locale: Locale? = null): String {
        var result = date


        if (locale != null) {
            val fromFormat = SimpleDateFormat(from)
            val toFormat = SimpleDateFormat(to, locale)

            try {
                result = toFormat.format(fromFormat.parse(date))
            } catch (e: ParseException) {
                Log.getStackTraceString(e)
            }
        } else {
            val fromFormat = SimpleDateFormat(from)
            val toFormat = SimpleDateFormat(to)

            try {
                result = toFormat.format(fromFormat.parse(date))
            } catch (e: ParseException) {
                Log.getStackTraceString(e)
            }

        }
        return result
    }

    /**
     * Takes seconds since midnight: 45000 gives 12 hours and 750 - 720 = 30 minutes, so "12:30".
     * Hours never wrap, so 90000 gives "25:00", and leftover seconds are dropped.
     */
    fun getHourBySecondsOfDay(seconds: Long): String {
        var hour = ""
        hour += DateManagement.addZeroIfItIsLessThanTen(TimeUnit.SECONDS.toHours(seconds))
        hour += ":" + DateManagement.addZeroIfItIsLessThanTen(
                TimeUnit.SECONDS.toMinutes(seconds)
                        - TimeUnit.SECONDS.toHours(seconds) * 60
        )
        return hour
    }

    /**
     * Always a 24-hour clock in the default zone, with English digits.
     */
    fun getHourByTimestamp(timestamp: Long): String {
        val formatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val date = Date(timestamp * 1000)
        return formatter.format(date)
    }

    fun getDateByCountryFromTimestamp(timestamp: Long, country: String): String {
        var simpleDateFormat: SimpleDateFormat
        // Unknown codes land in the else branch and get day first.
        when (country) {
            "US" -> {
                simpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
            }
            "KR", "KP", "JP", "IR", "CH" -> {
                simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
            }
            else -> {
                simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            }
        }
        val date = Date(timestamp * 1000)
        return simpleDateFormat.format(date)
    }

    /**
     * month is zero-based, as Calendar.set expects, and the time-of-day fields keep the current
     * time. The lenient Calendar rolls values over, so day 32 of month 0 prints as day 1 of month
     * 1.
     */
    fun getDateByCountryFromDayMonthYear(
            day: Int,
            month: Int,
            year: Int,
            country: String
    ): String {

        var simpleDateFormat: SimpleDateFormat
        when (country) {
            "US" -> {
                simpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
            }
            "KR", "KP", "JP", "IR", "CH" -> {
                simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
            }
            else -> {
                simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            }
        }
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        return simpleDateFormat.format(calendar.time)
    }

    fun getHourByCountryFromFormatHHmm(time: String, country: String): String {
        var hour = ""
        // "18:05" becomes "06:05" plus the locale's PM marker; input that convertDate can't parse
        // comes back unchanged.
        when (country) {
            "AU", "CA", "GB", "NZ", "PH", "US" -> {
                hour = convertDate(time, "HH:mm", "hh:mm a")
            }
            else -> {
                hour = time
            }
        }
        return hour
    }

    fun getHourByCountryFromTimestamp(timestamp: Long, country: String): String {
        var simpleDateFormat: SimpleDateFormat
        when (country) {
            "AU", "CA", "GB", "NZ", "PH", "US" -> {
                simpleDateFormat = SimpleDateFormat("hh:mm a")
            }
            else -> {
                simpleDateFormat = SimpleDateFormat("HH:mm")
            }
        }
        val date = Date(timestamp * 1000)
        return simpleDateFormat.format(date)
    }

    fun getDaybyFormatAndDaysAgo(format: String, daysAgo: Int, timezone: String?, locale: Locale?): String {
        val now = System.currentTimeMillis() / 1000
        // 1L makes the product Long, so a large daysAgo can't overflow Int; each day is exactly
        // 86400 seconds.
        val yesterday = now - 1L * daysAgo * 24 * 60 * 60
        return getDateByTimestampAndFormatAndTimezone(yesterday, format, timezone, locale)
    }

    fun getTimestampByDateAndCountry(
            date: String,
            country: String
    ): Long {
        val simpleDateFormat: SimpleDateFormat
        when (country) {
            "US" -> {
                simpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
            }
            "KR", "KP", "JP", "IR", "CH" -> {
                simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
            }
            else -> {
                simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            }
        }
        // Unlike the formatting methods, parsing here is fixed to UTC, so "01/02/1970" with US
        // gives 86400.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var timestamp: Long = 0
        try {
            val d: Date = simpleDateFormat.parse(date)
            timestamp = d.time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timestamp
    }

}
