/*
 * Parses backend JSON fixtures with Gson into the response classes and checks what their mappers
 * build. The cases cover the ride status merged into an existing Ride, ride-now and scheduled
 * quotes, current and history rides, area geometry and area configuration. The tests pin the field
 * renames and the unit changes: a quote price divided by 100, and area coordinates in
 * longitude-latitude order. They also pin the defaults for missing or unknown values, and which
 * objects are kept rather than rebuilt when a ride or area is updated.
 */
package com.sysania.domain

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.sysania.domain.api.shotl.responses.areaconfig.ResponseAreaConfig
import com.sysania.domain.api.shotl.responses.areaconfig.toDomain
import com.sysania.domain.api.shotl.responses.areageo.ResponseAreaGeo
import com.sysania.domain.api.shotl.responses.areageo.toDomain
import com.sysania.domain.api.shotl.responses.GeneralResponsePassengers
import com.sysania.domain.api.shotl.responses.generalpayments.GeneralResponsePaymentsConfiguration
import com.sysania.domain.api.shotl.responses.getcurrentrides.ResponseGetCurrentRides
import com.sysania.domain.api.shotl.responses.getcurrentrides.toDomain
import com.sysania.domain.api.shotl.responses.gethistoryrides.ResponseGetHistoryRides
import com.sysania.domain.api.shotl.responses.gethistoryrides.toDomain
import com.sysania.domain.api.shotl.responses.getridestatus.ResponseGetRideStatus
import com.sysania.domain.api.shotl.responses.quoteridenow.ResponseQuoteRideNow
import com.sysania.domain.api.shotl.responses.quoteridenow.toDomain
import com.sysania.domain.api.shotl.responses.quoteschedulerides.ResponseQuoteScheduleRide
import com.sysania.domain.api.shotl.responses.quoteschedulerides.toDomain
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.AreaConfig
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.PaymentsRideProperties
import com.sysania.domain.entities.Price
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Stop
import com.sysania.domain.mappers.RideMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mappers from the backend's JSON (parsed as the app parses it, with Gson) to the domain. */
class ResponseMappersTest {

    /**
     * Single quotes become double quotes, so the fixtures need no escapes. An apostrophe inside a
     * value would turn into a quote too.
     */
    private fun <T> json(s: String, c: Class<T>): T = Gson().fromJson(s.replace('\'', '"'), c)

    /**
     * Ride-status coordinates are read latitude first, so [41.1,2.1] gives latitude 41.1, unlike
     * the area geometry further down. The timeline mixes a stop flagged both pickup and dropoff, a
     * dropoff-only stop, and three special events, the last one written in lower case.
     */
    private val rideStatus = json(
        """{'service':'svc1','ride_id':'R-42','status':'ON_BOARD','passengers':3,'wheelchair':true,
        'start':{'addr':'Home','geo':{'coordinates':[41.1,2.1]}},'end':{'addr':'Work','geo':{'coordinates':[41.4,2.4]}},
        'pickup':{'addr':'Stop A','geo':{'coordinates':[41.2,2.2]},'station':'st-A'},
        'dropoff':{'addr':'Stop B','geo':{'coordinates':[41.3,2.3]},'station':'st-B'},
        'service_times':{'timestamp':100,'etd':200,'eta':300},
        'current_vehicle':{'id':'v1','name':'Joan','car':'Van','position':{'geo':{'coordinates':[41.5,2.5]}}},
        'other_vehicles':[{'id':'v2','position':{'geo':{'coordinates':[41.6,2.6]}}}],
        'timeline':[{'pickup_here':true,'dropoff_here':true,'stop':'Stop A','pickups':2,'time':200},
          {'dropoff_here':true,'stop':'Stop B','dropoffs':3,'time':300},{'special_event':'BREAK'},
          {'special_event':'SHIFT_CHANGE'},{'special_event':'break'}],
        'area_payments_configuration':{'active':true},'payment_status':'REQUIRE_ACTION',
        'payment_client_secret':'cs_1','area_id':'a1'}""", ResponseGetRideStatus::class.java
    )

