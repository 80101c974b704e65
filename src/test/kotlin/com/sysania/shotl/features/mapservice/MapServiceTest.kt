/*
 * Exercises the passenger map against the areas and stops seeded at the backend, with a simulated
 * device location. Before each test the passenger is logged in, the shared Singleton's location
 * and selected place are cleared, and fine location is granted. openMap delivers the location,
 * builds MapServiceActivity and waits for the GoogleMap. On that map, markers with a title are
 * stops and untitled ones are area centres. box and next read the outcome from the screen: the
 * address box text, and the next started activity without consuming it. bookRide, at file level,
 * books a ride through the app's own use cases for tests that need one in progress.
 */
package com.sysania.shotl.features.mapservice

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.AppTest
import com.sysania.shotl.R
import com.sysania.shotl.features.addresssearcher.ui.AddressSearcherActivity
import com.sysania.shotl.features.areas.overlappingareas.ui.OverlappingAreasActivity
import com.sysania.shotl.features.chooseride.ui.ChooseRideActivity
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideActivity
import com.sysania.shotl.features.contact.ui.ContactInfoActivity
import com.sysania.shotl.features.favorites.ui.MyFavoritesActivity
import com.sysania.shotl.features.legal.ui.NewTermsAndConditionsActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.mynotifications.ui.NotificationsActivity
import com.sysania.shotl.features.myrides.ui.MyRidesActivity
import com.sysania.shotl.features.profile.ui.ProfileActivity
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The main map as a logged-in passenger uses it, with the device somewhere in or near the seeded areas. */
@RunWith(RobolectricTestRunner::class)
class MapServiceTest : AppTest() {

    /**
     * Replaced on each openMap call; a test must call openMap before reading activity or map.
     */
    private lateinit var controller: ActivityController<MapServiceActivity>
    private val activity get() = controller.get()
    /**
     * Set from the getMapAsync callback; openMap does not return until it is initialized.
     */
    private lateinit var map: GoogleMap

