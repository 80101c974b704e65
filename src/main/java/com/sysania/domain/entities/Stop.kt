package com.sysania.domain.entities

import com.sysania.utils.DateConverter
import java.io.Serializable

/**
 * A stop on a vehicle's route; stopHour is in seconds since the epoch.
 */
class Stop : Serializable {
    enum class ACTION { PICKUP_HERE, DROPOFF_HERE, BREAK, SHIFT_CHANGE, OTHER }

    var action: ACTION? = null
    var addr: String? = null
    var passengers_pickups: Int = 0
    var passengers_dropoffs: Int = 0
    var stopHour: Long = 0

    val stopHourParsed: String
        get() = DateConverter.getHourByTimestamp(stopHour)
}
