package com.sysania.domain.api.shotl.responses.SearchPlaces

import com.sysania.domain.api.shotl.responses.generallocation.GeneralResponseCoordinatesType

/**
 * Every field is nullable with a null default, so mapping must cope with missing values.
 */
data class ResponseSearchPlacesDataPlaces(
    val id: String? = null,
    val type: String? = null,
    val name: String? = null,
    val addr: String? = null,
    val geo: GeneralResponseCoordinatesType? = null
)
