/*
 * One feature of the area collection, pairing outline geometry with properties; either may be null
 * after parsing.
 */
package com.sysania.domain.api.shotl.responses.areageo

import com.google.gson.annotations.SerializedName

data class ResponseGeoFeature(
    @SerializedName("type") val type: String? = null,
    @SerializedName("geometry") val geometry: ResponseGeoGeometry? = null,
    @SerializedName("properties") val properties: ResponseAreaProperties? = null
)
