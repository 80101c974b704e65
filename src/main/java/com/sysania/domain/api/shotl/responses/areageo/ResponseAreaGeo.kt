package com.sysania.domain.api.shotl.responses.areageo

import com.google.gson.annotations.SerializedName

/**
 * Mirrors a GeoJSON feature collection; features is empty when the key is absent.
 */
data class ResponseAreaGeo(
  @SerializedName("type") val type: String? = null,
  @SerializedName("features") val features: List<ResponseGeoFeature> = listOf()
)
