// Stand-in for Google Play services' fused location provider: answers from Android's own
// LocationManager (GPS and network providers), which a test host can be given locations for.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient

fun interface LocationListener {
    fun onLocationChanged(location: Location)
}

class LocationRequest {
    var interval: Long = 0
    var fastestInterval: Long = 0
    var priority: Int = PRIORITY_HIGH_ACCURACY

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
    }
}

@SuppressLint("MissingPermission")
class FusedLocationProviderApi {
    private val registered = mutableMapOf<LocationListener, android.location.LocationListener>()

    private fun GoogleApiClient?.locationManager(): LocationManager? =
        this?.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    private fun LocationManager.providers() =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { allProviders.contains(it) }

    fun getLastLocation(client: GoogleApiClient?): Location? {
        val manager = client.locationManager() ?: return null
        return manager.providers().mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }

    fun requestLocationUpdates(client: GoogleApiClient?, request: LocationRequest?, listener: LocationListener) {
        val manager = client.locationManager() ?: return
        val androidListener = registered.getOrPut(listener) { android.location.LocationListener { listener.onLocationChanged(it) } }
        manager.providers().forEach {
            // Only the interval is passed on; priority and fastestInterval are ignored here,
            // unlike the fused provider, which uses them to choose sources and limit the update
            // rate.
            manager.requestLocationUpdates(it, request?.interval ?: 0, 0f, androidListener, Looper.getMainLooper())
        }
    }

    fun removeLocationUpdates(client: GoogleApiClient?, listener: LocationListener) {
        registered.remove(listener)?.let { client.locationManager()?.removeUpdates(it) }
    }
}

object LocationServices {
    @JvmField val API = Api()
    @JvmField val FusedLocationApi = FusedLocationProviderApi()
}
