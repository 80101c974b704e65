/*
 * Declares the contract for building a set of scheduled rides. Shared trip details are set once,
 * and rides are added per requested hour into a cart. A second list holds quoted rides, whose
 * prices are summed. Read-only properties expose the shared details.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation

interface ISchedulesRideUseCase {

    /**
     * Returns false when no ride was added.
     */
    fun addScheduleRideToCart(requestedHour: Int): Boolean

    fun deleteScheduleRideFromCart(scheduleRide: Ride)

    fun setCommonInfoForAllScheduleRides(
        desiredPickupLocation: ShotlLocation,
        desiredDropoffLocation: ShotlLocation,
        passengers: Int,
        wheelchair: Boolean,
        area: Area,
        isRoundTrip: Boolean,
        passengerFareTypeCount: Map<String, Int>
    )

    /**
     * Time allowed to finish a booking, in seconds.
     */
    fun geSecondsToBook(): Int

    fun setScheduleRidesInCart(scheduleRides: List<Ride>)

    fun setQuotedScheduleRidesInCart(scheduleRides: List<Ride>)

    fun getScheduleRidesFromCart(): List<Ride>

    fun getQuotedScheduleRidesFromCart(): List<Ride>

    fun emptyCart()

    fun emptyQuotedCart()

    fun getItemsCountInCart(): Int

    fun getQuotedItemsCountInCart(): Int

    /**
     * Both day checks return the list they receive, with flags updated on its items.
     */
    fun checkWhichDayIsAlreadyPrebooked(prebookingDays: List<PrebookingDay>): List<PrebookingDay>

    fun checkWhichDaysArePossiblesForReturn(prebookingDays: List<PrebookingDay>): List<PrebookingDay>

    fun getDayMarked(): String

    val area: Area?

    val desiredDropoffLocation: ShotlLocation?

    val desiredPickupLocation: ShotlLocation?

    val isRoundTrip: Boolean

    val passengers: Int

    val isWheelchair: Boolean

    fun addItemForRoundTrip(scheduleRide: Ride)

    /**
     * Sum of prices over the quoted rides only.
     */
    fun getTotalPrice(): Float

    fun getScheduleRidesId(): List<String>

    fun getQuotedScheduleRidesId(): List<String>

    val passengerFareTypeCount: Map<String, Int>
}
