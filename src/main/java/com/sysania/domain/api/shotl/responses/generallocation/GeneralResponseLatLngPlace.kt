/*
 * Pairs a nullable name with nullable coordinates, both defaulting to null.
 */
package com.sysania.domain.api.shotl.responses.generallocation

data class GeneralResponseLatLngPlace (
    val name : String? = null,
    val location: GeneralResponseCoordinates? = null
)
