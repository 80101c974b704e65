/*
 * Mutable Serializable holders grouping a ride's schedule, area and vehicle data. Every field has
 * a default, so each holder can be built with no arguments.
 */
package com.sysania.domain.entities

import java.io.Serializable

class ScheduleRideProperties(
    var isAvailable: Boolean = false,
    var isRoundTrip: Boolean = false,
    var desiredPickupTime: Long = 0,
    var positionListHourTimeRange: Int = 0,
    var longDay: String? = null,
) : Serializable

/**
 * possiblesAreas alone is a MutableList, so it can be changed in place. The other lists are
 * replaced whole.
 */
class MultiareaProperties(
    var pickupAreas: List<String> = listOf(),
    var dropoffAreas: List<String> = listOf(),
    var possiblesAreas: MutableList<String> = mutableListOf(),
) : Serializable

class VehiclesProperties(
    var myVehicle: Vehicle? = null,
    var otherVehicles: List<Vehicle> = listOf(),
) : Serializable

class Vehicle(
    var id: String? = null,
    var driver: String? = null,
    var model: String? = null,
    var currentLocation: ShotlLocation? = null,
    var route: List<Stop> = listOf(),
) : Serializable
