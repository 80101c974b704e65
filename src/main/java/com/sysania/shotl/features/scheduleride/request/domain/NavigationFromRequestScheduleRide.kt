/*
 * Holds the intents and directions the ride-request flow may open: choosing a ride, adding
 * another, confirming, errors.
 */
package com.sysania.shotl.features.scheduleride.request.domain

import android.content.Intent
import com.sysania.shotl.common.navigation.Direction

class NavigationFromRequestScheduleRide(
    val chooseRideActivityIntent: Intent,
    val addScheduleRideDirection: Direction,
    val confirmScheduleRideIntent: Intent,
    val errorActivityDirection: Direction,
)
