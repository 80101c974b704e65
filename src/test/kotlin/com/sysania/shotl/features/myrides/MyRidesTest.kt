/*
 * Tests the My rides screen with rides booked straight through the app's data sources before the
 * screen opens. scheduleRideTomorrow quotes and confirms a ride for 10:00 tomorrow in a fixed
 * zone. rideNow quotes and confirms an immediate ride and can then poll its status a given number
 * of times, and finishedRide polls four times. The tests then read the current and history pages
 * and compare them with ongoingAtBackend, the backend's own list of current ride ids.
 */
package com.sysania.shotl.features.myrides

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.chooseride.ui.ChooseRideActivity
import com.sysania.shotl.features.myrides.ui.MyRidesActivity
import com.sysania.shotl.features.ridenow.data.RideNowDataSource
import com.sysania.shotl.features.ridenow.domain.QuoteRideNowUseCase
import com.sysania.shotl.features.scheduleride.common.data.ScheduleRidesDataSource
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** My rides: a scheduled ride is cancelled from the current page; a finished one is repeated from history. */
@RunWith(RobolectricTestRunner::class)
class MyRidesTest : AppTest() {

    /**
     * The row is expected to show the backend's stop names, not these addresses.
     */
    private val here = ShotlLocation("Main Street 3", 39.467, -0.376)
    private val there = ShotlLocation("Campus", 39.482, -0.356)
    private val area = Area(id = "area-riverside")

    /**
     * Unwraps an Ok result; any other result fails with a ClassCastException.
     */
    private fun <V> MyResult<V, *, *>.ok() = (this as MyResult.Ok).value

    private fun scheduleRideTomorrow(): Ride = runBlocking {
        // The date and the time are both taken in one zone, so the pickup is 10:00 in that zone,
        // which the row shows as "Pickup at 10:00".
        val at = LocalDate.now(ZoneId.of("Europe/Madrid")).plusDays(1).atTime(10, 0).atZone(ZoneId.of("Europe/Madrid"))
        val rides = get<ScheduleRidesDataSource>()
        val quoted = rides.quote(listOf(Ride(area = area, desiredPickupLocation = here, desiredDropoffLocation = there, passengers = 1,
            scheduleRideProperties = ScheduleRideProperties(desiredPickupTime = at.toEpochSecond())))).ok().single()
        // A failed confirm fails the test through ok().
        rides.confirm(quoted.id!!, "").ok()
        quoted
    }

    private fun rideNow(at: Area = area, from: ShotlLocation = here, to: ShotlLocation = there, polls: Int = 0): Ride = runBlocking {
        val rideNow = get<RideNowDataSource>()
        val quoted = (QuoteRideNowUseCase(rideNow)(
            Ride(area = at, desiredPickupLocation = from, desiredDropoffLocation = to, passengers = 1)) as MyResultV2.Ok).value
        get<ScheduleRidesDataSource>().confirm(quoted.id!!, "").ok()
        // Each poll asks for the ride's status once; the history test expects the ride finished
        // after finishedRide's four polls.
        repeat(polls) { rideNow.rideStatus(Ride(id = quoted.id)).ok() }
        quoted
    }

    private fun finishedRide(): Ride = rideNow(polls = 4)

    /**
     * Ids of the rides the backend lists as current, used to show that a change made on screen
     * reached it.
     */
    private fun ongoingAtBackend() = runBlocking { get<ShotlCalls>().service().getCurrentRides().body()!!.map { it.id } }

    @Test
    fun aScheduledRideShowsInCurrentAndIsCancelledFromThere() {
        logIn()
        val ride = scheduleRideTomorrow()
        // Before the screen opens, the scheduled ride must be the only current one.
        assertEquals(listOf(ride.id), ongoingAtBackend())
        ActivityScenario.launch<MyRidesActivity>(MyRidesActivity.getCallingIntent(context)).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rv_current_rides)
            waitUntil { list.childCount == 1 }
            val row = list.getChildAt(0)
            assertEquals("Code: ${ride.code}", row.findViewById<TextView>(R.id.txt_code).text.toString())
            assertEquals("Pickup at 10:00", row.findViewById<TextView>(R.id.txt_expected_pickup_time).text.toString())
            assertEquals("Station Square" to "University Gate",
                row.findViewById<TextView>(R.id.txt_pickup).text.toString() to row.findViewById<TextView>(R.id.txt_dropoff).text.toString())

            // Delete asks for confirmation, and the dialog's positive button gives it.
            row.findViewById<View>(R.id.img_delete).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { activity.findViewById<View>(R.id.empty_msg).visibility == View.VISIBLE }
            assertEquals(0, list.childCount)
        }
        // The cancellation must also be seen at the backend, not only on screen.
        assertEquals(emptyList<String>(), ongoingAtBackend())
    }

    @Test
    fun aCardRecycledFromAnUnpaidRideForARideWithoutPaymentsLosesTheRedBorder() {
        logIn()
        scheduleRideTomorrow()
        // A ride now in Hillside, which takes no payments, next to the scheduled Riverside ride.
        rideNow(Area(id = "area-hillside"), ShotlLocation("Hill Church", 39.512, -0.410), ShotlLocation("Sports Centre", 39.524, -0.395))
        ActivityScenario.launch<MyRidesActivity>(MyRidesActivity.getCallingIntent(context)).onActivity { activity ->
            val list = activity.findViewById<RecyclerView>(R.id.rv_current_rides)
            waitUntil { list.childCount == 2 }
            // The Hillside ride, first by pickup time, takes no payments; the scheduled Riverside one is unpaid.
            val unpaid = list.getChildViewHolder(list.getChildAt(1))
            assertEquals(R.drawable.background_white_5dp_border_red_1dp, shadowOf(unpaid.itemView.background).createdFromResId)
            // Binding the unpaid ride's holder again to position 0, the ride without payments,
            // checks that the red border is replaced rather than carried over from the earlier
            // binding.
            list.adapter!!.bindViewHolder(unpaid, 0)
            assertEquals(R.drawable.background_white_5dp, shadowOf(unpaid.itemView.background).createdFromResId)
        }
    }

    @Test
    fun aFinishedRideShowsInHistoryAndRepeatOpensChooseRideWithItsPlaces() {
        logIn()
        val ride = finishedRide()
        ActivityScenario.launch<MyRidesActivity>(MyRidesActivity.getCallingIntent(context)).onActivity { activity ->
            activity.findViewById<ViewPager2>(R.id.pager).setCurrentItem(1, false)
            // The pager shows the history page at once, without a smooth scroll. The list is
            // looked up through a lambda because that page's RecyclerView may not exist yet.
            val list = { activity.findViewById<RecyclerView>(R.id.rv_histories) }
            waitUntil { list()?.childCount == 1 }
            list()!!.getChildAt(0).findViewById<View>(R.id.layout_repeat_ride).performClick()
            // peek leaves the intent in place for nextStartedActivity to take below.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(ChooseRideActivity::class.java.name, next.component?.className)
            val repeated = next.getSerializableExtra("CURRENT_RIDE") as Ride
            // The repeated ride keeps the finished ride's id and places.
            assertEquals(ride.id, repeated.id)
            assertEquals("Station Square" to "University Gate",
                repeated.desiredPickupLocation?.addr to repeated.desiredDropoffLocation?.addr)
            // The area's config must come with the repeated ride, with scheduled rides enabled.
            assertEquals(true, repeated.area?.config?.scheduleRideEnabled)
        }
    }
}
