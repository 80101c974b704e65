/*
 * Holds a latitude and longitude pair; both default to 0.0, never null.
 */
package com.sysania.domain.api.shotl.responses.generallocation

data class GeneralResponseCoordinates (
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
)
