/*
 * Covers cancelling a booked ride and choosing a reason, using RideAppTest's ride helpers and
 * backend. The first test follows the whole route. It goes from the tracking screen's cancel
 * button and its confirmation dialog to the cancelled notice, the reasons list and the thanks
 * screen, then back to the map. The second cancels through RideNowUseCasesWrapper and opens the
 * reasons screen on its own to check the free-text reason. backend.cancellation returns the status
 * and the reason, with null until a reason is sent.
 */
package com.sysania.shotl.features.reasoncancel

import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sysania.shotl.R
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.reasoncancel.ui.ConfirmedCanceledReasonActivity
import com.sysania.shotl.features.reasoncancel.ui.ReasonCancelActivity
import com.sysania.shotl.features.requestedride.RideAppTest
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.shotl.features.translucent.ui.TranslucentActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Cancelling a booked ride from its screen, then telling why. */
@RunWith(RobolectricTestRunner::class)
class CancelRideTest : RideAppTest() {

    /**
     * Idles first so the list has laid out its rows. getChildAt counts the rows on screen, not
     * adapter positions.
     */
    private fun ReasonCancelActivity.pick(index: Int) {
        idle()
        findViewById<RecyclerView>(R.id.rv_reasons).getChildAt(index).performClick()
    }

    @Test
    fun cancellingABookedRideWithAReasonLeavesItCancelledWithThatReason() {
        logIn()
        val ride = bookedRide()
        val tracking = start<ConfirmedRideActivity>(ConfirmedRideActivity.getCallingIntent(context, ride))
        tracking.findViewById<Button>(R.id.btn_cancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The cancellation has to be confirmed in the dialog before the cancelled notice is
        // started.
        val cancelled = start<TranslucentActivity>(tracking.next())
        assertEquals("Your ride has been cancelled", cancelled.findViewById<TextView>(R.id.txt_title).text)
        // The notice opens the reasons screen only after time has passed, so the clock is advanced
        // before next.
        idle(5000)
        val reasons = start<ReasonCancelActivity>(cancelled.next())
        // The first row is expected to send WAITING_TIME_TOO_LONG.
        reasons.pick(0)
        val thanks = start<ConfirmedCanceledReasonActivity>(reasons.next())
        assertEquals("CANCELLED_BY_PASSENGER WAITING_TIME_TOO_LONG", backend.cancellation(ride.id!!))
        // The thanks screen moves on to the map after a delay as well.
        idle(3000)
        assertEquals(MapServiceActivity::class.java.name, thanks.next().component?.className)
    }

    @Test
    fun anEmptyOtherReasonIsRefusedAndATypedOneIsSent() {
        logIn()
        val ride = bookedRide()
        // Cancelled directly, so the reasons screen can be tested without the screens before it.
        runBlocking { get<RideNowUseCasesWrapper>().cancelUseCase(ride) }
        val reasons = start<ReasonCancelActivity>(ReasonCancelActivity.getCallingIntent(context, ride.id!!))
        // Row 4 is the choice that needs typed text.
        reasons.pick(4)
        val send = reasons.findViewById<Button>(R.id.btn_send_response)
        val other = reasons.findViewById<EditText>(R.id.et_other_reason)
        send.performClick()
        idle()
        // With the text empty, the field shows an error, no screen opens and the backend still
        // holds no reason.
        assertEquals("Tell us the reason", other.error)
        assertNull(shadowOf(reasons).peekNextStartedActivity())
        assertEquals("CANCELLED_BY_PASSENGER null", backend.cancellation(ride.id!!))

        other.setText("The driver was late")
        send.performClick()
        assertEquals(ConfirmedCanceledReasonActivity::class.java.name, reasons.next().component?.className)
        // The typed text is stored after the prefix OTHER: .
        assertEquals("CANCELLED_BY_PASSENGER OTHER: The driver was late", backend.cancellation(ride.id!!))
    }
}
