/*
 * Geometry of one feature, where each coordinate array holds longitude first, then latitude.
 */
package com.sysania.domain.api.shotl.responses.areageo

import com.google.gson.annotations.SerializedName

data class ResponseGeoGeometry(
    @SerializedName("type") val type: String? = null,
    @SerializedName("coordinates") val coordinates: List<Array<Double>>? = null
)
