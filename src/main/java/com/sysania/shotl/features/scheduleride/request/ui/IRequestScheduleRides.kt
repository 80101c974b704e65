/*
 * Lets a screen listing scheduled rides be asked to confirm deleting one.
 */
package com.sysania.shotl.features.scheduleride.request.ui

import com.sysania.domain.entities.Ride

interface IRequestScheduleRides {
    interface View {
        fun showPopupDeleteScheduleRide(position: Int, scheduleRide: Ride)
    }
}
