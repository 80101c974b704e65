/*
 * Reads app version, device, locale and time zone details from Android system services and formats
 * them as request header values. Every method reaches the context through ShotlApp.context, which
 * must be set before any call or the !! throws a NullPointerException. Header combines the other
 * nested classes: userAgent builds new App and Device instances on each call, so package info is
 * queried afresh every time. Device and Internationalization take their property values once, when
 * an instance is constructed.
 */
package com.sysania.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import com.onesignal.OneSignal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class Info {

    class App {

        /**
         * Returns the versionName from the manifest, or an empty string when the package lookup
         * throws NameNotFoundException.
         */
        fun versionName(): String {
            var versionName: String = ""

            try {
                val pInfo: PackageInfo = ShotlApp.context!!.packageManager.getPackageInfo(ShotlApp.context!!.packageName, 0)
                versionName = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionName
        }

        fun compilation(): String {
            var content: String = ""

            try {
                val packageInfo = ShotlApp.context!!.packageManager.getPackageInfo(ShotlApp.context!!.packageName, 0)
                // API 28 and newer use the long version code; older releases only have the int
                // field. A versionCode of 42 yields "42", and a failed lookup yields "".
                if (Build.VERSION.SDK_INT >= 28) {
                   content+= packageInfo.longVersionCode.toString()
                } else {
                    content+= packageInfo.versionCode.toString()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return content
        }

        /**
         * Unlike compilation, always reads the int versionCode whatever the API level, returning 0
         * when the lookup fails.
         */
        fun versionCode(): Int {
            return try {
                val packageInfo = ShotlApp.context!!.packageManager.getPackageInfo(ShotlApp.context!!.packageName, 0)
                packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }
        }

    }

    class Device{

        val osVersion : String = Build.VERSION.RELEASE
        val api: Int = Build.VERSION.SDK_INT
        val model : String = Build.MODEL
        val manufacturer : String = Build.MANUFACTURER
        val name : String = Build.DEVICE
        val playerId : String? = OneSignal.getDeviceState()?.userId

        fun id(): String =  Settings.Secure.getString(ShotlApp.context!!.contentResolver, Settings.Secure.ANDROID_ID)

    }

     class Header {

         val shotlPassengerApp = FlavorManagement.getInstance().config.app.passengerApp

         fun userAgent(): String =
                 "${FlavorManagement.getInstance().config.app.passengerApp}/${App().versionName()} (${
                     ShotlApp.context!!.packageName}; ${
                            App().compilation()}) android/${
                            Device().osVersion }(${
                            Device().api }) ${
                            Device().model }/${
                            Device().manufacturer} okhttp3/4.5.0"

         //es-US
         fun acceptanceLanguage(): String = "${Internationalization().language}-${Internationalization().country()}"

         fun authorization(session: String): String = "Bearer $session"

     }

    class Internationalization{

        fun locale(): Locale {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the first entry of the configuration's locale list is used; before
                // that, the single deprecated locale field.
                return ShotlApp.context!!.resources?.configuration?.locales?.get(0)!!
            } else {
                @Suppress("DEPRECATION")
                return ShotlApp.context!!.resources?.configuration?.locale!!
            }
        }

        fun country(): String =  getCountryCode(locale().toString())
        /**
         * Taken from the JVM default locale when the instance is built, while country() reads the
         * resources configuration, so the two can disagree.
         */
        val language: String = Locale.getDefault().language

        fun getTimezone(): String {
            val tz: TimeZone = TimeZone.getTimeZone("GMT")
            val c: Calendar = Calendar.getInstance(tz, Locale.getDefault())
            // This formatter keeps the default time zone, so the printed offset is the device's;
            // the GMT zone on the calendar does not affect formatting c.time. For "-0300" the
            // result is "GMT-3".
            val simpleDate = SimpleDateFormat("Z")

            // Hours without their leading zero, minutes only when not zero: "+0200" becomes "GMT+2",
            // "+0530" "GMT+5:30", "+1000" "GMT+10".
            return "GMT" + simpleDate.format(c.time).replace(Regex("([+-])0?(\\d+)(\\d\\d)")) {
                it.groupValues.let { (_, sign, hours, minutes) -> sign + hours + if (minutes == "00") "" else ":$minutes" }
            }
        }


        private fun getCountryCode(country: String): String {

            // "es_US" splits into ["es", "US"] and gives "US"; "es" alone has no second element,
            // the index access throws, and the fallback is "US".
            var location = country.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            return try {

                location[1]

            } catch (e: Exception) {

                return "US"

            }
        }

    }

}
