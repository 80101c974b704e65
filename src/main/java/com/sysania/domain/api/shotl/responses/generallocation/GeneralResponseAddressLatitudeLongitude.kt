package com.sysania.domain.api.shotl.responses.generallocation

/**
 * Every field may be null, so a place may come without its address or coordinates.
 */
data class GeneralResponseAddressLatitudeLongitude(
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
