package com.sysania.domain.api.gmaps.responses.getDirections

import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.ShotlRoute

/**
 * One route of a Directions answer: its legs, each with distance (metres), duration (seconds) and
 * start and end points.
 */
data class ResponseGetDirectionsRoutes(
    val legs: List<Leg>? = null
) {
    data class Leg(
        val distance: Value? = null,
        val duration: Value? = null,
        val start_location: Point? = null,
        val end_location: Point? = null
    )

    data class Value(val value: Int = 0, val text: String? = null)

    data class Point(val lat: Double = 0.0, val lng: Double = 0.0)
}

/**
 * The legs added up; minutes are rounded up to whole minutes.
 */
fun ResponseGetDirectionsRoutes.toDomain(): ShotlRoute {
    val legs = legs.orEmpty()
    val seconds = legs.sumOf { it.duration?.value ?: 0 }
    return ShotlRoute(
        points = legs.flatMap { leg -> listOfNotNull(leg.start_location, leg.end_location) }
            .map { MyLatLong(it.lat, it.lng) },
        meters = legs.sumOf { it.distance?.value ?: 0 },
        minutes = (seconds + 59) / 60
    )
}