    @Test
    fun rideStatusFillsTheRideWithStopsVehicleTimelineAndPayment() {
        // transform fills the Ride it is given and returns that same instance.
        val ride = Ride()
        assertSame(ride, RideMapper.transform(rideStatus, ride))
        // service becomes the id and ride_id becomes the code.
        assertEquals("svc1", ride.id)
        assertEquals("R-42", ride.code)
        assertEquals(Ride.STATUS.ON_BOARD, ride.status)
        assertEquals(3, ride.passengers)
        assertTrue(ride.wheelchair)
        with(ride.pickupStopLocation!!) {
            assertEquals("Stop A", addr); assertEquals(41.2, latitude, 0.0); assertEquals(2.2, longitude, 0.0)
            // The stop's station becomes stopId.
            assertEquals("st-A", stopId)
        }
        assertEquals("st-B", ride.dropoffStopLocation!!.stopId)
        assertEquals(41.1, ride.desiredPickupLocation!!.latitude, 0.0)
        assertEquals("Work", ride.desiredDropoffLocation!!.addr)
        // The service_times fields timestamp, etd and eta become the request, expected pickup and
        // expected dropoff times.
        assertEquals(listOf(100L, 200L, 300L), listOf(ride.serverTimeRequest, ride.expectedPickupTime, ride.expectedDropOffTime))
        val vehicle = ride.vehiclesProperties.myVehicle!!
        // The vehicle's name maps to driver and car maps to model.
        assertEquals(listOf("v1", "Joan", "Van"), listOf(vehicle.id, vehicle.driver, vehicle.model))
        assertEquals(LatLng(41.5, 2.5), vehicle.currentLocation!!.locationLatLng)
        // A stop flagged both pickup and dropoff maps to PICKUP_HERE. Special events match
        // exactly, so 'break' in lower case becomes OTHER.
        assertEquals(
            listOf(Stop.ACTION.PICKUP_HERE, Stop.ACTION.DROPOFF_HERE, Stop.ACTION.BREAK, Stop.ACTION.SHIFT_CHANGE, Stop.ACTION.OTHER),
            vehicle.route.map { it.action }
        )
        // stop, pickups and time become addr, passengers_pickups and stopHour.
        with(vehicle.route[0]) { assertEquals("Stop A", addr); assertEquals(2, passengers_pickups); assertEquals(200L, stopHour) }
        assertEquals(3, vehicle.route[1].passengers_dropoffs)
        assertEquals(listOf("v2"), ride.vehiclesProperties.otherVehicles.map { it.id })
        assertEquals(2.6, ride.vehiclesProperties.otherVehicles[0].currentLocation!!.longitude, 0.0)
        // payment_status and payment_client_secret fill paymentsRideProperties, and area_id gives
        // the area.
        assertEquals(PaymentsRideProperties.STATUS.REQUIRE_ACTION, ride.paymentsRideProperties!!.paymentStatus)
        assertEquals("cs_1", ride.paymentsRideProperties!!.clientSecret)
        assertEquals("a1", ride.area!!.id)
    }

    @Test
    fun rideStatusKeepsPaymentAndAreaWhenPaymentsAreOffAndToleratesUnknownValues() {
        // An unknown payment_status maps to NOT_APPLICABLE rather than failing.
        val ride = RideMapper.transform(rideStatus.copy(payment_status = "SOMETHING_NEW"), Ride())
        assertEquals(PaymentsRideProperties.STATUS.NOT_APPLICABLE, ride.paymentsRideProperties!!.paymentStatus)
        val payments = ride.paymentsRideProperties
        // Sets a config that only the app knows of, so the later sameness check also shows that
        // nothing on the area was rebuilt.
        val area = ride.area!!.apply { config = AreaConfig(rideNowEnabled = true) }

        // Updates the same Ride with payments inactive, a lower-case status, no passenger count
        // and no other vehicles.
        RideMapper.transform(
            rideStatus.copy(
                status = "on_board", passengers = null, payment_status = "PAID", other_vehicles = listOf(),
                area_payments_configuration = GeneralResponsePaymentsConfiguration(active = false)
            ), ride
        )
        // Status matching is case-sensitive, so 'on_board' gives null.
        assertNull(ride.status)
        // A missing passenger count defaults to 1.
        assertEquals(1, ride.passengers)
        // With payments inactive, the earlier payment properties and area objects stay in place
        // rather than being replaced.
        assertSame(payments, ride.paymentsRideProperties)
        assertSame(area, ride.area)
        // An empty other_vehicles list clears the vehicles left by the first mapping.
        assertTrue(ride.vehiclesProperties.otherVehicles.isEmpty())
    }

