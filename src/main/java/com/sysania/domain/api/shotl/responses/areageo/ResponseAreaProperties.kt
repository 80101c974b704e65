/*
 * Gson-mapped properties of one area feature, where center is a [longitude, latitude] array and
 * subareas give colors keyed by id.
 */
package com.sysania.domain.api.shotl.responses.areageo

import com.google.gson.annotations.SerializedName

data class ResponseAreaProperties(
  @SerializedName("id") val id: String? = null,
  @SerializedName("name") val name: String? = null,
  @SerializedName("center") val center: Array<Double>? = null,
  @SerializedName("show_stops") val showStops: Boolean? = null,
  @SerializedName("subareas") val subareas: List<SubArea>? = listOf()
)
