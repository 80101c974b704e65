/*
 * Three Serializable sealed choices (all rides confirmed or some with errors, pay-later on, off or
 * None, one ride or more) are bundled into a Serializable params class, which lets it travel as a
 * single intent extra.
 */
package com.sysania.shotl.features.scheduleride.common.domain

import java.io.Serializable

sealed class SRConfirmed : Serializable {
    object AllRidesConfirmedSuccess : SRConfirmed()
    object SomeRideConfirmedWithError : SRConfirmed()
}

sealed class SRPayLaterAcivated : Serializable {
    object Yes : SRPayLaterAcivated()
    object No : SRPayLaterAcivated()
    /**
     * None is a third state next to Yes and No.
     */
    object None : SRPayLaterAcivated()
}

sealed class SRCount : Serializable {
    object One : SRCount()
    object MoreThanOne : SRCount()
}

/**
 * The outcome of confirming scheduled rides, as the result screen shows it.
 */
class ConfirmScheduleRideScreenParams(
    val scheduleRidesConfirmed: SRConfirmed,
    val payLaterAcivated: SRPayLaterAcivated,
    val scheduleRidesCount: SRCount,
) : Serializable
