package com.sysania.data

import android.app.Application
import android.provider.Settings
import backend.Backend
import com.google.gson.Gson
import com.sysania.data.datamanager.api.gmaps.v2.GMapsCallsV2
import com.sysania.data.datamanager.api.shotl.ShotlServiceGenerator
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2Impl
import com.sysania.data.datasource.local.LocalUserDataSourceV2Impl
import com.sysania.data.datasource.local.PreferenceAccessor
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.domain.api.shotl.bodies.ReasonCancel.BodyReasonCancel
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettings
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettingsAlertsNews
import com.sysania.domain.api.shotl.bodies.updatenotificationssettings.BodyUpdateNotificationsSettingsRideRelated
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.ApiErrorTypes
import com.sysania.domain.api.shotl.responses.getcurrentrides.toDomain
import com.sysania.domain.api.shotl.responses.gethistoryrides.toDomain
import com.sysania.domain.api.shotl.responses.getnotifications.toDomain
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.PrebookingDay
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.ScheduleRideProperties
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.login.MyLoginProfile
import com.sysania.domain.entities.resetpassword.ResetPasswordAuthorizeParams
import com.sysania.domain.entities.resetpassword.ResetPasswordCheckParams
import com.sysania.domain.entities.resetpassword.ResetPasswordConfirmParams
import com.sysania.domain.entities.scheduleride.ScheduleRideTimeParams
import com.sysania.domain.entities.signup.SignupStepParams
import com.sysania.domain.entities.toDesiredPickupLatLongParamsFormat
import com.sysania.domain.entities.toPickupStopLatLongParamsFormat
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.favorites.data.FavoritesDataSource
import com.sysania.shotl.features.payments.data.PaymentsDataSource
import com.sysania.shotl.features.ridenow.data.DirectionsDataSourceImpl
import com.sysania.shotl.features.ridenow.data.RideNowDataSource
import com.sysania.shotl.features.ridenow.domain.QuoteRideNowUseCase
import com.sysania.shotl.features.scheduleride.common.data.ScheduleRidesDataSourceImpl
import com.sysania.utils.Flavor
import com.sysania.utils.FlavorManagement
import com.sysania.utils.InfoV2
import com.sysania.utils.ShotlApp
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId

