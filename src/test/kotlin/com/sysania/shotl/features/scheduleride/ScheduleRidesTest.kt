/*
 * Walks the scheduled-ride flow: the add screen picks a day and a time, and the cart collects the
 * rides. The cart's request quotes them, and the confirm screen books the quoted ones. The use
 * case's shared info is set first, either through setCommonInfoForAllScheduleRides or from choose
 * ride, and the cart and round-trip flag live in ScheduleRidesUseCase between screens. Each screen
 * opens the next one, and the test starts that screen from the captured intent with next. The
 * results are checked against the backend's current rides, with times converted to Madrid time.
 */
package com.sysania.shotl.features.scheduleride

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.R
import com.sysania.shotl.features.chooseride.ui.ChooseRideActivity
import com.sysania.shotl.features.loading.ui.LoadingActivity
import com.sysania.shotl.features.requestedride.RideAppTest
import com.sysania.shotl.features.scheduleride.add.ui.AddScheduleRideActivity
import com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideActivity
import com.sysania.shotl.features.scheduleride.request.ui.RequestScheduleRideActivity
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.shotl.features.translucent.ui.TranslucentActivity
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import com.sysania.utils.DateConverter
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Scheduling rides from choose ride: pick days and hours, request them as a cart, confirm them. */
@RunWith(RobolectricTestRunner::class)
class ScheduleRidesTest : RideAppTest() {

    /** Adds the ride at the [hour]-th bookable time of the day [day] days from today. */
    private fun AddScheduleRideActivity.add(day: Int, hour: Int) {
        // Idles first so the day list has laid out its rows. day indexes the rows on screen.
        idle()
        findViewById<RecyclerView>(R.id.rv_days).getChildAt(day).performClick()
        val hours = findViewById<NumberPicker>(R.id.picker_hours)
        // The hour picker appears only once a day has been picked.
        waitUntil { hours.visibility == View.VISIBLE }
        // Sets the picker's index into the bookable times, not a clock hour.
        hours.value = hour
        findViewById<Button>(R.id.btn_add).performClick()
    }

