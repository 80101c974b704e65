/*
 * Declares what a screen offers: a goTo method for each place it can send the user, some carrying
 * a location, ride, place, ride id or URL, plus a GPS dialog, toasts, snackbars and
 * showNewVersionMandatory.
 */
package com.sysania.shotl.common.ui

import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation

interface IBase {
    fun goToLoading()
    fun goToNewTermsAndConditions()
    fun goToAcceptTermsAndConditions()
    fun goToMain()
    fun goToAddressSearcher(currentLocation: ShotlLocation)
    /**
     * Takes a nullable location, unlike goToAddressSearcher, so callers may pass none.
     */
    fun goToAddFavorite(currentLocation: ShotlLocation?, initFlow: String)
    fun goToMapFavorite(currentLocation: ShotlLocation?, initFlow: String)
    fun goToSummaryFavorite(favoritePlace: Place?, currentLocation: ShotlLocation?, from: String, initFlow: String)
    fun goToChangePassword()
    fun goToMyRides()
    fun goToContactInfoUrl(url: String)
    fun goToConfirmPrebooking()
    fun goToConfirmedRide(currentRide: Ride)
    fun goToReasonCancel(rideId: String)
    fun goToConfirmedCanceledReason()
    fun goToNotifications()
    fun goToManageNotifications()
    fun goToMyNotifications()
    fun goToMyNotificationLink(url: String)
    fun goToMyFavorites()
    fun goToError()
    fun goToGooglePlay()
    fun showDialogGPS()
    /**
     * Both messages are nullable; what a null shows is left to the implementation.
     */
    fun showToast(msg: String?)
    fun showSnackbar(msg: String?)
    fun showNewVersionMandatory()
}
