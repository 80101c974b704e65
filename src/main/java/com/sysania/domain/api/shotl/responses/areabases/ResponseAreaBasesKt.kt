package com.sysania.domain.api.shotl.responses.areabases

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.orZero

/**
 * Always a MARKER, with subarea (not area) as its area; absent loc or coordinates fall
 * back via orZero.
 */
fun ResponseAreaBases.toDomain(): Place {
    return Place(
        id = id,
        type = "MARKER",
        name = address,
        location = ShotlLocation(
            latitude = loc?.latitude.orZero(),
            longitude = loc?.longitude.orZero()
        ),
        subAreaId = subarea
    )
}
