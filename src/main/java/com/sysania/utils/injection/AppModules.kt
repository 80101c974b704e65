/*
 * Wires the app's Koin graph. dataModule supplies shared JSON, preference, network and data-source
 * instances plus the repositories. domainModule supplies use cases, most as singles and some as
 * factories that give each injector a fresh instance. viewModelModule builds each screen's view
 * model from those, from useCase-wrapped lambdas and from Intents or Direction values naming the
 * next screens. Every get() resolves by the expected type when a definition is first requested, so
 * every type asked for must be declared in one of the modules listed in appModules.
 */
package com.sysania.utils.injection

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.sysania.data.datamanager.api.gmaps.v2.GMapsCallsV2
import com.sysania.data.datamanager.api.shotl.ShotlServiceGenerator
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.data.datamanager.api.shotl.v3.toMyResult
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2
import com.sysania.data.datasource.cloud.CloudUserDataSourceV2Impl
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.data.datasource.local.LocalUserDataSourceV2Impl
import com.sysania.data.datasource.local.PreferenceAccessor
import com.sysania.data.repository.DeviceRepository
import com.sysania.data.repository.IDeviceRepository
import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.bodies.Login.BodyLogin
import com.sysania.domain.api.shotl.bodies.Login.BodyLoginClientDetails
import com.sysania.domain.api.shotl.bodies.confirmride.BodyConfirmRide
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getcurrentrides.toDomain
import com.sysania.domain.api.shotl.responses.gethistoryrides.toDomain
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Ride
import com.sysania.domain.entities.directions.DirectionsParams
import com.sysania.domain.entities.secondsToBookRN
import com.sysania.shotl.common.domain.GenericCounterUseCase
import com.sysania.shotl.common.domain.IsCaptchaEnabledUseCase
import com.sysania.shotl.common.domain.VersionControlParams
import com.sysania.shotl.common.navigation.Direction
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.areas.overlappingareas.ui.OverlappingAreasActivity
import com.sysania.shotl.features.areas.overlappingareas.ui.OverlappingAreasViewModel
import com.sysania.shotl.features.chooseride.ui.ChooseRideActivity
import com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideActivity
import com.sysania.shotl.features.error.ui.ErrorActivity
import com.sysania.shotl.features.fares.ui.PassengerFareTypeActivity
import com.sysania.shotl.features.fares.ui.PassengerFareTypeViewModel
import com.sysania.shotl.features.favorites.data.FavoritesDataSource
import com.sysania.shotl.features.favorites.domain.GetFavoriteUseCase
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordActivity
import com.sysania.shotl.features.launch.ui.LaunchActivity
import com.sysania.shotl.features.launch.ui.LaunchViewModel
import com.sysania.shotl.features.legal.ui.ImprintActivity
import com.sysania.shotl.features.legal.ui.LegalDocumentsActivity
import com.sysania.shotl.features.loading.domain.ReloadEnvironmentsUrlUseCase
import com.sysania.shotl.features.login.domain.LoginParams
import com.sysania.shotl.features.login.domain.NavFromLogin
import com.sysania.shotl.features.login.ui.LoginActivity
import com.sysania.shotl.features.login.ui.LoginViewModel
import com.sysania.shotl.features.mapservice.domain.CheckRideActiveUseCase
import com.sysania.shotl.features.mapservice.ui.MapServiceActivity
import com.sysania.shotl.features.mapservice.ui.MapServiceViewModel
import com.sysania.shotl.features.myrides.domain.HistoryRidesParams
import com.sysania.shotl.features.myrides.ui.CurrentRidesViewModel
import com.sysania.shotl.features.myrides.ui.HistoryRidesViewModel
import com.sysania.shotl.features.payments.data.PaymentsDataSource
import com.sysania.shotl.features.payments.domain.GetPaymentsProviderUseCase
import com.sysania.shotl.features.requestedride.ui.RequestedRideActivity
import com.sysania.shotl.features.requestedride.ui.RequestedRideViewModel
import com.sysania.shotl.features.ridenow.data.DirectionsDataSource
import com.sysania.shotl.features.ridenow.data.DirectionsDataSourceImpl
import com.sysania.shotl.features.ridenow.data.RideNowDataSource
import com.sysania.shotl.features.ridenow.domain.GetDirectionsWalkingUseCase
import com.sysania.shotl.features.ridenow.domain.QuoteRideNowUseCase
import com.sysania.shotl.features.ridenow.domain.RideNowUseCasesWrapper
import com.sysania.shotl.features.scheduleride.add.ui.AddScheduleRideActivity
import com.sysania.shotl.features.scheduleride.add.ui.AddScheduleRideViewModel
import com.sysania.shotl.features.scheduleride.common.data.ScheduleRidesDataSource
import com.sysania.shotl.features.scheduleride.common.data.ScheduleRidesDataSourceImpl
import com.sysania.shotl.features.scheduleride.confirm.domain.NavigationFromConfirmScheduleRide
import com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideActivity
import com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideViewModel
import com.sysania.shotl.features.scheduleride.request.domain.NavigationFromRequestScheduleRide
import com.sysania.shotl.features.scheduleride.request.ui.RequestScheduleRideActivity
import com.sysania.shotl.features.scheduleride.request.ui.RequestScheduleRideViewModel
import com.sysania.shotl.features.signup.ui.SignupActivity
import com.sysania.shotl.features.tappayprovider.data.TapProviderDataSource
import com.sysania.shotl.features.tappayprovider.domain.GetTapProviderStateUseCase
import com.sysania.shotl.features.tappayprovider.domain.TapUrlParams
import com.sysania.shotl.features.temporalvehicle.ui.TemporalVehicleActivity
import com.sysania.shotl.features.temporalvehicle.ui.TemporalVehicleViewModel
import com.sysania.shotl.features.translucent.ui.TranslucentActivity
import com.sysania.usecases.areas.AreasUseCase
import com.sysania.usecases.areas.IAreasUseCase
import com.sysania.usecases.rides.CreateRideUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.rides.scheduleride.ScheduleRidesUseCase
import com.sysania.usecases.termsandconditions.CheckNewTermsAndConditionsUseCase
import com.sysania.utils.InfoV2
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCase
import com.sysania.utils.common.core.UseCaseSuspend
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

