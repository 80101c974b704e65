package com.sysania.domain.entities.favorites

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

/**
 * Keeps order and size; each favorite becomes a Place typed "FAVORITE" under its own name.
 */
fun List<MyFavorite>.mapToPlace(): List<Place> {
    return this.map {
        Place(
            id = it.id,
            type = "FAVORITE",
            name = it.name,
            location = ShotlLocation(
                addr = it.address,
                latitude = it.location.latitude,
                longitude = it.location.longitude
            )
        )
    }
}