    /** Deletes the ride of the row, answering yes to the question. */
    private fun RecyclerView.delete(row: Int) {
        idle()
        // The delete icon asks first, and the positive button confirms it.
        getChildAt(row).findViewById<View>(R.id.holder_img_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Passes -day as days ago, so madridDay(3) is the yyyyMMdd date three days after today in
     * Madrid.
     */
    private fun madridDay(day: Int) = DateConverter.getDaybyFormatAndDaysAgo("yyyyMMdd", -day, "Europe/Madrid", Locale.ENGLISH)

    @Test
    fun fourHoursOnFourDaysAddedOneDeletedInTheCartAndOneOnConfirmAreTwoScheduledRides() {
        logIn()
        // The sixth argument is false here and true in the round-trip test below.
        get<ScheduleRidesUseCase>().setCommonInfoForAllScheduleRides(pickup, dropoff, 1, false, riverside(), false, mapOf())
        var add = start<AddScheduleRideActivity>(Intent(context, AddScheduleRideActivity::class.java))
        lateinit var cart: RequestScheduleRideActivity
        // Day 1 is added from the first add screen. Each later day goes back through the cart's
        // add-another button, and each addition starts the cart again. The picker indexes used are
        // 2 to 5.
        for (day in 1..4) {
            if (day > 1) {
                cart.findViewById<Button>(R.id.btn_add_another).performClick()
                add = start(cart.next())
            }
            add.add(day = day, hour = day + 1)
            cart = start(add.next())
        }
        val rides = cart.findViewById<RecyclerView>(R.id.rv_rides)
        assertEquals(4, rides.adapter!!.itemCount)
        // Row 1 (day 2) is removed, so the day-3 ride moves up to row 1, at 09:00.
        rides.delete(1)
        assertEquals("09:00", rides.getChildAt(1).findViewById<TextView>(R.id.holder_txt_hour).text)
        cart.findViewById<Button>(R.id.btn_request).performClick()

        val toConfirm = cart.next()
        val quotedIds = get<ScheduleRidesUseCase>().getQuotedScheduleRidesFromCart().map { it.id }
        // The confirm screen's Tap parameters carry the quoted ride ids in cart order.
        assertEquals(quotedIds, (toConfirm.getSerializableExtra("tapUrlParams") as TapUrlParams).ridesId)
        val confirm = start<ConfirmScheduleRideActivity>(toConfirm)
        val quoted = confirm.findViewById<RecyclerView>(R.id.rv_news_prebookings)
        assertEquals(3, quoted.adapter!!.itemCount)
        // Three quoted rides remain. Deleting the first (day 1) leaves two, which cost €5.00
        // together.
        quoted.delete(0)
        assertEquals("€5.00", confirm.findViewById<TextView>(R.id.txt_price).text.toString())
        confirm.findViewById<View>(R.id.layout_pay_on_board).performClick()
        confirm.findViewById<Button>(R.id.btn_confirm).performClick()

        val booked = start<TranslucentActivity>(confirm.next())
        assertEquals("Your rides are booked", booked.findViewById<TextView>(R.id.txt_title).text)
        val held = runBlocking { get<ShotlCalls>().service().getCurrentRides().body()!! }.map {
            "${it.type} ${it.status} ${it.payment_status} " +
                DateConverter.getDateByTimestampAndFormatAndTimezone(it.expected_pickup!!, "yyyyMMdd HH:mm", "Europe/Madrid", Locale.ENGLISH)
        }
        // The two remaining rides, for days 3 and 4, are held as scheduled rides paid later, at
        // 09:00 and 09:30 Madrid time.
        assertEquals(
            listOf("SCHEDULE_RIDE SCHEDULED LATER ${madridDay(3)} 09:00", "SCHEDULE_RIDE SCHEDULED LATER ${madridDay(4)} 09:30"),
            held,
        )
        idle(5000)
        // The booked notice moves on to the loading screen after a delay.
        assertEquals(LoadingActivity::class.java.name, booked.next().component?.className)
    }

    @Test
    fun aCardTheBackendCannotBeToldOfConfirmsNoRideAndTheScreenSaysSo() {
        logIn()
        get<ScheduleRidesUseCase>().setCommonInfoForAllScheduleRides(pickup, dropoff, 1, false, riverside(), false, mapOf())
        val add = start<AddScheduleRideActivity>(Intent(context, AddScheduleRideActivity::class.java))
        add.add(day = 1, hour = 2)
        val cart = start<RequestScheduleRideActivity>(add.next())
        cart.findViewById<Button>(R.id.btn_request).performClick()
        val confirm = start<ConfirmScheduleRideActivity>(cart.next())
        // No pay-on-board choice, so confirming opens the payment-methods screen for the shared
        // failure check.
        confirm.findViewById<Button>(R.id.btn_confirm).performClick()
        aCardChosenOnceTheBackendIsGoneIsRefusedBy(confirm)
    }

    @Test
    fun whereTheAreaPaysThroughTapTheScheduledRidesOpenItsCheckout() {
        logIn()
        val ride = Ride(desiredPickupLocation = ShotlLocation("Fish Market", 39.463, -0.353),
            desiredDropoffLocation = ShotlLocation("Lighthouse", 39.445, -0.328), area = area("area-seafront"))
        val choose = start<ChooseRideActivity>(Intent(context, ChooseRideActivity::class.java).putExtra("CURRENT_RIDE", ride))
        // The schedule button is shown for this area.
        assertEquals(View.VISIBLE, choose.findViewById<View>(R.id.layout_btn_schedule_ride).visibility)
        choose.findViewById<View>(R.id.btn_schedule_ride).performClick()
        val add = start<AddScheduleRideActivity>(choose.next())
        add.add(day = 1, hour = 2)
        val cart = start<RequestScheduleRideActivity>(add.next())
        cart.findViewById<Button>(R.id.btn_request).performClick()

        val confirm = start<ConfirmScheduleRideActivity>(cart.next())
        confirm.findViewById<Button>(R.id.btn_confirm).performClick()
        val checkout = confirm.findViewById<WebView>(R.id.webView)
        assertEquals(View.VISIBLE, checkout.visibility)
        val id = get<ScheduleRidesUseCase>().getQuotedScheduleRidesFromCart().single().id
        // Exactly one ride is quoted, and the checkout address names it followed by &.
        assertTrue(shadowOf(checkout).lastLoadedUrl.contains("ride_id[]=$id&"))
    }

    @Test
    fun aRoundTripTakesItsReturnOnTheNextDayAndIsQuotedBackTheOtherWay() {
        logIn()
        get<ScheduleRidesUseCase>().setCommonInfoForAllScheduleRides(pickup, dropoff, 1, false, riverside(), true, mapOf())
        val add = start<AddScheduleRideActivity>(Intent(context, AddScheduleRideActivity::class.java))
        // In a round trip the first added ride stays on the add screen, and only the second opens
        // the cart, which offers no add-another button.
        add.add(day = 1, hour = 2)
        idle()
        assertNull(shadowOf(add).peekNextStartedActivity())
        add.add(day = 2, hour = 3)
        val cart = start<RequestScheduleRideActivity>(add.next())
        assertEquals(View.GONE, cart.findViewById<View>(R.id.btn_add_another).visibility)
        cart.findViewById<Button>(R.id.btn_request).performClick()

        val confirm = start<ConfirmScheduleRideActivity>(cart.next())
        confirm.findViewById<View>(R.id.layout_pay_on_board).performClick()
        confirm.findViewById<Button>(R.id.btn_confirm).performClick()
        confirm.next()
        val stops = runBlocking { get<ShotlCalls>().service().getCurrentRides().body()!! }.map {
            "${it.scheduled_pickup_place?.address} > ${it.scheduled_dropoff_place?.address}"
        }
        // The return ride runs from the outbound ride's dropoff stop back to its pickup stop.
        assertEquals(listOf("Market Hall > University Gate", "University Gate > Market Hall"), stops)
    }

    @Test
    fun aRoundTripStartedAgainStartsFromAnEmptyCartAndStaysARoundTripAfterCancelAll() {
        logIn()
        val ride = Ride(desiredPickupLocation = pickup, desiredDropoffLocation = dropoff, area = riverside())
        val choose = start<ChooseRideActivity>(Intent(context, ChooseRideActivity::class.java).putExtra("CURRENT_RIDE", ride))
        choose.findViewById<View>(R.id.btn_round_trip).performClick()
        choose.findViewById<View>(R.id.btn_schedule_ride).performClick()
        // Its outbound is left in the cart: the schedule is left another way.
        start<AddScheduleRideActivity>(choose.next()).add(day = 1, hour = 2)
        // Starting the schedule again must drop the outbound ride left in the cart. Otherwise the
        // cart would hold three rides, not two.
        choose.findViewById<View>(R.id.btn_schedule_ride).performClick()
        val add = start<AddScheduleRideActivity>(choose.next())
        add.add(day = 2, hour = 2)
        idle()
        assertNull(shadowOf(add).peekNextStartedActivity())
        add.add(day = 3, hour = 2)
        val cart = start<RequestScheduleRideActivity>(add.next())
        assertEquals(2, cart.findViewById<RecyclerView>(R.id.rv_rides).adapter!!.itemCount)

        // Going back asks whether to cancel all. Yes returns to choose ride, which must still open
        // the add screen, with the round-trip flag kept.
        cart.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_yes).performClick()
        val chooseAgain = start<ChooseRideActivity>(cart.next())
        chooseAgain.findViewById<View>(R.id.btn_schedule_ride).performClick()
        assertEquals(AddScheduleRideActivity::class.java.name, chooseAgain.next().component?.className)
        assertTrue(get<ScheduleRidesUseCase>().isRoundTrip)
    }
}
