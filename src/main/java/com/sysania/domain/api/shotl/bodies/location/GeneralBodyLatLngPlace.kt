package com.sysania.domain.api.shotl.bodies.location

import com.sysania.domain.entities.ShotlLocation

/**
 * A place as requests carry it: its name (address) and location.
 */
data class GeneralBodyLatLngPlace(
    val name: String?,
    val location: GeneralBodyLatitudeLongitude
) {
    constructor(location: ShotlLocation) : this(
        location.addr,
        GeneralBodyLatitudeLongitude(location.latitude, location.longitude)
    )
}