/** A use case whose work is [block]. */
fun <P, R> useCase(block: suspend (P) -> R) = object : UseCaseSuspend<P, R> {
    // Each invoke runs the block again with the given params and caches nothing, so a use case
    // built around a network call makes the call every time.
    override suspend fun invoke(params: P): R = block(params)
}

/**
 * Makes a fresh explicit Intent on each call, so extras put on one view model's Intent never reach
 * another's.
 */
private fun Scope.intentTo(target: Class<*>) = Intent(androidContext(), target)

/** The poll of the main map for a ride in progress. */
private const val ACTIVE_RIDE_POLL_MILLIS = 10_000L

/**
 * Each single here is created on first request and then shared by every injector.
 */
val dataModule = module {
    single { Gson() }
    single { PreferenceAccessor(androidContext(), get()) }
    single<LocalUserDataSourceV2> { LocalUserDataSourceV2Impl(get()) }
    single { InfoV2() }
    single { ShotlServiceGenerator(get(), get(), androidContext()) }
    single { ShotlCalls(get()) }
    single<CloudUserDataSourceV2> { CloudUserDataSourceV2Impl(get()) }
    single<ScheduleRidesDataSource> { ScheduleRidesDataSourceImpl(get()) }
    // The directions source gets its own OkHttpClient built with OkHttp's defaults, not a client
    // from the container.
    single<DirectionsDataSource> { DirectionsDataSourceImpl(GMapsCallsV2(OkHttpClient())) }
    single { AreasDataSource(get()) }
    single { RideNowDataSource(get()) }
    single { FavoritesDataSource(get()) }
    single { PaymentsDataSource(get()) }
    single<IDeviceRepository> { DeviceRepository() }
    single<IUserRepository> {
        val cloud: CloudUserDataSourceV2 = get()
        object : IUserRepository {
            // Adapts the cloud result for the repository. Ok with a null value becomes
            // NoInternet(Unit), so a success without a key is reported like a lost connection.
            // Ok(key) stays Ok(key), and Err and NoInternet pass through unchanged.
            override suspend fun getEphemeralKey() = when (val result = cloud.getEphemeralKey()) {
                is MyResult.Ok -> result.value?.let { MyResult.Ok(it) } ?: MyResult.NoInternet(Unit)
                is MyResult.Err -> result
                is MyResult.NoInternet -> result
            }
        }
    }
}

