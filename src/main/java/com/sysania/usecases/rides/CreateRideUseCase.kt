/*
 * Holds one Ride under construction and edits it in place as pickup and dropoff points, passenger
 * counts, fare types and areas are chosen. Getters hand back the same Ride and lists, not copies.
 * calculatePossiblesAreasOfRide reads the pickup and dropoff area ids, so it belongs after both
 * are set.
 */
package com.sysania.usecases.rides

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.toPassengerFareTypeCount
import com.google.android.gms.maps.model.LatLng

class CreateRideUseCase: ICreateRideUseCase {

    private val TAG = "CreateRideUseCase"

    /**
     * Starts as an empty Ride; after setNewRide swaps it, every setter changes the new object.
     */
    private var newRide = Ride()

    override fun setNewRide(newRide: Ride) {
        this.newRide = newRide
    }

    override fun getNewRide(): Ride {
        return newRide
    }

    override fun setDesiredPickupPoint(location: LatLng, addr: String){
        newRide.desiredPickupLocation = ShotlLocation(location,addr)
    }

    override fun removeDesiredPickupPoint(){
        newRide.desiredPickupLocation = null
    }

    override fun setDesiredDropoffPoint(location: LatLng, addr: String){
        newRide.desiredDropoffLocation = ShotlLocation(
            location,
            addr
        )
    }

    override fun setPassengers(passengersSelecteds: Int) {
        newRide.passengers = passengersSelecteds
    }

    override fun setPassengersFareTypeCount(passengersFareType: Map<String, PassengerFareType>) {
        newRide.passengersFareTypesCount = passengersFareType.toPassengerFareTypeCount()
    }

    override fun setPickupAreaIds(areasSelectedsIds: List<String>) {
        newRide.multiareaProperties.pickupAreas = areasSelectedsIds
    }

    override fun getPickupAreaIds(): List<String> {
        return newRide.multiareaProperties.pickupAreas
    }

    override fun isAnyAreaDropoffEqualToAreaPickup(possiblesDropoffAreas: List<String>): Boolean {
        // True when any candidate dropoff id is also a pickup id; an empty candidate list gives
        // false.
        return possiblesDropoffAreas.any {newRide.multiareaProperties.pickupAreas.contains(it) }
    }

    override fun setDropoffAreasId(dropoffAreasId: List<String>) {
        newRide.multiareaProperties.dropoffAreas = dropoffAreasId
    }

    override fun setAreaOfRide(area: Area?) {
        newRide.area = area
    }

    override fun calculatePossiblesAreasOfRide() {

        // A fresh list on each call, so repeated calls don't pile up old results.
        newRide.multiareaProperties.possiblesAreas = mutableListOf()

        // A single pickup area wins even if dropoff differs: pickup [A] with dropoff [B, C] gives
        // [A]. Only with zero or several pickup areas does a single dropoff area decide.
        if(newRide.multiareaProperties.pickupAreas.size == 1){
            newRide.multiareaProperties.possiblesAreas.add(newRide.multiareaProperties.pickupAreas[0])
        }else if(newRide.multiareaProperties.dropoffAreas.size == 1){
            newRide.multiareaProperties.possiblesAreas.add(newRide.multiareaProperties.dropoffAreas[0])
        }else{
            // Otherwise the shared ids in pickup order: pickup [A, B, C] with dropoff [C, A] gives
            // [A, C]; nothing shared leaves it empty.
            newRide.multiareaProperties.possiblesAreas.addAll(
                newRide.multiareaProperties.pickupAreas.intersect(newRide.multiareaProperties.dropoffAreas).toMutableList()
            )
        }

    }

    override fun getPossiblesAreasOfRide(): List<String> {
        return newRide.multiareaProperties.possiblesAreas
    }
}
