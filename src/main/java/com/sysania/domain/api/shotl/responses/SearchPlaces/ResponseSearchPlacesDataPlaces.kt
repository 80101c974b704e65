/*
 * Converts a search-place response into a domain Place, choosing a stop or searcher type label by
 * the favorite flag and building a ShotlLocation from the coordinates.
 */
package com.sysania.domain.api.shotl.responses.SearchPlaces

import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinatesType
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

data class ResponseSearchPlacesDataPlaces(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val addr: String? = null,
    val geo: GeneralResponseCoordinatesType? = null
)

private const val stop = "stop"
private const val addressNotFound = "Address not found"
private const val minCoordinates = 2

fun ResponseSearchPlacesDataPlaces.toDomain(favorite: Boolean): Place {
    // Exactly two coordinates are required, read as latitude then longitude; otherwise a default
    // Place() is returned.
    return if (geo?.coordinates != null && geo.coordinates.size == minCoordinates) Place(
        id = id.orEmpty(),
        type = if (favorite) {
            // Only the exact type "stop" picks the stop labels; null or other values get the
            // searcher labels.
            if (type == stop) "STOP_FAVORITES" else "SEARCHER_FAVORITES"
        } else {
            if (type == stop) "STOP" else "SEARCHER"
        },
        name = name,
        location = ShotlLocation(
            addr = addr ?: addressNotFound,
            latitude = geo.coordinates[0].toDouble(), longitude = geo.coordinates[1].toDouble()
        )
    ) else Place()
}
