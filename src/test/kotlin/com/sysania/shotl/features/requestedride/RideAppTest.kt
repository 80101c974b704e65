package com.sysania.shotl.features.requestedride

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.stripe.android.PaymentMethodsActivity
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.secondsToBookRN
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.chooseride.ui.ChooseRideActivity
import com.sysania.shotl.features.requestedride.ui.RequestedRideActivity
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Rides prepared as the choose-ride screen hands them on, in the seeded Riverside area. */
abstract class RideAppTest : AppTest() {
    protected val pickup = ShotlLocation("Main Street 1", 39.4699, -0.3763)
    protected val dropoff = ShotlLocation("Green Avenue 20", 39.486, -0.366)

    protected fun area(id: String): Area = runBlocking {
        (get<AreasDataSource>().getAreaConfig(Area(id = id)) as MyResultV2.Ok).value
    }

    protected fun riverside(): Area = area("area-riverside")

    protected fun quotedRide(area: Area = riverside(), from: ShotlLocation = pickup, to: ShotlLocation = dropoff): Ride = runBlocking {
        val ride = Ride(desiredPickupLocation = from, desiredDropoffLocation = to, area = area)
        (get<RideNowUseCasesWrapper>().quoteUseCase(ride) as MyResultV2.Ok).value
    }

    protected fun requestedRideIntent(ride: Ride = quotedRide()): Intent =
        Intent(context, RequestedRideActivity::class.java).putExtra("CURRENT_RIDE", ride).putExtra(
            "tapUrlParams",
            TapUrlParams(ride.paymentsRideProperties?.totalPrice?.amount ?: 0f, "en", "", "", listOf(ride.id!!), ride.secondsToBookRN()),
        )

    /** Quoted on the choose-ride screen, with the walk, ride and walk routes it adds, as it hands it on. */
    protected fun chosenRide(): Ride {
        val choose = start<ChooseRideActivity>(Intent(context, ChooseRideActivity::class.java)
            .putExtra("CURRENT_RIDE", Ride(desiredPickupLocation = pickup, desiredDropoffLocation = dropoff, area = riverside())))
        choose.findViewById<View>(R.id.btn_ride_now).performClick()
        return choose.next().getSerializableExtra("CURRENT_RIDE") as Ride
    }

    /** Quoted, confirmed and once asked for its status, as the requested-ride screen leaves it. */
    protected fun bookedRide(ride: Ride = quotedRide()): Ride = runBlocking {
        val rideNow = get<RideNowUseCasesWrapper>()
        ride.also { rideNow.confirmUseCase(it); rideNow.rideStatusUseCase(it) }
    }

    protected fun <V : View> Activity.view(tag: String): V = window.decorView.findViewWithTag(tag)

    /** The billing provider's payment-methods screen that [from] has opened for its result. */
    protected fun paymentMethodsOpenedBy(from: Activity): Pair<Intent, PaymentMethodsActivity> {
        val screen = PaymentMethodsActivity::class.java.name
        waitUntil { shadowOf(from).nextStartedActivityForResult?.intent?.component?.className == screen }
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == screen }
        return intent to Robolectric.buildActivity(PaymentMethodsActivity::class.java, intent).setup().get()
    }

    protected fun PaymentMethodsActivity.rows() = view<ViewGroup>("cards").children.map { (it as ViewGroup).getChildAt(0) as TextView }.toList()
    protected fun PaymentMethodsActivity.choose(last4: String) = rows().last { it.text.contains(last4) }.performClick()

    protected fun PaymentMethodsActivity.addCard(number: String) {
        view<EditText>("number").setText(number)
        view<EditText>("expiry").setText("12/39")
        view<Button>("add").performClick()
    }

    /** The screen closes and [from] gets what it answered. */
    protected fun PaymentMethodsActivity.answer(from: Activity, intent: Intent) =
        shadowOf(from).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)

    /** A card added and chosen on the payment-methods screen [from] opened, once the backend is gone: [from] says it went wrong and opens nothing. */
    protected fun aCardChosenOnceTheBackendIsGoneIsRefusedBy(from: Activity) {
        val (intent, screen) = paymentMethodsOpenedBy(from)
        screen.addCard("4242 4242 4242 4242")
        screen.choose("4242")
        backend.stop()
        screen.answer(from, intent)
        from.waitForSnackbar(context.getString(R.string.something_went_wrong))
        assertNull(shadowOf(from).peekNextStartedActivity())
    }

    protected inline fun <reified A : Activity> start(intent: Intent): A = Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** The next screen this one opens, once the app has it. */
    protected fun Activity.next(): Intent {
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }
}
