/*
 * Declares the callbacks a current-rides view implements: toggling the no-rides message and
 * handling actions on a chosen ride.
 */
package com.sysania.shotl.features.myrides.ui

import com.sysania.domain.entities.Ride

interface ICurrentRides {

    interface View {
        fun showMsgNoCurrentRides()
        fun hideMsgNoCurrentRides()

        fun clickRequireAuthentication(ride: Ride)
        fun openPopupDeleteCurrentRide(ride: Ride)
        fun clickChangePaymentMethod(ride: Ride)
    }
}
