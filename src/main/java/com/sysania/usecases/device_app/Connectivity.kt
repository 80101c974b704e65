/*
 * Reads the active network through the deprecated NetworkInfo API. isConnected only needs the
 * active network to be connected. isConnectedFast also rejects a mobile link whose subtype is in
 * slowMobileTypes. With no active network, both return false.
 */
package com.sysania.usecases.device_app

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/**
 * The device's active network: connected, and fast unless it is a 2G mobile link.
 */
object Connectivity {
    /**
     * These are the mobile subtypes that isConnectedFast treats as slow. Wi-Fi and other
     * non-mobile types never match them.
     */
    private val slowMobileTypes = setOf(
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN,
    )

    @Suppress("DEPRECATION")
    private fun networkInfo(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean = networkInfo(context)?.isConnected == true

    @Suppress("DEPRECATION")
    fun isConnectedFast(context: Context): Boolean {
        val info = networkInfo(context) ?: return false
        return info.isConnected &&
            !(info.type == ConnectivityManager.TYPE_MOBILE && info.subtype in slowMobileTypes)
    }
}
