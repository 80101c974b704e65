package com.sysania.domain.entities

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * A service area: its outline, centre, config and, once loaded, its bases (stops).
 */
data class Area(
    val id: String? = null,
    val name: String? = null,
    var config: AreaConfig? = null,
    val timezone: String? = null,
    val showStops: Boolean = false,
    val geoRef: List<LatLng> = listOf(),
    val center: ShotlLocation? = null,
    val subAreasColors: Map<String, String>? = null,
    var bases: List<Place> = listOf(),
) : Serializable