    @Before
    fun passenger() {
        logIn()
        // Singleton keeps its values across activities and across tests in the same process, so
        // both are cleared here before each test.
        Singleton.getInstance().run { currentLocation = null; placeSelected = null }
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** [knownBefore]: an earlier screen had the location, so the areas are asked for once, with it. */
    private fun openMap(latitude: Double, longitude: Double, provider: String = LocationManager.GPS_PROVIDER, knownBefore: Boolean = false) {
        // A location stamped with the current time and 10 m accuracy, delivered through the
        // location manager's shadow under whichever provider is named.
        val location = Location(provider).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 10f; time = System.currentTimeMillis()
        }
        // With knownBefore the location is also placed in the Singleton before the activity
        // exists, as an earlier screen would have left it.
        if (knownBefore) Singleton.getInstance().currentLocation = ShotlLocation(location)
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
        controller = Robolectric.buildActivity(MapServiceActivity::class.java).setup()
        (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { ::map.isInitialized }
    }

    /**
     * first throws NoSuchElementException if no marker has that title yet, so callers wait for the
     * stops before using it.
     */
    private fun stop(name: String) = map.markers.first { it.title == name }
    private val stops get() = map.markers.filter { it.title != null }

    /** Taps the stop until the box shows it: the stops of areas loaded again are matched anew once their answers are in. */
    private fun pickStop(name: String) = waitUntil { map.performMarkerClick(stop(name)); box == name }
    private val box get() = activity.findViewById<TextView>(R.id.txt_search_addr).text.toString()
    /**
     * peekNextStartedActivity leaves the intent in place, so next can be read several times in a
     * row without consuming it.
     */
    private val next get() = shadowOf(activity).peekNextStartedActivity()

    @Test
    fun theAreaHereShowsItsStopsAndPickupThenDropoffStopsLeadToChooseRide() {
        openMap(39.47, -0.37, knownBefore = true)
        // Five stops and a single polygon: only the area containing the location is loaded.
        waitUntil { stops.size == 5 }
        assertEquals(1, map.polygons.size)
        assertEquals(
            setOf("Station Square", "Market Hall", "University Gate", "Harbour Road", "Old Bridge"),
            stops.map { it.title }.toSet()
        )
        // With no ride in progress, Confirm sits at the bottom and the re-centre button above it, both on screen.
        val confirm = activity.findViewById<View>(R.id.btn_confirm)
        val recentre = activity.findViewById<View>(R.id.fbtn_center_camera)
        // Confirm must lie in the lower half of its parent, and the re-centre button must be fully
        // on screen and end above Confirm.
        assertTrue(confirm.top > (confirm.parent as View).height / 2 && recentre.top >= 0 && recentre.bottom <= confirm.top)

        pickStop("Station Square")
        // The address looked up for a drag, answering after a stop is tapped, leaves the stop's name.
        map.performCameraGesture(CameraUpdateFactory.newLatLng(LatLng(39.475, -0.37)))
        map.performMarkerClick(stop("University Gate"))
        // About a second of looper runs and sleeps gives the lookup time to answer, so the
        // assertion shows that the answer did not overwrite the stop's name.
        repeat(50) { idle(); Thread.sleep(20) }
        assertEquals("University Gate", box)

        // Picking two stops, pickup then dropoff, starts ChooseRide with the ride built from them.
        waitUntil { next != null }
        assertEquals(ChooseRideActivity::class.java.name, next.component?.className)
        val ride = next.getSerializableExtra("CURRENT_RIDE") as Ride
        assertEquals("Station Square", ride.desiredPickupLocation?.addr)
        assertEquals("University Gate", ride.desiredDropoffLocation?.addr)
        assertEquals("area-riverside", ride.area?.id)
        // Fare counts start at one passenger on the regular fare and zero on each of the others.
        assertEquals(mapOf("ft-regular" to 1, "ft-child" to 0, "ft-senior" to 0), ride.passengersFareTypesCount)
    }

    @Test
    fun aPlaceSearchedBecomesThePickupAndADropoffInAnotherAreaIsRefused() {
        openMap(39.47, -0.37)
        // The click goes to the search field's parent, which opens the address searcher; the
        // searcher is then built from the intent the map started.
        activity.findViewById<View>(R.id.txt_search_addr).let { (it.parent as View).performClick() }
        val searcher = Robolectric.buildActivity(AddressSearcherActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The map is paused while the searcher is in front; the resume below lets it take up the
        // chosen place.
        controller.pause()

        val rows = searcher.findViewById<RecyclerView>(R.id.rv_places)
        // A favorite's menu tapped while the list is being updated (its rows have no position yet) is let go.
        waitUntil { rows.childCount == 2 }
        // After notifyDataSetChanged the rows have no adapter position until the next layout, so
        // the click on the favorite's menu that follows must be ignored instead of failing.
        rows.adapter!!.notifyDataSetChanged()
        rows.getChildAt(0).findViewById<View>(R.id.layout_fav_management).performClick()

        searcher.findViewById<TextView>(R.id.et_search).text = "town"
        waitUntil { rows.rowTexts().any { "Town Hall" in it } }
        // The favorites come first: the seeded one and the slot to add another.
        assertEquals(listOf("Home", "Favorite 2", "Town Hall"), rows.rowTexts().map { it.first() })
        // Position 2 is Town Hall, after the two favorite rows.
        rows.layoutManager!!.findViewByPosition(2)!!.performClick()
        assertTrue(searcher.isFinishing)

        controller.resume()
        waitUntil { box == "Town Hall" }
        // Once the searched place has become the pickup, placeSelected must be cleared.
        assertNull(Singleton.getInstance().placeSelected)

        // Hillside's centre is in the other seeded area.
        map.performCameraGesture(CameraUpdateFactory.newLatLngZoom(LatLng(39.5175, -0.4025), 15f))
        // With the camera moved to Hillside's centre, Confirm must show the not-reachable message
        // and start nothing.
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertTrue(activity.window.decorView.texts().contains(activity.getString(R.string.dropoff_not_reachable_from_pickup)))
        assertNull(next)
    }

    @Test
    fun outsideEveryAreaThePopupOffersThemAndTheChosenOneIsShown() {
        // GPS is disabled, so the location arrives from the network provider, at a point outside
        // every area.
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        openMap(40.0, -3.0, LocationManager.NETWORK_PROVIDER)
        // Two dialogs are expected: the first asks for location services to be enabled, and the
        // latest lists the areas.
        waitUntil { ShadowDialog.getShownDialogs().size == 2 }
        assertTrue(ShadowDialog.getShownDialogs().first().window!!.decorView.texts()
            .contains(activity.getString(R.string.enable_location_services)))

        val areas = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val names = (0 until areas.count).map { areas.adapter.getItem(it) }
        assertEquals(setOf("Riverside", "Hillside", "Seafront"), names.toSet())
        // performItemClick selects by index, so the name's position among the adapter's items is
        // looked up first.
        shadowOf(areas).performItemClick(names.indexOf("Hillside"))
        waitUntil { stops.size == 2 }
        assertEquals(setOf("Hill Church", "Sports Centre"), stops.map { it.title }.toSet())

        // A pin at each area's centre: Riverside's takes the camera there, which shows its stops.
        val centres = map.markers.filter { it.title == null }
        // The three untitled markers must sit exactly at the three area centres.
        assertEquals(setOf(LatLng(39.475, -0.37), LatLng(39.5175, -0.4025), LatLng(39.455, -0.34)), centres.map { it.position }.toSet())
        map.performMarkerClick(centres.first { it.position == LatLng(39.475, -0.37) })
        // Tapping Riverside's centre moves the camera there and adds its five stops to Hillside's
        // two, making seven.
        waitUntil { stops.size == 7 }
        assertEquals(LatLng(39.475, -0.37), map.cameraPosition.target)
    }

    @Test
    fun wherePickupAndDropoffLieInTwoAreasTheChosenOneGoesToChooseRideWithItsFares() {
        // This location loads the stops of both Riverside and Seafront, seven in all.
        openMap(39.462, -0.352, knownBefore = true)
        waitUntil { stops.size == 7 }
        pickStop("Harbour Road")
        // This pickup and dropoff lie in two areas, so the app asks which area to use instead of
        // going straight to ChooseRide.
        map.performMarkerClick(stop("Fish Market"))
        waitUntil { next != null }
        assertEquals(OverlappingAreasActivity::class.java.name, next.component?.className)
        val chooser = Robolectric.buildActivity(OverlappingAreasActivity::class.java, next).setup().get()
        val rows = chooser.findViewById<RecyclerView>(R.id.rv_overlapping_areas)
        // Scrolling and then idling binds the row before its view holder is read, so rows outside
        // the visible part of the list can still be reached.
        fun row(i: Int) = rows.run { scrollToPosition(i); idle(); findViewHolderForAdapterPosition(i)!!.itemView }
        // In the order the areas came: by distance when the location went with their request.
        val names = List(rows.adapter!!.itemCount) { row(it).texts().first() }
        assertEquals(setOf("Riverside", "Seafront"), names.toSet())
        row(names.indexOf("Seafront")).performClick()
        val choose = shadowOf(chooser).nextStartedActivity
        assertEquals(ChooseRideActivity::class.java.name, choose.component?.className)
        val ride = choose.getSerializableExtra("CURRENT_RIDE") as Ride
        assertEquals("area-seafront", ride.area?.id)
        // The fare counts are the chosen area's own, with one passenger on its regular fare.
        assertEquals(mapOf("ft-sea-regular" to 1, "ft-sea-child" to 0), ride.passengersFareTypesCount)
    }

    @Test
    fun aRideInProgressShowsTheBannerWhichOpensTheRide() {
        // The ride is booked before the map opens, so the map finds it in progress when it loads.
        val rideId = bookRide()
        openMap(39.47, -0.37)
        val banner = activity.findViewById<View>(R.id.txt_ride_in_progress)
        waitUntil { banner.isVisible }
        // Extra idling lets the layout settle before positions are compared: Confirm must end
        // above the banner.
        idle(100)
        assertTrue(activity.findViewById<View>(R.id.btn_confirm).bottom <= banner.top)
        banner.performClick()
        assertEquals(ConfirmedRideActivity::class.java.name, next.component?.className)
        assertEquals(rideId, (next.getSerializableExtra("CURRENT_RIDE") as Ride).id)
    }

    @Test
    fun theMenuOpensEachScreen() {
        openMap(39.47, -0.37)
        val menu = activity.findViewById<RecyclerView>(R.id.rv_menu)
        val screens = listOf(MyRidesActivity::class, MyFavoritesActivity::class, NotificationsActivity::class,
            ProfileActivity::class, ContactInfoActivity::class)
        screens.forEachIndexed { i, screen ->
            menu.layoutManager!!.findViewByPosition(i)!!.performClick()
            assertEquals(screen.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        }
        // There are six entries but only the first five are clicked; the sixth is checked by its
        // label alone.
        assertEquals(6, menu.adapter!!.itemCount)
        // Each entry's own name (no field label's colon), and icons all of one size.
        val rows = (0 until 6).map { menu.layoutManager!!.findViewByPosition(it)!! }
        assertEquals(listOf("My rides", "Favorites", "Notifications", "Profile", "Contact", "Payment methods"), rows.map { it.texts().single() })
        // All six icons must report the same height.
        assertEquals(1, rows.map { it.findViewById<View>(R.id.nav_item_img).height }.toSet().size)
    }

    @Test
    fun newTermsNotAcceptedYetAreShownOverTheMap() {
        // The stored profile is rewritten with the terms not accepted and no option to accept them
        // later, which must make the map start the new terms screen at once.
        get<LocalUserDataSourceV2>().run { storeProfile(getProfile()!!.apply { termsAccepteds = false; canAcceptLaterTerms = false }) }
        openMap(39.47, -0.37)
        assertEquals(NewTermsAndConditionsActivity::class.java.name, next.component?.className)
    }

    /**
     * The texts of each laid-out child row, in view order.
     */
    private fun RecyclerView.rowTexts() = (0 until childCount).map { (getChildAt(it) as View).texts() }

    /**
     * Flattens a view tree into its non-empty texts, depth first.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> listOf()
    }.filter { it.isNotEmpty() }
}

/** A ride-now ride booked at the stand-in for the logged-in passenger, as requested ride does; its id. */
fun bookRide(): String = runBlocking {
    // Both places lie in Riverside. The quote must come back Ok and the confirm must succeed;
    // otherwise the cast or the assertion fails. The quoted ride's id is returned.
    val ride = Ride(
        desiredPickupLocation = ShotlLocation("Station Square", 39.466, -0.377),
        desiredDropoffLocation = ShotlLocation("University Gate", 39.481, -0.355), area = Area(id = "area-riverside"),
    )
    // bookRide is a top-level function outside the test class, so it looks up the wrapper through
    // Koin directly.
    val rideNow = KoinJavaComponent.get<RideNowUseCasesWrapper>(RideNowUseCasesWrapper::class.java)
    val quoted = (rideNow.quoteUseCase(ride) as MyResultV2.Ok).value
    assertTrue(rideNow.confirmUseCase(quoted) is MyResult.Ok)
    quoted.id!!
}
