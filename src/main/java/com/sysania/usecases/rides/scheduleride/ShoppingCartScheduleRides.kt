/*
 * Holds an ordered, mutable list of Ride items, with a counter that gives ids to rides added
 * through addItem. Removal and update match rides by id, and the day lookups match by day. empty
 * resets both the list and the counter, so ids restart at 1.
 */
package com.sysania.usecases.rides.scheduleride

import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.utils.DateConverter
import java.io.Serializable

class ShoppingCartScheduleRides: Serializable {
    private val TAG = ShoppingCartScheduleRides::class.java.simpleName


    /**
     * Last id handed out; the first addItem gives id "1", the next "2".
     */
    private var uid = 0
    private var scheduleRides: MutableList<Ride> = mutableListOf()

    fun addItem(scheduleRide: Ride) {
        // Stores a copy with the new id, so the caller's Ride keeps its own id.
        scheduleRides.add(scheduleRide.copy(
            id = (++uid).toString()
        ))
    }

    fun addItemForRoundTrip(scheduleRide: Ride) {
        scheduleRides.add(scheduleRide)
    }

    fun addItems(scheduleRides: List<Ride>) {
        this.scheduleRides = scheduleRides.toMutableList()
    }

    fun removeItem(scheduleRide: Ride) {
        for (scheduleRideCart in scheduleRides) {
            if (scheduleRideCart.id == scheduleRide.id) {
                // Stopping right after remove ends the iteration over the changed list; only the
                // first match is removed.
                scheduleRides.remove(scheduleRideCart)
                break
            }
        }
    }

    fun updateItem(scheduleRideOld: Ride, scheduleRideNew: Ride) {
        for (index in 0 until scheduleRides.size) {
            // Every item with the old id is replaced, not just the first.
            if (scheduleRides[index].id == scheduleRideOld.id) {
                scheduleRides[index] = scheduleRideNew
            }
        }
    }

    fun getItems(): List<Ride> {
        // Returns the live list; holders see later changes until addItems or empty swaps in a new
        // list.
        return scheduleRides
    }

    fun getItemByDay(longDay: String, timezone: String?): Ride? {
        for (scheduleRide in scheduleRides) {
            // Formats each pickup timestamp as yyyyMMdd in the given timezone and returns the
            // first ride whose day string equals longDay, or null.
            val longDayScheduleRide = DateConverter.getDateByTimestampAndFormatAndTimezone(
                scheduleRide.scheduleRideProperties.desiredPickupTime,
                "yyyyMMdd",
                timezone
            )
            if (longDayScheduleRide == longDay) {
                return scheduleRide
            }
        }
        return null
    }

    fun exist(prebookingDay: PrebookingDay, timezone: String?): Boolean {
        for (scheduleRide in scheduleRides) {
            // Compares stored longDay strings; the timezone parameter is not used.
            if (scheduleRide.scheduleRideProperties.longDay == prebookingDay.longDay) {
                return true
            }
        }
        return false
    }

    fun getItemsCount(): Int {
        return scheduleRides.size
    }

    fun isEmpty(): Boolean {
        return scheduleRides.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return scheduleRides.isNotEmpty()
    }

    fun empty() {
        uid = 0
        scheduleRides = mutableListOf()
    }

}
