/*
 * Checks DateConverter's conversions between epoch seconds and text in a named zone and locale,
 * DateManagement's day bounds and Info.Internationalization's GMT offset. A pattern or style that
 * can't be used gives an empty string; text that doesn't parse gives 0 or comes back unchanged.
 */
package com.sysania.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.DateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Ride times arrive in seconds and are shown in the area's time zone. */
class DateConverterTest {

    private val ts = 1700000000L // 2023-11-14 22:13:20 UTC

    @Test
    fun formatsSecondsInTheGivenZone() {
        // Madrid is UTC+1 in November, so ts shows as 23:13; Tokyo is UTC+9, so it shows as 07:13
        // on Wednesday the 15th.
        assertEquals("20231114 23:13", DateConverter.getDateByTimestampAndFormatAndTimezone(ts, "yyyyMMdd HH:mm", "Europe/Madrid"))
        assertEquals("Wed 07:13", DateConverter.getDateByTimestampAndFormatAndTimezone(ts, "EEE HH:mm", "Asia/Tokyo", Locale.ENGLISH))
        // q is no pattern letter, so the result is empty rather than an exception.
        assertEquals("", DateConverter.getDateByTimestampAndFormatAndTimezone(ts, "yyyy qq", "UTC"))
    }

    @Test
    fun arabicLocaleKeepsLatinDigits() {
        // Digits stay 0 to 9 under an Arabic locale.
        assertEquals("23:13", DateConverter.getDateByTimestampAndFormatAndTimezone(ts, "HH:mm", "Europe/Madrid", Locale("ar", "SA")))
    }

    @Test
    fun dateAndHourInTheAreaZoneGoBackToTheSameDay() {
        val t = DateConverter.getTimestampByDateAndFormatAndTimezone("20231114 23:13", "yyyyMMdd HH:mm", "Europe/Madrid")
        // The text has no seconds, so it parses to 23:13:00 in Madrid, 20 seconds before ts.
        assertEquals(ts - 20, t)
        assertEquals("20231114", DateConverter.getDateByTimestampAndFormatAndTimezone(t, "yyyyMMdd", "Europe/Madrid"))
        assertEquals(0L, DateConverter.getTimestampByDateAndFormatAndTimezone("14/11/2023", "yyyyMMdd HH:mm", "UTC"))
    }

    @Test
    fun todayRunsFromThisMidnightToTheNext() {
        val midnight = DateManagement.getTimeWithoutHours()
        assertTrue(DateManagement.isToday(midnight))
        // Times are in seconds: midnight - 1 falls on yesterday and midnight plus a day on
        // tomorrow.
        assertFalse(DateManagement.isToday(midnight - 1))
        assertFalse(DateManagement.isToday(midnight + TimeUnit.DAYS.toSeconds(1)))
    }

    @Test
    fun theDeviceOffsetIsHoursAndMinutesPastGmt() {
        val zone = TimeZone.getDefault()
        try {
            // Hours print with no leading zero, and minutes only when they are not zero.
            assertEquals(listOf("GMT+5:30", "GMT+10", "GMT+0", "GMT-3"), listOf("Asia/Kolkata", "Australia/Brisbane", "UTC", "America/Sao_Paulo").map {
                TimeZone.setDefault(TimeZone.getTimeZone(it))
                Info.Internationalization().getTimezone()
            })
        } finally {
            // Restores the default zone so the zones set here don't leak into later tests in the
            // same JVM.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun secondsOfTheDayBecomeHoursAndMinutes() {
        assertEquals("00:00", DateConverter.getHourBySecondsOfDay(0))
        // 3725 s is 1 h 2 min 5 s; the seconds are dropped.
        assertEquals("01:02", DateConverter.getHourBySecondsOfDay(3725))
        assertEquals("23:59", DateConverter.getHourBySecondsOfDay(86399))
    }

    @Test
    fun dateStyleUsesLocaleAndZone() {
        assertEquals(
            "Wednesday, November 15, 2023",
            DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(ts, DateFormat.FULL, Locale.ENGLISH, "Asia/Tokyo")
        )
        // 9 is no DateFormat style.
        assertEquals("", DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(ts, 9, Locale.ENGLISH, "UTC"))
    }

    @Test
    fun convertDateChangesPatternAndKeepsUnparsableText() {
        assertEquals("2023-11-15", DateConverter.convertDate("20231115", "yyyyMMdd", "yyyy-MM-dd"))
        assertEquals("miércoles 15", DateConverter.convertDate("20231115", "yyyyMMdd", "EEEE d", Locale("es")))
        assertEquals("tomorrow", DateConverter.convertDate("tomorrow", "yyyyMMdd", "yyyy-MM-dd"))
    }
}
