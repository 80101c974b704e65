package com.sysania.domain.api.shotl.responses.areabases

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.orZero

/**
 * Mapped to a MARKER Place, with address used as its name.
 */
data class ResponseAreaBases(
    val id: String? = null,
    val area: String? = null,
    val subarea: String? = null,
    val loc: ResponseAreaBaseLoc? = null,
    val address: String? = null,
    val active: Boolean? = null
)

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
