/*
 * Drives ChooseRideActivity for a logged-in passenger, with rides built from the areas and
 * payments data sources and passed in the CURRENT_RIDE extra, as the map would pass them. Screens
 * it starts are read from its shadow's started-intent queue. The fare-type editor is built by hand
 * from its intent, and its result is fed back through receiveResult. The four tests cover a paid
 * area from the editor to the requested ride, a second ride refused, an area without payments, and
 * the hand-off to scheduling.
 */
package com.sysania.shotl.features.chooseride

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.toPassengerFareTypeCount
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.chooseride.ui.ChooseRideActivity
import com.sysania.shotl.features.fares.ui.PassengerFareTypeActivity
import com.sysania.shotl.features.mapservice.bookRide
import com.sysania.shotl.features.payments.data.PaymentsDataSource
import com.sysania.shotl.features.requestedride.ui.RequestedRideActivity
import com.sysania.shotl.features.scheduleride.add.ui.AddScheduleRideActivity
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Choose ride and its fare-type editor, for a ride set on the map. */
@RunWith(RobolectricTestRunner::class)
class ChooseRideTest : AppTest() {

    /**
     * Two fixed locations used by the in-progress and schedule tests; Station Square is also the
     * stop the first test's pickup walks to.
     */
    private val stationSquare = ShotlLocation("Station Square", 39.466, -0.377)
    private val universityGate = ShotlLocation("University Gate", 39.481, -0.355)

    /**
     * Runs before every test, so each one starts with a logged-in passenger.
     */
    @Before
    fun passenger() = logIn()