val domainModule = module {
    // As a single, one ScheduleRidesUseCase is shared app-wide, along with any state it holds.
    single { ScheduleRidesUseCase() }
    // As a factory, each injection gets a new CreateRideUseCase, so two view models never share a
    // draft ride through this definition.
    factory<ICreateRideUseCase> { CreateRideUseCase() }
    // Each injection gets a new AreasUseCase that starts with no areas and an empty set of printed
    // area ids.
    factory<IAreasUseCase> { AreasUseCase() }
    single { ReloadEnvironmentsUrlUseCase(get(), get()) }
    single { IsCaptchaEnabledUseCase(get()) }
    single { CheckNewTermsAndConditionsUseCase(get(), get()) }
    single { GetPaymentsProviderUseCase() }
    // Both the use case and its TapProviderDataSource are created anew on each injection.
    factory { GetTapProviderStateUseCase(TapProviderDataSource()) }
    single { GetDirectionsWalkingUseCase(get()) }
    single { CheckRideActiveUseCase(get(), get(), get()) }
    single { GetFavoriteUseCase(androidContext(), get()) }
    single {
        val rideNow: RideNowDataSource = get()
        val calls: ShotlCalls = get()
        val directions: DirectionsDataSource = get()
        // Built once and shared. Confirm sends the ride id, or an empty string when the id is
        // null, plus the payment method id, which is null when paymentsRideProperties is absent.
        RideNowUseCasesWrapper(
            quoteUseCase = QuoteRideNowUseCase(rideNow),
            confirmUseCase = useCase { ride: Ride ->
                calls.confirmRide(ride.id.orEmpty(), BodyConfirmRide(ride.paymentsRideProperties?.paymentMethodId))
            },
            cancelUseCase = useCase { ride: Ride -> cancelRide(calls, ride.id.orEmpty()) },
            getDirectionsUseCase = useCase { p: DirectionsParams ->
                directions.getDirections(p.origin, p.destination, p.type, p.apiKey)
            },
            getDirectionsWalkingUseCase = get<GetDirectionsWalkingUseCase>(),
            rideStatusUseCase = useCase { ride: Ride -> rideNow.rideStatus(ride) },
        )
    }
}

/**
 * Used by both the ride-now wrapper and CurrentRidesViewModel. The mapper `{ }` ignores the
 * response and yields Unit, so a success carries no data, and toMyResult turns handleApi's result
 * into the MyResult both callers declare.
 */
private suspend fun cancelRide(calls: ShotlCalls, rideId: String): MyResult<Unit, ApiError, Unit> =
    handleApi({ }) { calls.service().cancelRide(rideId) }.toMyResult()

/**
 * Each call site passes get(), so both ride lists use the single AreasDataSource.
 */
private fun getAreaConfig(areas: AreasDataSource) = useCase { area: Area -> areas.getAreaConfig(area) }

/**
 * Koin's viewModel DSL creates each view model for its owner's ViewModelStore, so runtime
 * parameters are read when that owner first asks for it.
 */
