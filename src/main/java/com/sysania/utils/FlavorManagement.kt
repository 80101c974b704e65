package com.sysania.utils

import android.content.Context
import android.content.pm.ApplicationInfo

enum class Flavor(val passengerApp: String) {
    DEFAULT("passenger"),
    CITYLINK("citylink"),
    ITOCHU("itochu"),
}

/**
 * The flavor the app runs as, and its config. Set up once by the Application, before the first
 * read of the config.
 */
class FlavorManagement private constructor(private val flavor: Flavor, private val debug: Boolean) {

    class App(val passengerApp: String)

    /**
     * directionsUrl is where route directions are asked for; a local environment points it at
     * the same machine as the API.
     */
    class Config(var apiUrlV2: String, val app: App, var directionsUrl: String = "https://maps.googleapis.com/")

    val config = Config(Environments.APIV2.PRO.url, App(flavor.passengerApp))

    fun isDebug(): Boolean = debug

    fun isFlavor(f: Flavor): Boolean = flavor == f

    companion object {
        private var flavorManagement: FlavorManagement? = null

        fun init(context: Context, flavor: Flavor) {
            val debug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            flavorManagement = FlavorManagement(flavor, debug)
        }

        fun getInstance(): FlavorManagement =
            flavorManagement ?: throw IllegalStateException("FlavorManagement is not initialised")

        val instance: FlavorManagement
            @JvmName("instance") get() = getInstance()
    }
}