    @Test
    fun quoteRideNowDividesThePriceAndTakesDesiredPlacesFromTheCurrentRide() {
        // Quote places use a name plus a nested location object, and the price amount is 250.
        val quote = json(
            """{'id':'q1','type':'RIDE_NOW','status':'NOT_A_STATUS','petition_time':50,
            'user_expected_pickup_time':60,'user_expected_dropoff_time':70,'vehicle_id':'v9',
            'scheduled_pickup_place':{'name':'Stop A','location':{'latitude':41.2,'longitude':2.2}},
            'scheduled_dropoff_place':{'name':'Stop B','location':{'latitude':41.3,'longitude':2.3}},
            'passengers':{'regular':2,'wheelchair':1},'payment':{'price':{'amount':250,'currency':'EUR'}}}""",
            ResponseQuoteRideNow::class.java
        )
        // The current ride supplies what the quote lacks: the desired pickup, the code and the
        // area.
        val desired = ShotlLocation(41.1, 2.1)
        val current = Ride(desiredPickupLocation = desired, code = "C7", area = Area(id = "a1"))
        val ride = quote.toDomain(current)

        // 250 divided by 100 gives 2.5, in the quote's currency.
        assertEquals(Price(2.5f, "EUR"), ride.paymentsRideProperties!!.totalPrice)
        assertEquals(Ride.TYPE.RIDE_NOW, ride.type)
        // An unknown status gives null.
        assertNull(ride.status)
        assertEquals(listOf("Stop A", "Stop B"), listOf(ride.pickupStopLocation!!.addr, ride.dropoffStopLocation!!.addr))
        assertEquals(2.3, ride.dropoffStopLocation!!.longitude, 0.0)
        // Passengers add regular and wheelchair, 2 + 1 = 3, and any wheelchair passenger sets the
        // flag.
        assertEquals(3, ride.passengers)
        assertTrue(ride.wheelchair)
        assertEquals(listOf(50L, 60L, 70L), listOf(ride.serverTimeRequest, ride.expectedPickupTime, ride.expectedDropOffTime))
        // The desired pickup is the current ride's own instance, not a copy.
        assertSame(desired, ride.desiredPickupLocation)
        assertEquals("C7", ride.code)
        assertEquals("a1", ride.area!!.id)
        // vehicle_id becomes the id of the ride's own vehicle.
        assertEquals("v9", ride.vehiclesProperties.myVehicle!!.id)
        assertNull(quote.copy(payment = null).toDomain().paymentsRideProperties)
    }

    @Test
    fun quotesAskForAWheelchairSpaceForOneWheelchairPassengerOrMore() {
        // Two wheelchair passengers still set the single wheelchair flag for both quote types. The
        // scheduled quote needs a Ride to map into.
        val twoWheelchairs = GeneralResponsePassengers(regular = 1, wheelchair = 2)
        assertTrue(ResponseQuoteScheduleRide(passengers = twoWheelchairs).toDomain(Ride()).wheelchair)
        assertTrue(ResponseQuoteRideNow(passengers = twoWheelchairs).toDomain().wheelchair)
    }

