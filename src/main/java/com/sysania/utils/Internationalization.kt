package com.sysania.utils

import android.content.Context
import android.os.Build

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class Internationalization (context: Context){

    val locale: Locale
    val country: String
    val language: String
    val timezone: String

    /**
     * All four values are read once here and do not follow later locale or zone changes.
     */
    init {

        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            context.resources?.configuration?.locales?.get(0)!!

        } else @Suppress("DEPRECATION") context.resources?.configuration?.locale!!

        country = getCountryCode(locale.toString())
        language = Locale.getDefault().language

        val tz: TimeZone = TimeZone.getTimeZone("GMT")
        val c: Calendar = Calendar.getInstance(tz, Locale.getDefault())
        val simpleDate = SimpleDateFormat("Z")

        // Device offset, hours without their leading zero and minutes only when not zero: "+0200"
        // becomes "GMT+2", "+0530" "GMT+5:30".
        timezone = "GMT" + simpleDate.format(c.time).replace(Regex("([+-])0?(\\d+)(\\d\\d)")) {
            it.groupValues.let { (_, sign, hours, minutes) -> sign + hours + if (minutes == "00") "" else ":$minutes" }
        }

    }

    private fun getCountryCode(country: String): String {

        var location = country.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        return try {

            location[1]

        } catch (e: Exception) {

            // Used when the locale string has no country part, e.g. "es".
            return "US"

        }
    }


}
