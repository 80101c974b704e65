/*
 * Coordinate pair that GeneralBodyLatLngPlace nests as its location field.
 */
package com.sysania.domain.api.shotl.bodies.location

data class GeneralBodyLatitudeLongitude(
    val latitude: Double,
    val longitude: Double
)
