/*
 * Drives the payment screens under Robolectric against the test `backend` from RideAppTest,
 * checking both what the views show and what the backend records for the customer's cards and each
 * ride's payment. The card tests share one path. A screen opens the billing provider's
 * payment-methods activity for a result, and paymentMethodsOpenedBy builds that activity from the
 * captured intent. The test then adds or picks a card on it, and answer hands its result back to
 * the opener. The Tap tests follow the checkout WebView instead, either by feeding its client a
 * result address or by collecting the states GetTapProviderStateUseCase emits. Every test but the
 * last calls logIn first.
 */
package com.sysania.shotl.features.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.R
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.myrides.ui.MyRidesActivity
import com.sysania.shotl.features.requestedride.RideAppTest
import com.sysania.shotl.features.requestedride.ui.RequestedRideActivity
import com.sysania.shotl.features.tappayprovider.data.TapProviderDataSource
import com.sysania.shotl.features.tappayprovider.domain.GetTapProviderStateUseCase
import com.sysania.shotl.features.tappayprovider.domain.ScreenTapState
import com.sysania.shotl.features.temporalvehicle.ui.TemporalVehicleActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Payment methods from the menu, kept in step with the backend; a ride paid by card, or given a
 * card later, stays unpaid (billing never charges) and the screens say so; Tap areas pay on the
 * checkout page.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : RideAppTest() {
    /**
     * The toast text expected both after a failed Tap checkout and after a card is chosen for an
     * unpaid ride from My rides.
     */
    private val unsuccessful = "The payment did not go through. Please try again."

    /** The id and expiry of the card with these last digits that the backend holds, or null. */
    private fun backendCard(last4: String) = backend.cards(PHONE).map { it.split(" ") }.lastOrNull { it[1] == last4 }?.let { it[0] to it[2] }

    /**
     * Adds a card from the menu's payment-methods entry and removes it again, checking the backend
     * after each step rather than the screen.
     */
    @Test
    fun theMenuShowsTheCustomersCardsAndTheBackendFollowsTheCardsAddedAndRemovedThere() {
        logIn()
        val map = Robolectric.buildActivity(MapServiceActivity::class.java).setup().get()
        val menu = map.findViewById<RecyclerView>(R.id.rv_menu)
        // The entry is the menu row at adapter position 5. It is scrolled to first because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        val paymentMethods = { menu.scrollToPosition(5); idle(); menu.findViewHolderForAdapterPosition(5)!!.itemView.performClick() }
        paymentMethods()
        // Declared var so that the second opening below can replace both the intent and the
        // screen.
        var (intent, screen) = paymentMethodsOpenedBy(map)
        screen.addCard("4000 0566 5566 5556")
        screen.onBackPressed()
        // Hands the screen's result code and intent to the map, as the framework would when the
        // screen finishes.
        screen.answer(map, intent)
        waitUntil { backendCard("5556") != null }
        // backendCard splits each backend card line on spaces, reading field 0 as the id, field 1
        // as the last four digits and field 2 as the expiry. addCard types 12/39, which the
        // backend is expected to hold as 12/2039.
        val (card, expiry) = backendCard("5556")!!
        assertEquals("12/2039", expiry)

        paymentMethods()
        paymentMethodsOpenedBy(map).let { intent = it.first; screen = it.second }
        // The remove button is found by the tag "remove " followed by the backend's card id, so
        // the screen and the backend must use the same id.
        screen.view<Button>("remove $card").performClick()
        screen.onBackPressed()
        screen.answer(map, intent)
        waitUntil { backendCard("5556") == null }
    }

    @Test
    fun aRidePaidByCardIsBookedWithTheCardChosenAndStaysUnpaid() {
        logIn()
        val ride = quotedRide()
        val requested = start<RequestedRideActivity>(requestedRideIntent(ride))
        // Nothing marks pay on board, so confirming opens the payment-methods screen instead of
        // booking at once.
        requested.findViewById<Button>(R.id.btn_confirm).performClick()
        val (intent, screen) = paymentMethodsOpenedBy(requested)
        screen.addCard("4242 4242 4242 4242")
        // choose clicks the last listed row whose text contains these digits.
        screen.choose("4242")
        screen.answer(requested, intent)

        val booked = start<TemporalVehicleActivity>(requested.next())
        // The second message stays hidden for a card booking; RideNowTest expects it visible when
        // paying on board.
        assertEquals(View.GONE, booked.findViewById<View>(R.id.txt_message2).visibility)
        // backend.payment gives the payment status and the card id: the chosen card is attached,
        // yet the ride is still UNPAID.
        assertEquals("UNPAID ${backendCard("4242")!!.first}", backend.payment(ride.id!!))
        idle(3000)
        val tracking = start<ConfirmedRideActivity>(booked.next())
        // The tracking screen reports no valid card, although one was chosen, because the ride
        // remains unpaid.
        assertEquals(View.VISIBLE, tracking.findViewById<View>(R.id.layout_info_payment_status).visibility)
        assertEquals("No valid credit card on file", tracking.findViewById<TextView>(R.id.txt_info_payment_status).text)
    }

    @Test
    fun aCardTheBackendCannotBeToldOfBooksNothingAndTheScreenSaysSo() {
        logIn()
        val requested = start<RequestedRideActivity>(requestedRideIntent())
        requested.findViewById<Button>(R.id.btn_confirm).performClick()
        // The helper stops the backend before answering, so the booking call fails. The screen
        // must show the generic error snackbar and start no other screen.
        aCardChosenOnceTheBackendIsGoneIsRefusedBy(requested)
    }

    @Test
    fun anUnpaidRideGivenAnotherCardFromMyRidesStillSaysThePaymentDidNotGoThrough() {
        logIn()
        val ride = bookedRide()
        // ActivityScenario is used here, and every step on the rides screen runs inside
        // onActivity.
        ActivityScenario.launch<MyRidesActivity>(MyRidesActivity.getCallingIntent(context)).onActivity { rides ->
            val list = rides.findViewById<RecyclerView>(R.id.rv_current_rides)
            // Waits for the single row of the ride booked above.
            waitUntil { list.childCount == 1 }
            list.getChildAt(0).findViewById<View>(R.id.txt_change_payment_method).performClick()
            val (intent, screen) = paymentMethodsOpenedBy(rides)
            screen.addCard("5555 5555 5555 4444")
            screen.choose("4444")
            screen.answer(rides, intent)
            // Even with a fresh card chosen, the rides screen reports the payment failure.
            waitUntil { ShadowToast.getTextOfLatestToast() == unsuccessful }
        }
        // Checked after the scenario: the ride now carries the new card but is still UNPAID.
        assertEquals("UNPAID ${backendCard("4444")!!.first}", backend.payment(ride.id!!))
    }

    @Test
    fun whereTheAreaPaysThroughTapItsCheckoutOpensAndAFailedPaymentIsShown() {
        logIn()
        // Seafront's account is not Stripe's.
        val ride = quotedRide(area("area-seafront"), ShotlLocation("Fish Market", 39.463, -0.353), ShotlLocation("Lighthouse", 39.445, -0.328))
        val requested = start<RequestedRideActivity>(requestedRideIntent(ride))
        requested.findViewById<Button>(R.id.btn_confirm).performClick()
        val checkout = requested.findViewById<WebView>(R.id.webView)
        assertEquals(View.VISIBLE, checkout.visibility)
        // The checkout address lists the ride as ride_id[]=<id>&. The trailing & keeps a longer id
        // that starts with this one from matching.
        assertTrue(shadowOf(checkout).lastLoadedUrl.contains("ride_id[]=${ride.id}&"))

        // Only the client callback is invoked, with an address whose result query is error; no
        // page is actually loaded.
        shadowOf(checkout).webViewClient.onPageStarted(checkout, "https://payments-test.example/result?result=error", null)
        waitUntil { ShadowToast.getTextOfLatestToast() == unsuccessful }
        assertEquals(View.GONE, checkout.visibility)
        // A failed checkout hides the WebView and opens no next screen.
        assertNull(shadowOf(requested).peekNextStartedActivity())
    }

    /**
     * Drives TapProviderDataSource's web client directly, without any activity.
     */
    @Test
    fun theCheckoutsResultAddressesTellPaidOrClosedOnceEach() {
        val source = TapProviderDataSource()
        val page = "https://payments-test.example/?amount=2.5&lang=en&"
        val states = mutableListOf<ScreenTapState>()
        // With Dispatchers.Unconfined the collector runs in the calling thread until it first
        // suspends, so each emitted state is appended at once, without idling.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { GetTapProviderStateUseCase(source)(page).collect { states += it } }
        val client = source.initWebView()
        val web = WebView(context)
        client.onPageStarted(web, page, null)
        "https://payments-test.example/result?result=success".let {
            client.onPageStarted(web, it, null)
            client.doUpdateVisitedHistory(web, it, false)
            client.onPageFinished(web, it)
        }
        client.onPageStarted(web, "about:blank", null)
        // The close address is reported only through onPageFinished, with no matching
        // onPageStarted.
        client.onPageFinished(web, "https://payments-test.example/result?result=close")
        job.cancel()
        // The expected order is None, one Success, None, then CloseResult. The job is cancelled
        // first so that no later emission can change the list.
        assertEquals(listOf("None", "Success", "None", "CloseResult"), states.map { it::class.simpleName })
    }
}
