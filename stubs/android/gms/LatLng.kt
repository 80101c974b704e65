// Stand-in for Google Play services' map coordinates (the maps renderer can't be had here).
package com.google.android.gms.maps.model

import java.io.Serializable

data class LatLng(val latitude: Double, val longitude: Double) : Serializable
