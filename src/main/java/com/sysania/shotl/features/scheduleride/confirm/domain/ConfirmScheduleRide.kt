/*
 * The ride and optional card for confirming a scheduled ride, plus the directions and intents that
 * screen navigates with.
 */
package com.sysania.shotl.features.scheduleride.confirm.domain

import android.content.Intent
import com.sysania.shotl.common.navigation.Direction

/**
 * A null cardId means no card is given for this confirmation.
 */
data class ConfirmScheduleRideUseCaseParams(val rideId: String, val cardId: String?)

class NavigationFromConfirmScheduleRide(
    val requestScheduleRideDirection: Direction,
    val translucentActivityIntent: Intent,
    val errorActivityDirection: Direction,
    val chooseRideActivityIntent: Intent,
)
