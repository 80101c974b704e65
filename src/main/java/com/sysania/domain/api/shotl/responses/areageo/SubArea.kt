/*
 * Color and id of one subarea, used to build an id-to-color map.
 */
package com.sysania.domain.api.shotl.responses.areageo

import com.google.gson.annotations.SerializedName

data class SubArea(
  @SerializedName("color")
  val color: String,
  @SerializedName("id")
  val id: String
)
