/*
 * Serializable holder of a possibly null ride, handed to another screen as an extra.
 */
package com.sysania.shotl.features.confirmedride.domain

import com.sysania.domain.entities.Ride
import java.io.Serializable

class ConfirmRideScreenParams(val ride: Ride?) : Serializable
