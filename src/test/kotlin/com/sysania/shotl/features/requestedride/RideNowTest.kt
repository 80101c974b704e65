/*
 * Follows a ride booked at once from its quote on the requested-ride screen, using RideAppTest's
 * helpers and the backend. It covers the route from booking through tracking to on board and the
 * survey, and a second booking refused while one is in progress. It also covers the tracking map's
 * routes and camera, and the quote expiring on the confirm button. Ride state is read both from
 * the screens and from the backend's current rides through ShotlCalls. Time moves only when idle
 * is called, so each status change the tests wait for comes after an idle call.
 */
package com.sysania.shotl.features.requestedride

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.shotl.R
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideActivity
import com.sysania.shotl.features.requestedride.ui.RequestedRideActivity
import com.sysania.shotl.features.survey.ui.SurveyActivity
import com.sysania.shotl.features.temporalvehicle.ui.TemporalVehicleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Ride now from its quote: book it, follow it to on board and the survey; a refused
 * booking; the map's routes and auto-follow; let the quote expire.
 */
@RunWith(RobolectricTestRunner::class)
class RideNowTest : RideAppTest() {

    /**
     * Null when the screen has no action bar or no title.
     */
    private fun AppCompatActivity.title() = supportActionBar?.title?.toString()

    /**
     * single fails if the backend lists this id not exactly once.
     */
    private fun currentRide(id: String) = runBlocking { get<ShotlCalls>().service().getCurrentRides().body()!!.single { it.id == id } }

    @Test
    fun aQuotedRidePaidOnBoardIsBookedAndFollowedUntilOnBoardThenTheSurvey() {
        logIn()
        // The walking time is set on the quote so that the screen can be checked to show it as 4
        // min.
        val ride = quotedRide().apply { walkUntilPickupStopMinutes = 4 }
        val requested = start<RequestedRideActivity>(requestedRideIntent(ride))
        assertEquals("4 min", requested.findViewById<TextView>(R.id.txt_time_to_pickup).text)
        assertEquals("€2.50", requested.findViewById<TextView>(R.id.txt_price).text.toString())
        // Pay on board is chosen before confirming, so no payment-methods screen opens.
        requested.findViewById<View>(R.id.layout_pay_on_board).performClick()
        requested.findViewById<Button>(R.id.btn_confirm).performClick()

        val booked = start<TemporalVehicleActivity>(requested.next())
        assertEquals(View.VISIBLE, booked.findViewById<View>(R.id.txt_message2).visibility)
        // Status and payment status as the backend reports them: SCHEDULED and LATER for a ride
        // paid on board.
        assertEquals("SCHEDULED LATER", currentRide(ride.id!!).let { "${it.status} ${it.payment_status}" })
        idle(3000)

        val tracking = start<ConfirmedRideActivity>(booked.next())
        // The title follows the ride's status as the backend moves it on.
        waitUntil { tracking.title() == "Your vehicle is on its way" }
        assertEquals("Ana", tracking.findViewById<TextView>(R.id.txt_driver_name).text)
        idle(5000)
        waitUntil { tracking.title() == "On board" }
        // Once on board, the ride can no longer be cancelled from this screen.
        assertEquals(View.GONE, tracking.findViewById<View>(R.id.btn_cancel).visibility)
        idle(5000)

        val surveyIntent = tracking.next()
        assertEquals(SurveyActivity::class.java.name, surveyIntent.component?.className)
        val survey = start<SurveyActivity>(surveyIntent)
        val page = shadowOf(survey.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // The page address is passed as the message, so a failure shows which address was loaded.
        assertTrue(page, page.contains("/to/RIV?service=${ride.id}"))
    }

    @Test
    fun aSecondRideNowWhileOneIsBookedIsRefusedWithTheStandInsMessage() {
        logIn()
        val second = quotedRide()
        bookedRide()
        val requested = start<RequestedRideActivity>(requestedRideIntent(second))
        requested.findViewById<View>(R.id.layout_pay_on_board).performClick()
        requested.findViewById<Button>(R.id.btn_confirm).performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val popup = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You already have a ride in progress", popup.findViewById<TextView>(android.R.id.message)!!.text)
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(requested.isFinishing)
    }

    @Test
    fun theMapDrawsTheRidesRoutesAndTouchingItStopsFollowingTheVehicleUntilTheButtonRecentresIt() {
        logIn()
        val ride = bookedRide(chosenRide())
        // The four points in route order: desired pickup, pickup stop, dropoff stop, desired
        // dropoff.
        val (desired, pickupStop, dropoffStop, end) = with(ride) { listOf(desiredPickupLocation, pickupStopLocation, dropoffStopLocation, desiredDropoffLocation) }
            .map { it!!.locationLatLng }
        val tracking = start<ConfirmedRideActivity>(ConfirmedRideActivity.getCallingIntent(context, ride))
        val fragment = tracking.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        var map: GoogleMap? = null
        // map is set by the callback; the wait below comes before its first use.
        fragment.getMapAsync { map = it }
        waitUntil { tracking.title() == "Your vehicle is on its way" }
        // While following, the camera is centred on the vehicle's position.
        assertEquals(ride.vehiclesProperties.myVehicle!!.currentLocation!!.locationLatLng, map!!.cameraPosition.target)
        // Three lines are drawn: the walk to the pickup stop, the ride, and the walk from the
        // dropoff stop.
        assertEquals(listOf(listOf(desired, pickupStop), listOf(pickupStop, dropoffStop), listOf(dropoffStop, end)), map!!.polylines.map { it.points })
        assertTrue(map!!.markers.any { it.position == desired })

        // A touch on the map view, followed by a camera gesture, stands for the user moving the
        // map.
        fragment.requireView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        val looked = LatLng(39.48, -0.36)
        map!!.performCameraGesture(CameraUpdateFactory.newLatLng(looked))
        idle(5000)
        waitUntil { tracking.title() == "On board" }
        // After the status change, the camera stays where the user left it. The first walk line
        // and the marker at the desired pickup are gone.
        assertEquals(looked, map!!.cameraPosition.target)
        assertEquals(listOf(listOf(pickupStop, dropoffStop), listOf(dropoffStop, end)), map!!.polylines.map { it.points })
        assertFalse(map!!.markers.any { it.position == desired })

        tracking.findViewById<View>(R.id.fbtn_center_camera).performClick()
        // The recentre button moves the camera to the pickup stop.
        assertEquals(ride.pickupStopLocation!!.locationLatLng, map!!.cameraPosition.target)
    }

    @Test
    fun theConfirmButtonCountsDownAndTheScreenClosesWhenTheQuoteExpires() {
        logIn()
        val requested = start<RequestedRideActivity>(requestedRideIntent())
        // After 10 s the button shows 110 s left, so the quote runs 120 s. The further 110 s
        // brings it to 120, and the screen finishes.
        idle(10_000)
        assertEquals("Pay and confirm (110 s)", requested.findViewById<Button>(R.id.btn_confirm).text)
        idle(110_000)
        assertTrue(requested.isFinishing)
    }
}
