/*
 * Holds a type string and a list of doubles, both nullable with null defaults.
 */
package com.sysania.domain.api.shotl.responses.generallocation

data class GeneralResponseCoordinatesType (
    val type: String?= null,
    val coordinates: List<Double>?= null
)
