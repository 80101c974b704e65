package com.sysania.shotl.features.translucent.domain

import java.io.Serializable

/**
 * What the translucent result screen shows: a booked schedule, or a cancelled ride.
 */
sealed class TranslucentUseCase : Serializable {
    object ConfirmScheduleRide : TranslucentUseCase()
    object CancelRide : TranslucentUseCase()
}