    /** The ride as the map hands it on: the area's config, and its fare types where it takes payments. */
    private fun ride(areaId: String, pickup: ShotlLocation, dropoff: ShotlLocation): Ride = runBlocking {
        // The cast to MyResultV2.Ok makes any Err from the data source fail the test with a
        // ClassCastException.
        val area = (get<AreasDataSource>().getAreaConfig(Area(id = areaId)) as MyResultV2.Ok).value
        // Fare types are fetched only when the area has payments enabled; otherwise fareConfig is
        // left as the area returned it.
        if (area.config?.payments?.paymentsEnabled == true)
            area.config?.payments?.fareConfig = (get<PaymentsDataSource>().getPassengerFareTypes(areaId) as MyResultV2.Ok).value
        // The initial counts come from the fare config: for f1 REGULAR and f2 CHILD they are one
        // regular passenger and no child, as FaresTest checks.
        Ride(desiredPickupLocation = pickup, desiredDropoffLocation = dropoff, area = area,
            passengersFareTypesCount = area.config?.payments?.fareConfig.toPassengerFareTypeCount())
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out
     * before the test reads them.
     */
    private fun open(ride: Ride): Activity = Robolectric.buildActivity(ChooseRideActivity::class.java,
        Intent(context, ChooseRideActivity::class.java).putExtra("CURRENT_RIDE", ride)).setup().get()

    /**
     * Peeks without consuming, so repeated calls see the same intent; waitUntil and the read after
     * it both rely on this.
     */
    private fun Activity.next() = shadowOf(this).peekNextStartedActivity()

    @Test
    fun twoAdultsAndAChildChosenInTheEditorAreSummarisedPricedAndReachTheRequestedRide() {
        val choose = open(ride("area-riverside", ShotlLocation("Main Street 3", 39.467, -0.376), universityGate))
        assertEquals("Main Street 3", choose.findViewById<TextView>(R.id.txt_start_point).text)
        assertEquals("University Gate", choose.findViewById<TextView>(R.id.txt_end_point).text)

        choose.findViewById<View>(R.id.btn_go_to_passenger_fare_types).performClick()
        // The editor is started for a result. Its intent is kept, both to build the editor and to
        // match the result later, and the queue is cleared so that next() afterwards sees only the
        // requested-ride start.
        val toEditor = shadowOf(choose).nextStartedActivityForResult.intent
        shadowOf(choose).clearNextStartedActivities()
        assertEquals(PassengerFareTypeActivity::class.java.name, toEditor.component?.className)
        val editor = Robolectric.buildActivity(PassengerFareTypeActivity::class.java, toEditor).setup().get()
        val types = editor.findViewById<RecyclerView>(R.id.rv_passenger_fare_types)
        // idle() after each click lets the adapter's update land before the next read or click.
        fun plus(row: Int) = types.getChildAt(row).findViewById<View>(R.id.img_plus_passengers).performClick().also { idle() }
        // Row 0 holds the regular fare: this click takes it from the initial 1 to 2.
        plus(0)
        // The first row's holder recycled for the child fare: its plus adds a child.
        types.adapter!!.bindViewHolder(types.getChildViewHolder(types.getChildAt(0)), 1)
        // This click now acts on the child fare bound at position 1, giving 2 regular passengers,
        // 1 child and 0 in the third row.
        plus(0)
        assertEquals(listOf("2", "1", "0"), (0 until 3).map { types.getChildAt(it).findViewById<TextView>(R.id.txt_count).text })
        editor.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(editor.isFinishing)
        // Confirm finished the editor with a result; handing that intent back to the choose screen
        // stands for the editor returning, and idle() lets the summary refresh.
        shadowOf(choose).receiveResult(toEditor, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        idle()

        // Rows that are not visible are dropped, so the zero third fare leaves no line; each row's
        // texts are joined, e.g. count 2 and the regular name give "2 Regular passengers".
        val summary = choose.findViewById<RecyclerView>(R.id.rv_passenger_fare_types)
        assertEquals(listOf("2 Regular passengers", "1 Child"), (0 until summary.childCount).map { summary.getChildAt(it) }
            .filter { it.isVisible }.map { (it as ViewGroup).texts().joinToString(" ") })

        // The wheelchair user is one of the three.
        choose.findViewById<View>(R.id.btn_wheelchair).performClick()
        // The requested ride starts asynchronously, so the test waits on peekNextStartedActivity
        // and does not read it at once.
        choose.findViewById<View>(R.id.btn_ride_now).performClick()
        waitUntil { choose.next() != null }
        val requested = choose.next()
        assertEquals(RequestedRideActivity::class.java.name, requested.component?.className)
        // The end is at the dropoff stop: no last walk, and no loading left for the way back.
        idle()
        assertFalse(choose.findViewById<View>(R.id.included_progress_bar).isVisible)
        val quoted = requested.getSerializableExtra("CURRENT_RIDE") as Ride
        // Two regular passengers at 2.50 and a child at 1.00.
        assertEquals(6.0f, quoted.paymentsRideProperties?.totalPrice?.amount)
        // passengers sums all fare types, 2 + 1 = 3, and the wheelchair click earlier sets
        // wheelchair.
        assertEquals(3 to true, quoted.passengers to quoted.wheelchair)
        assertEquals(3, quoted.shotlRoutes.size)
        // About 140 m on foot to Station Square, the nearest stop.
        assertEquals(2, quoted.walkUntilPickupStopMinutes)
        assertNotNull(requested.getSerializableExtra("tapUrlParams") as TapUrlParams)
    }

    @Test
    fun aRideNowWhileAnotherIsInProgressIsRefused() {
        // bookRide leaves a ride in progress for this passenger before the screen opens.
        bookRide()
        val choose = open(ride("area-riverside", stationSquare, universityGate))
        choose.findViewById<View>(R.id.btn_ride_now).performClick()
        // The refusal is a dialog whose texts include ride_already_in_progress, and no screen is
        // started.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains(choose.getString(R.string.ride_already_in_progress)))
        assertNull(choose.next())
    }

    @Test
    fun withoutPaymentsThePassengersAreCountedUpToTheAreasMaximum() {
        // In area-hillside both the fare-type editor button and the schedule button are hidden,
        // and a single passenger counter is used.
        val choose = open(ride("area-hillside", ShotlLocation("Hill Church", 39.512, -0.410), ShotlLocation("Sports Centre", 39.524, -0.395)))
        assertFalse(choose.findViewById<View>(R.id.btn_go_to_passenger_fare_types).isShown)
        assertFalse(choose.findViewById<View>(R.id.btn_schedule_ride).isShown)
        // The count ends at 4 and the latest toast is maximum_passengers formatted with 4, so
        // further clicks are held at that maximum.
        repeat(4) { choose.findViewById<View>(R.id.img_plus_passengers).performClick() }
        assertEquals("4", choose.findViewById<TextView>(R.id.txt_n_passengers).text)
        assertEquals(choose.getString(R.string.maximum_passengers, "4"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun scheduleHandsTheRideToTheScheduleRides() {
        val choose = open(ride("area-riverside", stationSquare, universityGate))
        choose.findViewById<View>(R.id.btn_round_trip).performClick()
        choose.findViewById<View>(R.id.btn_schedule_ride).performClick()
        // The test checks the hand-over on the ScheduleRidesUseCase obtained through get(), not on
        // the intent: area, dropoff and round-trip flag.
        assertEquals(AddScheduleRideActivity::class.java.name, choose.next().component?.className)
        val schedule = get<ScheduleRidesUseCase>()
        assertEquals("area-riverside", schedule.area?.id)
        assertEquals("University Gate", schedule.desiredDropoffLocation?.addr)
        assertTrue(schedule.isRoundTrip)
    }

    /**
     * Collects non-empty texts depth-first in child order; it ignores visibility, so the summary
     * assertion filters hidden rows itself.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> listOf()
    }.filter { it.isNotEmpty() }
}