/** The data sources, built as the app builds them, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataSourcesBackendTest {
    private val phone = "+34600000001"
    private val here = ShotlLocation("Main Street 3", 39.467, -0.376)
    private val there = ShotlLocation("Campus", 39.482, -0.356)
    private lateinit var backend: Backend
    private lateinit var local: LocalUserDataSourceV2Impl
    private lateinit var calls: ShotlCalls
    private lateinit var cloud: CloudUserDataSourceV2Impl
    private lateinit var areas: AreasDataSource
    private lateinit var favorites: FavoritesDataSource
    private lateinit var schedule: ScheduleRidesDataSourceImpl

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        ShotlApp.context = context
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        FlavorManagement.init(context, Flavor.DEFAULT)
        backend = Backend.start(0)
        local = LocalUserDataSourceV2Impl(PreferenceAccessor(context, Gson()))
        local.storeUrlEnvironmentV2(backend.baseUrl())
        FlavorManagement.getInstance().config.directionsUrl = backend.baseUrl()
        calls = ShotlCalls(ShotlServiceGenerator(local, InfoV2(), context))
        cloud = CloudUserDataSourceV2Impl(calls)
        areas = AreasDataSource(calls)
        favorites = FavoritesDataSource(calls)
        schedule = ScheduleRidesDataSourceImpl(calls)
    }

    @After
    fun tearDown() = backend.stop()

    private fun <V> ok(result: MyResultV2<V, ApiError>): V =
        (result as? MyResultV2.Ok)?.value ?: throw AssertionError("expected Ok, got $result")

    private fun <V> ok(result: MyResult<V, ApiError, Unit>): V =
        (result as? MyResult.Ok)?.value ?: throw AssertionError("expected Ok, got $result")

    private fun err(result: MyResultV2<*, ApiError>): ApiError =
        (result as? MyResultV2.Err)?.error ?: throw AssertionError("expected Err, got $result")

    private fun body(phone: String, password: String) = BodyLogin(phone, password, BodyLoginClientDetails.fromDevice())

    private suspend fun login(password: String = "secret123") =
        ok(cloud.login(body(phone, password))).also { local.storeUserSession(it.session!!) }

    @Test
    fun passengerCheckAndLoginStoreTheSessionThatIsSentAsBearer() = runBlocking {
        ok(cloud.checkPassengerExistFromApi(phone))
        val before = favorites.getFavorites()
        assertEquals("AUTHENTICATION_ERROR", (before as MyResult.Err).error.error?.message)

        val info = login()
        assertEquals("Alex Rivers", info.profile?.fullName)
        assertEquals(listOf("Home"), info.userFavorites?.map { it.name })
        assertEquals(listOf("Home"), ok(favorites.getFavorites()).map { it.name })
    }

    @Test
    fun signupValidatesThePhoneBySmsThenCreatesThePassenger() = runBlocking {
        val token = ok(cloud.startSignupFlow())
        val step = SignupStepParams(tokenId = token, phoneNumber = "600000099", countryCode = "34")
        assertEquals(listOf("SMS_CODE"), ok(cloud.validateSignupStep(step)).views)
        err(cloud.validateSignupStep(SignupStepParams(tokenId = token, smsCode = "wrong")))
        val code = backend.lastSms("+34600000099")
        assertEquals(listOf("PASSWORD", "EMAIL", "USERNAME", "MULTI", "TERMS_CONDITIONS_AGE"),
            ok(cloud.validateSignupStep(SignupStepParams(tokenId = token, smsCode = code))).views)

        ok(cloud.signup(step.copy(password = "sam-pass", email = "sam@example.com", username = "Sam Hill", wheelchair = false, ageVerified = true)))
        ok(cloud.checkPassengerExistFromApi("+34600000099"))
        assertEquals("Sam Hill", ok(cloud.login(body("+34600000099", "sam-pass"))).profile?.fullName)
    }

    @Test
    fun resetPasswordWithTheSmsCodeLetsTheNewPasswordLogIn() = runBlocking {
        val token = ok(cloud.resetPasswordAuthorize(ResetPasswordAuthorizeParams(phone, "en", null)))
        ok(cloud.resetPasswordCheck(ResetPasswordCheckParams(token, backend.lastSms(phone))))
        ok(cloud.resetPasswordConfirm(ResetPasswordConfirmParams(token, "fresh-pass")))

        login("fresh-pass")
        assertEquals("PASSWORD_INVALID", err(cloud.login(body(phone, "secret123"))).error?.message)
    }

    @Test
    fun areasComeWithTheirOutlineConfigAndBases() = runBlocking {
        val geo = ok(areas.getGeoAreas(ShotlLocation(39.47, -0.37)))
        assertEquals(listOf("area-riverside", "area-hillside"), geo.map { it.id })
        val riverside = geo.first()
        assertEquals(4, riverside.geoRef.size)
        assertEquals(39.455, riverside.geoRef[0].latitude, 1e-9)
        assertEquals(-0.395, riverside.geoRef[0].longitude, 1e-9)
        assertEquals(-0.370, riverside.center!!.longitude, 1e-9)

        val config = ok(areas.getAreaConfig(riverside))
        assertEquals("Europe/Madrid", config.timezone)
        assertEquals(6, config.config?.maxPassengers)
        assertTrue(config.config!!.scheduleRideEnabled && config.config!!.payments!!.paymentsEnabled)

        val bases = ok(areas.getBasesByArea(riverside))
        assertEquals(5, bases.size)
        val station = bases.single { it.name == "Station Square" }
        assertEquals(39.466, station.location!!.latitude, 1e-9)
        assertEquals("sub-south", station.subAreaId)
    }

    @Test
    fun rideNowIsQuotedFromItsFaresConfirmedAndAdvancesAsPolled() = runBlocking {
        login()
        val rideNow = RideNowDataSource(calls)
        val area = Area(id = "area-riverside")
        val fares = ok(PaymentsDataSource(calls).getPassengerFareTypes(area.id!!))
        val counts = fares.filterValues { it == PassengerFareType.REGULAR || it == PassengerFareType.CHILD }.mapValues { 1 }
        val quoted = ok(QuoteRideNowUseCase(rideNow)(
            Ride(area = area, desiredPickupLocation = here, desiredDropoffLocation = there, passengersFareTypesCount = counts.toMutableMap())))
        assertEquals(Ride.STATUS.DRAFT, quoted.status)
        assertEquals(2, quoted.passengers)
        assertEquals(3.5f, quoted.paymentsRideProperties!!.totalPrice!!.amount)
        assertEquals("Station Square", quoted.pickupStopLocation?.addr)

        val walk = ok(DirectionsDataSourceImpl(GMapsCallsV2(OkHttpClient()))
            .getDirectionsWalking(quoted.toDesiredPickupLatLongParamsFormat(), quoted.toPickupStopLatLongParamsFormat(), 0, "key"))
        assertTrue(walk.meters!! in 100..200)
        assertEquals(2, walk.minutes)

        ok(schedule.confirm(quoted.id!!, ""))
        assertEquals(quoted.id, ok(rideNow.checkActiveRide()))
        val polled = List(4) { ok(rideNow.rideStatus(Ride(id = quoted.id))).status }
        assertEquals(listOf(Ride.STATUS.SCHEDULED, Ride.STATUS.VEHICLE_LAUNCHED, Ride.STATUS.ON_BOARD, Ride.STATUS.FINISHED), polled)
        assertEquals("", ok(rideNow.checkActiveRide()))
        assertTrue(ok(handleApi({ it.body()!!.id }) { calls.service().paymentsGetClientSecret() })!!.startsWith("seti_"))
    }

    @Test
    fun scheduledRideIsCurrentUntilCancelledThenInHistory() = runBlocking {
        login()
        val area = ok(areas.getAreaConfig(Area(id = "area-riverside")))
        val zone = ZoneId.of(area.timezone)
        val day = LocalDate.now(zone).plusDays(1)
        val prebookingDay = PrebookingDay(day.toString().replace("-", ""), "", "", "")
        val hours = ok(schedule.scheduleRideTimeRanges(ScheduleRideTimeParams(prebookingDay, day.toString(), areaId = area.id)))
        val start = hours.timeRanges!!.first().start!!
        assertEquals(7 * 3600L, start)
        val desired = day.atStartOfDay(zone).plusSeconds(start).toEpochSecond()
        val quoted = ok(schedule.quote(listOf(Ride(area = area, desiredPickupLocation = here, desiredDropoffLocation = there, passengers = 2,
            scheduleRideProperties = ScheduleRideProperties(desiredPickupTime = desired))))).single()
        assertEquals(Ride.TYPE.SCHEDULE_RIDE, quoted.type)
        assertEquals(desired, quoted.expectedPickupTime)
        ok(schedule.confirm(quoted.id!!, ""))

        val current = ok(handleApi({ it.body()!!.map { r -> r.toDomain() } }) { calls.service().getCurrentRides() }).single()
        assertEquals(quoted.id, current.id)
        assertEquals(Ride.STATUS.SCHEDULED, current.status)
        assertEquals(5f, current.paymentsRideProperties?.totalPrice?.amount)

        ok(handleApi({ }) { calls.service().reasonCancel(quoted.id!!, BodyReasonCancel("OTHER", "Plans changed")) })
        ok(handleApi({ }) { calls.service().cancelRide(quoted.id!!) })
        assertEquals(0, ok(handleApi({ it.body()!!.size }) { calls.service().getCurrentRides() }))
        val history = ok(handleApi({ it.body()!!.map { r -> r.toDomain() } }) { calls.service().getHistoryRides(0, 20) }).single()
        assertEquals(quoted.id to Ride.STATUS.CANCELLED_BY_PASSENGER, history.id to history.status)
    }

    @Test
    fun favoritesAreCreatedRenamedAndDeleted() = runBlocking {
        val session = login().session!!
        ok(favorites.createFavorite("Work", ShotlLocation("Dock 3", 39.46, -0.35)))
        val work = ok(favorites.getFavorites()).single { it.name == "Work" }
        assertEquals("Dock 3", work.address)
        assertEquals(39.46, work.location.latitude, 1e-9)

        ok(favorites.renameFavorite(session, work.id, "Office"))
        assertEquals(listOf("Home", "Office"), ok(favorites.getFavorites()).map { it.name })
        ok(favorites.deleteFavorite(work.id))
        assertEquals(listOf("Home"), ok(favorites.getFavorites()).map { it.name })
    }

    @Test
    fun notificationsAreMarkedReadAndSettingsKept() = runBlocking {
        login()
        val service = calls.service()
        suspend fun notifications() = ok(handleApi({ it.body()!!.map { n -> n.toDomain() } }) { service.getNotifications() })
        val notification = notifications().single()
        assertEquals("Welcome to Riverside" to false, notification.title to notification.read)
        ok(handleApi({ }) { service.markNotificationRead(notification.id!!) })
        assertEquals(true, notifications().single().read)

        suspend fun settings() = ok(handleApi({ it.body()!! }) { service.getNotificationsSettings() })
        assertEquals(BodyUpdateNotificationsSettingsRideRelated(true, true, true, false), settings().ride_related)
        ok(handleApi({ }) { service.updateNotificationsSettings(BodyUpdateNotificationsSettings(true, false, true, true, false, true)) })
        assertEquals(BodyUpdateNotificationsSettingsRideRelated(true, false, true, true), settings().ride_related)
        assertEquals(BodyUpdateNotificationsSettingsAlertsNews(false, true), settings().alerts_and_news)
    }

    @Test
    fun profileUpdateIsWhatTheBackendThenHolds() = runBlocking {
        login()
        ok(cloud.updateProfile("Alex Stone", "stone@example.com", true))
        assertEquals(MyLoginProfile("Alex Stone", "stone@example.com", phone, null, true, false), login().profile)
        assertEquals("EMAIL_NOT_VALID", err(cloud.updateProfile("Alex Stone", "not-an-email", true)).error?.message)
    }

    @Test
    fun errorsAreTheOnesTheAppBranchesOn() = runBlocking {
        assertEquals(ApiErrorTypes.NotFound, err(cloud.checkPassengerExistFromApi("+34699999999")).errorType)
        assertEquals("PASSWORD_INVALID", err(cloud.login(body(phone, "not-mine"))).error?.message)
        backend.stop()
        assertEquals(MyResultV2.NoInternet, cloud.checkPassengerExistFromApi(phone))
    }
}
