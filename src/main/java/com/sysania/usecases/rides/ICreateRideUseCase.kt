/*
 * Declares the operations for editing a single draft Ride: its pickup and dropoff points with
 * addresses, its passenger counts and fare types, and the pickup, dropoff and possible area ids
 * the ride may belong to.
 */
package com.sysania.usecases.rides

import com.google.android.gms.maps.model.LatLng
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.Ride

/**
 * Builds the one draft ride of the main map: its pickup and dropoff, passengers and areas.
 */
interface ICreateRideUseCase {
    fun setNewRide(newRide: Ride)
    fun getNewRide(): Ride
    fun setDesiredPickupPoint(location: LatLng, addr: String)
    fun removeDesiredPickupPoint()
    fun setDesiredDropoffPoint(location: LatLng, addr: String)
    fun setPassengers(passengersSelecteds: Int)
    fun setPassengersFareTypeCount(passengersFareType: Map<String, PassengerFareType>)
    fun setPickupAreaIds(areasSelectedsIds: List<String>)
    fun getPickupAreaIds(): List<String>
    fun isAnyAreaDropoffEqualToAreaPickup(possiblesDropoffAreas: List<String>): Boolean
    fun setDropoffAreasId(dropoffAreasId: List<String>)
    fun setAreaOfRide(area: Area?)
    fun calculatePossiblesAreasOfRide()
    fun getPossiblesAreasOfRide(): List<String>
}