val viewModelModule = module {
    viewModel {
        val cloud: CloudUserDataSourceV2 = get()
        // The error and legal screens go in as Direction values, while login and signup go in as
        // plain Intents without extras.
        LaunchViewModel(
            useCase { phone: String -> cloud.checkPassengerExistFromApi(phone) },
            get(), get(),
            Direction(ErrorActivity()),
            intentTo(LoginActivity::class.java),
            intentTo(SignupActivity::class.java),
            Direction(LegalDocumentsActivity()),
        )
    }
    // The phone number is used twice: once as the view model's own argument, and once as the
    // "phoneNumberParam" extra on the forgot-password Intent, so that screen receives the same
    // number. NavFromLogin also gets two view Intents for the app's store page, one with the
    // market scheme and one with the web address, both built from the package name.
    viewModel { (phoneNumber: String) ->
        val cloud: CloudUserDataSourceV2 = get()
        val local: LocalUserDataSourceV2 = get()
        val info: InfoV2 = get()
        val context: Context = androidContext()
        LoginViewModel(
            phoneNumber,
            useCase { p: LoginParams -> cloud.login(BodyLogin(p.phoneNumber, p.password, BodyLoginClientDetails.fromDevice())) },
            object : UseCase<String, Unit> {
                // The session String is stored locally as given; the call returns Unit.
                override fun invoke(params: String) = local.storeUserSession(params)
            },
            local,
            object : UseCase<VersionControlParams, Boolean> {
                // Returns false only when a new version is flagged and its number is above the
                // installed versionCode. For example, with versionCode 40: flagged 41 gives false,
                // flagged 40 gives true, and unflagged gives true whatever the number.
                override fun invoke(params: VersionControlParams) =
                    !(params.newVersionAvailable && params.versionAvailable > info.app.versionCode)
            },
            info,
            NavFromLogin(
                Direction(MapServiceActivity()),
                Direction(ErrorActivity()),
                Direction(ImprintActivity()),
                Direction(LegalDocumentsActivity()),
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")),
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")),
                intentTo(ForgotPasswordActivity::class.java).putExtra("phoneNumberParam", phoneNumber),
            ),
        )
    }
    viewModel {
        // The counter gets ACTIVE_RIDE_POLL_MILLIS (10,000). The nine get() calls each resolve to
        // the type of the constructor parameter in their position, so adding a parameter needs
        // another get() here.
        MapServiceViewModel(
            intentTo(ConfirmedRideActivity::class.java),
            intentTo(OverlappingAreasActivity::class.java),
            intentTo(ChooseRideActivity::class.java),
            GenericCounterUseCase(ACTIVE_RIDE_POLL_MILLIS),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    // The ride comes from the injection parameters.
    viewModel { (ride: Ride) -> OverlappingAreasViewModel(ride, intentTo(ChooseRideActivity::class.java)) }
    // The schedule Intent carries NEW_SCHEDULE set to true. The error Intent is built without
    // extras.
    viewModel { (ride: Ride) ->
        ChooseRideViewModel(
            ride,
            intentTo(RequestedRideActivity::class.java),
            get(), get(),
            intentTo(AddScheduleRideActivity::class.java).putExtra(AddScheduleRideActivity.NEW_SCHEDULE, true),
            intentTo(ErrorActivity::class.java),
            intentTo(PassengerFareTypeActivity::class.java),
        )
    }
    viewModel { (ride: Ride) -> PassengerFareTypeViewModel(ride) }
    // The counter gets 1000 in the position where the map screen passes its poll interval in
    // milliseconds, and the ride's secondsToBookRN() second. In the minutes use case, times are in
    // seconds and division truncates: pickup 1,000,900 with now 1,000,000 gives 15. A gap of 119
    // seconds gives 1, and a null pickup time gives a negative value that becomes 0.
    viewModel { (ride: Ride, tapUrlParams: TapUrlParams) ->
        RequestedRideViewModel(
            ride,
            intentTo(TemporalVehicleActivity::class.java),
            get(), tapUrlParams, androidContext(),
            GenericCounterUseCase(1000, ride.secondsToBookRN()),
            object : UseCase<Ride, Int> {
                /** Whole minutes from now until the expected pickup, never below 0. */
                override fun invoke(params: Ride): Int =
                    maxOf(0, (((params.expectedPickupTime ?: 0) - System.currentTimeMillis() / 1000) / 60).toInt())
            },
            get(), payRide(get()), get(), setCard(get()), get(),
        )
    }
    // The use-case string comes first and the nullable ride second, matching the order in which
    // TemporalVehicleActivity passes its intent extras. A null ride is accepted.
    viewModel { (useCase: String, ride: Ride?) ->
        TemporalVehicleViewModel(useCase, ride, intentTo(ConfirmedRideActivity::class.java), intentTo(LaunchActivity::class.java))
    }
    viewModel {
        val dataSource: ScheduleRidesDataSource = get()
        // The lambda's parameter type is inferred from the use case the constructor expects.
        AddScheduleRideViewModel(Direction(RequestScheduleRideActivity()), useCase { p -> dataSource.scheduleRideTimeRanges(p) }, get())
    }
    viewModel {
        val dataSource: ScheduleRidesDataSource = get()
        // The quote use case sends the whole list of rides in one call.
        RequestScheduleRideViewModel(
            NavigationFromRequestScheduleRide(
                intentTo(ChooseRideActivity::class.java),
                Direction(AddScheduleRideActivity()),
                intentTo(ConfirmScheduleRideActivity::class.java),
                Direction(ErrorActivity()),
            ),
            useCase { rides: List<Ride> -> dataSource.quote(rides) }, get(), get(),
        )
    }
    viewModel { (tapUrlParams: TapUrlParams) ->
        val dataSource: ScheduleRidesDataSource = get()
        // A null card id is sent to confirm as an empty string. tapUrlParams comes from the
        // injection parameters.
        ConfirmScheduleRideViewModel(
            NavigationFromConfirmScheduleRide(
                Direction(RequestScheduleRideActivity()),
                intentTo(TranslucentActivity::class.java),
                Direction(ErrorActivity()),
                intentTo(ChooseRideActivity::class.java),
            ),
            get(), setCard(get()),
            useCase { p -> dataSource.confirm(p.rideId, p.cardId.orEmpty()) },
            get(), payRide(get()), tapUrlParams, get(), get(),
        )
    }
    viewModel {
        val calls: ShotlCalls = get()
        CurrentRidesViewModel(
            useCase { _: Unit -> handleApi({ it.body().orEmpty().map { ride -> ride.toDomain() } }) { calls.service().getCurrentRides() } },
            useCase { rideId: String -> cancelRide(calls, rideId) },
            getAreaConfig(get()), get(),
        )
    }
    viewModel {
        val calls: ShotlCalls = get()
        HistoryRidesViewModel(
            useCase { p: HistoryRidesParams ->
                handleApi({ it.body().orEmpty().map { ride -> ride.toDomain() } }) {
                    // The view model chooses the offset through HistoryRidesParams.skip, and every
                    // request asks for HISTORY_PAGE_SIZE rides.
                    calls.service().getHistoryRides(p.skip, HISTORY_PAGE_SIZE)
                }.toMyResult()
            },
            getAreaConfig(get()), get(), intentTo(ChooseRideActivity::class.java),
        )
    }
}

/**
 * Changing this changes how many history rides each request asks for.
 */
private const val HISTORY_PAGE_SIZE = 10

/**
 * The full set of modules to load. A module left out of this list leaves its definitions
 * unresolvable, and any get() that needs them fails when it is resolved.
 */
val appModules = listOf(dataModule, domainModule, viewModelModule, rideModule, menuScreensModule, mapModule, accountModule, paymentsModule)
