package com.sysania.domain.entities

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * A point with its address; stopId is set when the point is a stop of the service.
 */
class ShotlLocation(
    var addr: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var stopId: String? = null,
) : Serializable {

    constructor(latitude: Double, longitude: Double) : this(null, latitude, longitude)

    constructor(latLng: LatLng, addr: String) : this(addr, latLng.latitude, latLng.longitude)

    constructor(location: Location) : this(null, location.latitude, location.longitude)

    val locationLatLng: LatLng
        get() = LatLng(latitude, longitude)
}
