/*
 * The history rows' callback: repeat a past ride.
 */
package com.sysania.shotl.features.myrides.ui

import com.sysania.domain.entities.Ride

interface IHistoryRides {
    interface View {
        fun repeatRide(ride: Ride)
    }
}
