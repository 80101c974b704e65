/*
 * Keeps the state of a scheduled-ride booking flow: the shared trip details, a marked prebooking
 * day, and two ShoppingCartScheduleRides. One cart holds picked rides and the other holds quoted
 * rides. Callers set the common info and the marked day first. addScheduleRideToCart then combines
 * them with an hour index into a Ride that carries a timestamp in the area's timezone. The day
 * checks flag PrebookingDay objects in place by whether the picked cart already holds a ride on
 * that day. Deleting matches by id in both carts, and the total price is summed over the quoted
 * cart only.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.domain.entities.ShotlLocation
import com.sysania.utils.DateConverter
import com.sysania.utils.orZero

class ScheduleRidesUseCase : ISchedulesRideUseCase {
    /**
     * lateinit: getDayMarked, addScheduleRideToCart and updateHoursPrebookingDayMarked throw
     * UninitializedPropertyAccessException unless setInitPrebookingDayMarked has run first.
     */
    private lateinit var prebookingDayMarked: PrebookingDay
    /**
     * Rides the user picks; the quoted cart below holds the rides whose payment data getTotalPrice
     * reads.
     */
    var shoppingCart = ShoppingCartScheduleRides()
    var shoppingCartQuotedRides = ShoppingCartScheduleRides()


    override var area: Area? = null
        private set
    override var desiredPickupLocation: ShotlLocation? = null
        private set
    override var desiredDropoffLocation: ShotlLocation? = null
        private set
    override var passengers: Int = 0
        private set
    override var isWheelchair: Boolean = false
        private set
    override var isRoundTrip: Boolean = false
        private set
    /**
     * Holds the map passed in by reference; addScheduleRideToCart gives each new Ride its own copy
     * through toMutableMap.
     */
    override var passengerFareTypeCount: Map<String, Int> = mutableMapOf()
        private set

    override fun setCommonInfoForAllScheduleRides(
        desiredPickupLocation: ShotlLocation,
        desiredDropoffLocation: ShotlLocation,
        passengers: Int,
        wheelchair: Boolean,
        area: Area,
        isRoundTrip: Boolean,
        passengerFareTypeCount: Map<String, Int>
    ) {
        this.desiredPickupLocation = desiredPickupLocation
        this.desiredDropoffLocation = desiredDropoffLocation
        this.passengers = passengers
        this.isWheelchair = wheelchair
        this.area = area
        this.isRoundTrip = isRoundTrip
        this.passengerFareTypeCount = passengerFareTypeCount
    }

    override fun geSecondsToBook(): Int {
        // Falls back to 30 when the area, its config or that config value is null.
        return area?.config?.secondsToBookSR ?: 30
    }

    override fun getScheduleRidesFromCart(): List<Ride> {
        return shoppingCart.getItems()
    }

    override fun getQuotedScheduleRidesFromCart(): List<Ride> {
        return shoppingCartQuotedRides.getItems()
    }

    override fun getItemsCountInCart(): Int {
        return shoppingCart.getItemsCount()
    }

    override fun getQuotedItemsCountInCart(): Int {
        return shoppingCartQuotedRides.getItemsCount()
    }

    override fun checkWhichDayIsAlreadyPrebooked(prebookingDays: List<PrebookingDay>): List<PrebookingDay> {
        for (prebookingDay in prebookingDays) {
            // The cart matches by longDay string only, so the timezone passed here does not change
            // the result.
            if (shoppingCart.exist(prebookingDay, area?.timezone)) {
                // Flags are only set to true here and never cleared, so a day flagged by an
                // earlier call stays flagged.
                prebookingDay.isPrebooked = true
            }
        }
        return prebookingDays
    }

    override fun checkWhichDaysArePossiblesForReturn(prebookingDays: List<PrebookingDay>): List<PrebookingDay> {
        // Index of the last day that already has a ride. For example, with days A, B, C, D and
        // rides on A and B, A and B are allowed and this ends at 1. Then C (index 2) is also
        // allowed, while D is not.
        var positionAllowed: Int? = null
        for (index in prebookingDays.indices) {
            if (shoppingCart.exist(prebookingDays[index], area?.timezone)) {
                prebookingDays[index].isAllowed = true
                positionAllowed = index;
            } else {
                prebookingDays[index].isAllowed = false
            }
        }

        // also allow the day after the last day already in the cart
        if (positionAllowed != null && prebookingDays.size > positionAllowed + 1) {
            prebookingDays[positionAllowed + 1].isAllowed = true
        }

        return prebookingDays
    }

    override fun getDayMarked(): String {
        return prebookingDayMarked.longDay
    }

    override fun addScheduleRideToCart(requestedHour: Int): Boolean {
        val prebookingDay = prebookingDayMarked
        val desiredPickupLocation = desiredPickupLocation
        val desiredDropoffLocation = desiredDropoffLocation

        // requestedHour indexes the marked day's hours list; an index past its end, or a missing
        // pickup or dropoff, rejects the add.
        if (requestedHour >= prebookingDay.hours.size
            || desiredPickupLocation == null
            || desiredDropoffLocation == null
        ) {
            return false
        }


        // Also rejects the add when the area or its id is null.
        area?.id
            ?: return false


        // Joins longDay (yyyyMMdd) and the chosen HH:mm hour string with a space, matching the
        // pattern parsed below in the area's timezone.
        val time = prebookingDay.longDay + " " + prebookingDay.hours[requestedHour]
        val timestamp = DateConverter.getTimestampByDateAndFormatAndTimezone(
            time,
            "yyyyMMdd HH:mm",
            area?.timezone
        )

        // The ride stores longDay so the cart's exist can match it by day; the cart assigns the id
        // on add.
        val scheduleRide = Ride(
            desiredPickupLocation = desiredPickupLocation,
            desiredDropoffLocation = desiredDropoffLocation,
            passengers = passengers,
            area = area,
            wheelchair = isWheelchair,
            scheduleRideProperties = ScheduleRideProperties(
                isAvailable = true,
                isRoundTrip = isRoundTrip,
                desiredPickupTime = timestamp,
                positionListHourTimeRange = requestedHour,
                longDay = prebookingDay.longDay,
            ),
            passengersFareTypesCount = passengerFareTypeCount.toMutableMap()
        )
        shoppingCart.addItem(scheduleRide)
        return true
    }

    /**
     * Each cart removes by id; a cart without that id is left unchanged.
     */
    override fun deleteScheduleRideFromCart(scheduleRide: Ride) {
        shoppingCart.removeItem(scheduleRide)

        shoppingCartQuotedRides.removeItem(scheduleRide)
    }

    override fun emptyCart() {
        shoppingCart.empty()
    }

    override fun emptyQuotedCart() {
        shoppingCartQuotedRides.empty()
    }

    /**
     * Replaces the cart contents with a copy of the list, keeping the rides' ids; the cart's id
     * counter is not reset.
     */
    override fun setScheduleRidesInCart(scheduleRides: List<Ride>) {
        shoppingCart.addItems(scheduleRides)
    }

    override fun setQuotedScheduleRidesInCart(scheduleRides: List<Ride>) {
        shoppingCartQuotedRides.addItems(scheduleRides)
    }

    /**
     * Adds the ride as is, keeping its id, whereas addItem assigns a new one.
     */
    override fun addItemForRoundTrip(scheduleRide: Ride) {
        shoppingCartQuotedRides.addItemForRoundTrip(scheduleRide)
    }

    override fun getTotalPrice(): Float {
        // Rides without payment properties or a total price pass null to orZero. Amounts are
        // summed as Double and the sum is narrowed to Float.
        return shoppingCartQuotedRides.getItems().sumOf {
            it.paymentsRideProperties?.totalPrice?.amount.orZero().toDouble()
        }.toFloat()

    }

    override fun getScheduleRidesId(): List<String> {
        // A null id maps to an empty string, so the list length equals the cart size.
        return shoppingCart.getItems().map { it.id.orEmpty() }
    }

    override fun getQuotedScheduleRidesId(): List<String> {
        return shoppingCartQuotedRides.getItems().map { it.id.orEmpty() }
    }

    fun setInitPrebookingDayMarked(prebookingDay: PrebookingDay) {
        prebookingDayMarked = prebookingDay
    }

    /**
     * Mutates the marked PrebookingDay object itself, so any other holder of it sees the new
     * hours; addScheduleRideToCart indexes into this list.
     */
    fun updateHoursPrebookingDayMarked(hours: List<String>) {
        prebookingDayMarked.hours = hours
    }
}
