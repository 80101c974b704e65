/*
 * Checks the fare-type mappings without any screen. It covers backend responses turned into a map
 * from id to PassengerFareType, that map into initial counts, a ride breakdown back into counts,
 * and counts into rows for the view and the domain. Robolectric runs with a plain Application so
 * that the last test can read string and plural resources.
 */
package com.sysania.shotl.features.fares

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.sysania.domain.api.shotl.responses.getpassengerfaretypes.ResponseGetPassengerFareType
import com.sysania.domain.api.shotl.responses.getpassengerfaretypes.toDomain
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.BreakDown
import com.sysania.domain.entities.BreakDownItem
import com.sysania.domain.entities.PassengerFareType.CHILD
import com.sysania.domain.entities.PassengerFareType.REGULAR
import com.sysania.domain.entities.PassengerFareType.SUSCRIPTION_PASS_HOLDER
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.domain.entities.PaymentsAreaConfig
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.passengerFareTypeMap
import com.sysania.domain.entities.toPassengerFareTypeCount
import com.sysania.shotl.features.fares.domain.toDomain
import com.sysania.shotl.features.fares.domain.toFareName
import com.sysania.shotl.features.fares.domain.toView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Passenger fare types: from the backend, into counts for the fare screen and the ride's breakdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaresTest {

    /**
     * Two configured fares shared by the tests below: f1 regular and f2 child.
     */
    private val fareConfig = mapOf("f1" to REGULAR, "f2" to CHILD)

    @Test
    fun fareTypesFromTheBackendAreKeyedByIdAndUnknownKindsAreLeftOut() {
        // f1's lower-case "regular" still maps to REGULAR; f2's unknown kind and the entry with a
        // null id are left out; f3 is kept.
        val types = listOf(
            ResponseGetPassengerFareType("f1", "regular"), ResponseGetPassengerFareType("f2", "ALIEN"),
            ResponseGetPassengerFareType(null, "CHILD"), ResponseGetPassengerFareType("f3", "CHILD"),
        ).toDomain()
        assertEquals(mapOf("f1" to REGULAR, "f3" to CHILD), types)
    }

    @Test
    fun initialCountsGiveOneRegularPassenger() {
        // The REGULAR fare starts at 1 and the other fare at 0; a null config gives an empty map
        // instead of failing.
        assertEquals(mapOf("f1" to 1, "f2" to 0), fareConfig.toPassengerFareTypeCount())
        assertEquals(emptyMap<String, Int>(), null.toPassengerFareTypeCount())
    }

    @Test
    fun breakdownCountsWinOnlyWhenTheyCoverEveryConfiguredFare() {
        fun item(id: String, n: Int) = BreakDownItem(PassengerFareTypeCount(id, null, n), 1f)
        // full names every configured id, even with a zero, so its counts are used as they are.
        // partial lacks f1 and a null breakdown has none, so both fall back to 1 regular and 0
        // child.
        val full = BreakDown(breakdownItems = listOf(item("f1", 0), item("f2", 2)))
        assertEquals(mapOf("f1" to 0, "f2" to 2), full.passengerFareTypeMap(fareConfig))
        val partial = BreakDown(breakdownItems = listOf(item("f2", 2)))
        assertEquals(mapOf("f1" to 1, "f2" to 0), partial.passengerFareTypeMap(fareConfig))
        assertEquals(mapOf("f1" to 1, "f2" to 0), (null as BreakDown?).passengerFareTypeMap(fareConfig))
    }

    @Test
    fun countsBecomeRowsWithTheAreaFareTypeAndTheViewDropsZeros() {
        val ride = Ride(area = Area(config = AreaConfig(payments = PaymentsAreaConfig(fareConfig = fareConfig))))
        val counts = mapOf("f1" to 0, "f2" to 2, "f9" to 1)
        assertEquals(
            listOf(PassengerFareTypeCount("f2", CHILD, 2), PassengerFareTypeCount("f9", null, 1)),
            counts.toView(ride)
        )
        assertEquals(PassengerFareTypeCount("f1", REGULAR, 0), counts.toDomain(ride)[0])
        assertEquals(3, counts.toDomain(ride).size)
    }

    @Test
    fun fareNamesFollowTheCount() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        // CHILD's name follows the count: 1 gives the singular and 2 the plural.
        assertEquals("Child", CHILD.toFareName(res, 1))
        assertEquals("Children", CHILD.toFareName(res, 2))
        assertEquals("Subscription pass holder", SUSCRIPTION_PASS_HOLDER.toFareName(res, 3))
    }
}
