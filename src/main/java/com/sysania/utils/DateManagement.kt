/*
 * Date arithmetic helpers on the device's default time zone via Calendar.getInstance, mixing
 * second-based values (isToday, getTimeWithoutHours, nowInTimestamp) with millisecond-based ones
 * (daysBetween); DateConverter uses the padding helper for hour strings.
 */
package com.sysania.utils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object DateManagement {
    private fun getCalendar(date: Date): Calendar {
        val cal = Calendar.getInstance()
        cal.time = date
        return cal
    }

    /**
     * Any value below ten gets the prefix, so 7 gives "07" and negatives get it too.
     */
    fun addZeroIfItIsLessThanTen(number: Long): String {
        return if (number < 10) {
            "0$number"
        } else number.toString()
    }

    fun isToday(timestamp: Long): Boolean {
        val currentTimestamp = getTimeWithoutHours()
        val currentDate = Date()
        val dateSource = Date()
        currentDate.time = currentTimestamp
        dateSource.time = timestamp
        // Both values are seconds; putting them in Date as milliseconds keeps their order, so this
        // tests local midnight <= timestamp < midnight + 86400.
        return (!dateSource.before(currentDate)) && timestamp < currentTimestamp + TimeUnit.DAYS.toSeconds(1)
    }

    fun getTimeWithoutHours(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        return calendar.timeInMillis / 1000
    }

    val nowInTimestamp: Long
        get() = System.currentTimeMillis() / 1000

    fun getDiffYears(first: Date, last: Date): Int {
        val a: Calendar
        val b: Calendar
        a = getCalendar(first)
        b = getCalendar(last)
        val diff = b[Calendar.YEAR] - a[Calendar.YEAR]
        // Counts whole years: 2000-06-15 to 2020-06-14 gives 20, then the earlier day of month
        // lowers it to 19.
        return if (a[Calendar.MONTH] > b[Calendar.MONTH] ||
            a[Calendar.MONTH] == b[Calendar.MONTH] && a[Calendar.DATE] > b[Calendar.DATE]
        ) {
            diff - 1
        } else diff
    }

    /**
     * Returns number of days between the given dates.
     */
    fun daysBetween(startDate: Long, endDate: Long): Long {
        // Inputs are milliseconds, and the result truncates toward zero: 36 hours gives 1, and an
        // end before the start gives a negative count.
        return TimeUnit.MILLISECONDS.toDays(endDate - startDate)
    }

    fun daysBetween(startDate: Calendar, endDate: Calendar): Long {
        val endL: Long = endDate.timeInMillis
        val startL: Long = startDate.timeInMillis
        return TimeUnit.MILLISECONDS.toDays(endL - startL)
    }

    //Get format dd/MM/yyyy from three int variables (month is zero-based)
    fun getDateReformatted(day: Int, month: Int, year: Int): StringBuilder {
        // Pads the day and the displayed month separately, so (5, 10, 1999) gives "05/11/1999".
        val dob: StringBuilder = java.lang.StringBuilder()
        if (day < 10 && month + 1 < 10) {
            dob.append("0").append(day).append("/").append("0").append(month + 1).append("/")
                .append(year)
        } else if (day < 10 && month + 1 >= 10) {
            dob.append("0").append(day).append("/").append(month + 1).append("/").append(year)
        } else if (day >= 10 && month + 1 < 10) {
            dob.append(day).append("/").append("0").append(month + 1).append("/").append(year)
        } else {
            dob.append(day).append("/").append(month + 1).append("/").append(year)
        }
        return dob
    }
}
