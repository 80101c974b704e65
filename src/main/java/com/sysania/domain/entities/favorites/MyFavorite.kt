package com.sysania.domain.entities.favorites

import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class MyFavorite(
    val id: String = "",
    val name: String = "",
    val address: String = "",
    val location: MyLatLong = MyLatLong()
)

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