    /**
     * One fixture serves both current and history rides. The dropoff place has no longitude, and
     * the price amount 12.5 is already in whole units.
     */
    private val myRide = """{'id':'r1','area_id':'a1','area_name':'Centre','type':'SCHEDULE_RIDE','status':'SCHEDULED',
        'timezone':'Europe/Madrid','code':'C1','expected_pickup':1000,'effective_pickup':1100,'effective_dropoff':1900,
        'scheduled_pickup_place':{'address':'Stop A','latitude':41.2,'longitude':2.2},
        'scheduled_dropoff_place':{'address':'Stop B','latitude':41.3},
        'passengers':{'regular':1,'wheelchair':1},'payment_status':'PAID',
        'area_payments_configuration':{'active':true,'enable_in_vehicle':true},
        'price':{'amount':12.5,'currency':'EUR','fare_type':'zone_and_passenger','breakdown':{'origin_zone':'z1',
          'origin_zone_name':'Zone 1','destination_zone':'z2','breakdown_items':[{'passenger_fare_type':'f1',
          'passenger_fare_type_kind':'child','passenger_count':2,'price_amount':3.5}]}}}"""

    /**
     * Checks what both ride lists map the same way; only the tab differs.
     */
    private fun assertMyRide(ride: Ride, tab: Ride.TAB) {
        assertEquals(tab, ride.tab)
        assertEquals(Ride.TYPE.SCHEDULE_RIDE, ride.type)
        assertEquals(Ride.STATUS.SCHEDULED, ride.status)
        // 1 regular + 1 wheelchair = 2.
        assertEquals(2, ride.passengers)
        assertTrue(ride.wheelchair)
        assertEquals(1000L, ride.expectedPickupTime)
        assertEquals("Stop A", ride.pickupStopLocation!!.addr)
        // The dropoff lacks a longitude, so no dropoff stop is built.
        assertNull(ride.dropoffStopLocation)
        with(ride.area!!) {
            assertEquals(listOf("a1", "Centre", "Europe/Madrid"), listOf(id, name, timezone))
            // active maps to paymentsEnabled and enable_in_vehicle maps to payLaterOnBusAllowed.
            assertTrue(config!!.payments!!.paymentsEnabled); assertTrue(config!!.payments!!.payLaterOnBusAllowed)
        }
        with(ride.paymentsRideProperties!!) {
            // 12.5 stays 12.5, because unlike a quote this price is not divided.
            assertEquals(Price(12.5f, "EUR"), totalPrice)
            assertEquals(Ride.FareType.ZONE_AND_PASSENGER, fareType)
            // The origin zone is read from origin_zone_name, but the destination comes from
            // destination_zone.
            assertEquals("Zone 1", breakDown!!.originZone)
            assertEquals("z2", breakDown!!.destinationZone)
            val item = breakDown!!.breakdownItems!!.single()
            // passenger_fare_type_kind 'child' gives CHILD, with its passenger_count of 2.
            assertEquals(PassengerFareType.CHILD, item.passengerFareTypeCount!!.type)
            assertEquals(2, item.passengerFareTypeCount!!.count)
        }
    }

    @Test
    fun currentRidesKeepThePriceUndividedAndDropPlacesWithoutCoordinates() {
        val response = json(myRide, ResponseGetCurrentRides::class.java)
        val ride = response.toDomain()
        assertMyRide(ride, Ride.TAB.CURRENT)
        assertEquals(PaymentsRideProperties.STATUS.PAID, ride.paymentsRideProperties!!.paymentStatus)

        // Without an area id or a payment configuration there are no payment properties, yet an
        // area is still built, with an empty id.
        val unpaidArea = response.copy(area_id = null, area_payments_configuration = null).toDomain()
        assertNull(unpaidArea.paymentsRideProperties)
        assertEquals("", unpaidArea.area!!.id)
    }

