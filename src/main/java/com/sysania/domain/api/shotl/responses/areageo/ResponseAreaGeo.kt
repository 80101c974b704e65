/*
 * Converts a parsed GeoJSON-style feature collection into a list of domain Area objects, one per
 * feature, in order. Coordinates arrive as [longitude, latitude] and are swapped into LatLng,
 * while properties supply the remaining fields.
 */
package com.sysania.domain.api.shotl.responses.areageo

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.orFalse

data class ResponseAreaGeo(
  @SerializedName("type") val type: String? = null,
  @SerializedName("features") val features: List<ResponseGeoFeature> = listOf()
)

fun ResponseAreaGeo.toDomain(): List<Area> = features.map { feature ->
  Area(
      id = feature.properties?.id,
      name = feature.properties?.name,
      showStops = orFalse(feature.properties?.showStops),
      geoRef = feature.geometry.run {
        // Missing geometry or coordinates give an empty outline rather than null.
        this?.coordinates?.map { LatLng(it[1], it[0]) } ?: listOf()
      },
      // Center comes as [longitude, latitude]; anything but a pair is ignored
      center = feature.run {
        properties?.center?.takeIf { it.size == 2 }?.run {
          ShotlLocation(this[1], this[0])
        }
      },
      subAreasColors = feature.properties?.subareas?.associateBy({ it.id }, { it.color })
  )
}
