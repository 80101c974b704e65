/*
 * Reports whether the device's GPS location provider is enabled, by asking the LocationManager
 * system service obtained from the given Context.
 */
package com.sysania.data.repository

import android.content.Context
import android.location.LocationManager

interface IDeviceRepository {
    fun isGPSEnabled(context: Context): Boolean
}

class DeviceRepository : IDeviceRepository {
    override fun isGPSEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