    @Test
    fun historyRidesKeepThePriceUndividedWheelchairAndDropPlacesWithoutCoordinates() {
        val response = json(myRide, ResponseGetHistoryRides::class.java)
        val ride = response.toDomain()
        assertMyRide(ride, Ride.TAB.HISTORY)
        // History rides also keep the effective pickup and dropoff times.
        assertEquals(listOf(1100L, 1900L), listOf(ride.effectivePickupTime, ride.effectiveDropOffTime))

        val price = response.price!!.copy(fare_type = "per_km")
        // An unknown fare_type such as 'per_km' leaves fareType null.
        assertNull(response.copy(price = price).toDomain().paymentsRideProperties!!.fareType)
        // A payments configuration built from false gives no payment properties at all.
        assertNull(response.copy(area_payments_configuration = GeneralResponsePaymentsConfiguration(false)).toDomain().paymentsRideProperties)
    }

    @Test
    fun areaGeoSwapsLongitudeLatitudePairs() {
        // Area coordinates come longitude first, so [2.1,41.1] becomes LatLng(41.1, 2.1). The
        // second feature has no geometry, a three-number center and no show_stops.
        val areas = json(
            """{'type':'FeatureCollection','features':[{'geometry':{'coordinates':[[2.1,41.1],[2.2,41.2],[2.3,41.1]]},
            'properties':{'id':'a1','name':'Centre','center':[2.2,41.15],'show_stops':true,
            'subareas':[{'id':'s1','color':'#FF0000'}]}},{'properties':{'id':'a2','center':[1.0,2.0,3.0]}}]}""",
            ResponseAreaGeo::class.java
        ).toDomain()

        assertEquals(listOf("a1", "a2"), areas.map { it.id })
        with(areas[0]) {
            assertEquals(listOf(LatLng(41.1, 2.1), LatLng(41.2, 2.2), LatLng(41.1, 2.3)), geoRef)
            assertEquals(LatLng(41.15, 2.2), center!!.locationLatLng)
            assertTrue(showStops)
            // Subareas become a map from id to color.
            assertEquals(mapOf("s1" to "#FF0000"), subAreasColors)
        }
        // No geometry gives an empty outline, a three-number center gives no center, and
        // show_stops defaults to false.
        with(areas[1]) { assertTrue(geoRef.isEmpty()); assertNull(center); assertFalse(showStops) }
    }

    @Test
    fun areaConfigFillsTheConfigAndKeepsWhatTheResponseLacks() {
        // The area being configured; its name and outline are not in the response.
        val area = Area(id = "a1", name = "Centre", geoRef = listOf(LatLng(41.1, 2.1)))
        val result = json(
            """{'area_id':'a1','timezone':'Europe/Madrid','service':{'ride_now':true,'schedule_ride':false,
            'wheelchair_available':true,'max_passengers':4,'ride_now_confirmation_time':30,
            'schedule_ride_confirmation_time':60,'scheduled_ride_maximum_advance_days':7},
            'payments':{'enabled':true,'in_vehicle':false,'account_id':'acct_1'},'typeform':{'area_code':'TF'}}""",
            ResponseAreaConfig::class.java
        ).toDomain(area)

        // The name and geoRef come from the given area, and the timezone comes from the response.
        assertEquals("Centre", result.name)
        assertEquals("Europe/Madrid", result.timezone)
        assertEquals(area.geoRef, result.geoRef)
        with(result.config!!) {
            assertTrue(rideNowEnabled); assertFalse(scheduleRideEnabled); assertTrue(wheelchairEnabled)
            assertEquals(4, maxPassengers)
            // ride_now_confirmation_time, schedule_ride_confirmation_time and
            // scheduled_ride_maximum_advance_days map to 30, 60 and 7.
            assertEquals(listOf(30, 60, 7), listOf(secondsToBookRN, secondsToBookSR, maxAdvanceDays))
            assertEquals("TF", typeformCode)
            // in_vehicle false gives payLaterOnBusAllowed false, while account_id becomes
            // accountId.
            assertTrue(payments!!.paymentsEnabled); assertFalse(payments!!.payLaterOnBusAllowed)
            assertEquals("acct_1", payments!!.accountId)
        }
        // An empty response still gives a config, with ride now off.
        assertFalse(ResponseAreaConfig().toDomain(area).config!!.rideNowEnabled)
    }
}
