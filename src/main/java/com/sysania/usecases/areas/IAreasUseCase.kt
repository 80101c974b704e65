package com.sysania.usecases.areas

import com.google.android.gms.maps.model.LatLng
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation

/**
 * The service areas known to the main map, with their bases, and which of them lie at the place
 * the map looks at.
 */
interface IAreasUseCase {
    val areas: List<Area>
    fun setAreas(areas: List<Area>)
    fun calculateNearestAreas(location: LatLng)
    fun getAreaIdsAt(location: LatLng): List<String>
    fun wantToPrintNearAreas(desiredPickupSelected: Boolean, ride: Ride): List<Area>
    fun setBasesOfArea(area: Area, bases: List<Place>)
    fun getAreaById(id: String): Area?
    fun wantToPrintCenterPins(): List<ShotlLocation>?
    fun disableBasesThatTheyAreNotOfTheseAreas(ids: List<String>)
    fun overrideArea(area: Area)
}

class AreasUseCase : IAreasUseCase {
    override var areas: List<Area> = listOf()
        private set
    private var nearestAreas: List<Area> = listOf()
    private var printedAreaIds: Set<String?> = setOf()

    override fun setAreas(areas: List<Area>) {
        this.areas = areas
        printedAreaIds = setOf()
    }

    /** The areas whose outline holds the location. */
    override fun calculateNearestAreas(location: LatLng) {
        nearestAreas = areas.filter { it.geoRef.surrounds(location) }
    }

    /** The ids of the areas whose outline holds the location. */
    override fun getAreaIdsAt(location: LatLng): List<String> = areas.filter { it.geoRef.surrounds(location) }.mapNotNull { it.id }

    /**
     * The areas at the map's location that are not drawn yet; once the pickup is set, only the
     * pickup's areas, since the dropoff must lie in one of them.
     */
    override fun wantToPrintNearAreas(desiredPickupSelected: Boolean, ride: Ride): List<Area> {
        val candidates = if (desiredPickupSelected)
            nearestAreas.filter { it.id in ride.multiareaProperties.pickupAreas } else nearestAreas
        val toPrint = candidates.filter { it.id !in printedAreaIds }
        printedAreaIds = printedAreaIds + toPrint.map { it.id }
        return toPrint
    }

    override fun setBasesOfArea(area: Area, bases: List<Place>) {
        getAreaById(area.id.orEmpty())?.bases = bases
    }

    override fun getAreaById(id: String): Area? = areas.firstOrNull { it.id == id }

    override fun wantToPrintCenterPins(): List<ShotlLocation>? = areas.mapNotNull { it.center }.ifEmpty { null }

    override fun disableBasesThatTheyAreNotOfTheseAreas(ids: List<String>) {
        areas.forEach { area -> area.bases.forEach { it.enabled = area.id in ids } }
    }

    /** Puts the newer copy of an area in place of the one with its id, keeping the bases known. */
    override fun overrideArea(area: Area) {
        areas = areas.map { if (it.id == area.id) area.also { new -> if (new.bases.isEmpty()) new.bases = it.bases } else it }
    }

    /** Ray casting: a point is inside when a ray from it crosses the outline an odd number of times. */
    private fun List<LatLng>.surrounds(point: LatLng): Boolean {
        var inside = false
        for (i in indices) {
            val a = this[i]
            val b = this[(i + size - 1) % size]
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude) &&
                point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) inside = !inside
        }
        return inside
    }
}
