package com.sysania.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.sysania.utils.injection.DependencyProviderUtils
import kotlin.concurrent.thread

interface OnAddressCalculated {
    fun addressCalculated(address: Address?)
}

/**
 * Looks up the address of a point with Android's Geocoder off the main thread, and hands it to the
 * listener on the main thread unless cancelled first. No address, or a failed lookup, gives null.
 */
class ReverseGeocodeLookupTask(
    private val context: Context,
    private val latLng: LatLng,
    private val listener: OnAddressCalculated,
) {
    @Volatile
    private var cancelled = false

    fun execute() {
        thread {
            val address = try {
                Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            DependencyProviderUtils.provideHandler().post {
                if (!cancelled) listener.addressCalculated(address)
            }
        }
    }

    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        cancelled = true
        return true
    }
}
