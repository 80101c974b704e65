/*
 * Same fields and defaults as GeneralResponseLatLngPlace: a nullable name and nullable
 * coordinates.
 */
package com.sysania.domain.api.shotl.responses.generallocation

data class GeneralResponseNameCoordinates (
    val name : String? = null,
    val location: GeneralResponseCoordinates? = null
)
