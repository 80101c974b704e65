/*
 * Holds the origin, destination, integer type and API key as one value.
 */
package com.sysania.domain.entities.directions

data class DirectionsParams(
    val origin: String,
    val destination: String,
    val type: Int,
    val apiKey: String
)
