/*
 * Snapshots locale, country, language and time zone offset once, at construction, from the given
 * context; later configuration changes are not seen. The time zone comes from
 * Info.Internationalization, which reads ShotlApp.context rather than the context passed here.
 */
package com.sysania.utils

import android.content.Context
import android.os.Build

import java.util.Locale

class Internationalization (context: Context){

    val locale: Locale
    val country: String
    val language: String
    val timezone: String

    init {

        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            context.resources?.configuration?.locales?.get(0)!!

        } else @Suppress("DEPRECATION") context.resources?.configuration?.locale!!

        country = getCountryCode(locale.toString())
        language = Locale.getDefault().language

        // Device offset, e.g. "GMT+2" or "GMT+5:30".
        timezone = Info.Internationalization().getTimezone()

    }

    private fun getCountryCode(country: String): String {

        // Falls back to "US" when the locale string has no country part.
        var location = country.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        return try {

            location[1]

        } catch (e: Exception) {

            return "US"

        }
    }


}
