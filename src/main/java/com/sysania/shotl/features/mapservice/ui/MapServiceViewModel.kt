/*
 * Backs the ride-booking map screen by loading geo areas when built, fetching the bases of nearby
 * areas, loading each candidate area's config and fare types once pickup and dropoff are chosen,
 * and then opening either the overlapping-areas screen or the choose-ride screen. Results reach
 * the UI through the StateFlows declared here and the loading and error flows inherited from
 * BaseViewModel. Area and ride state lives in areasUseCase and createRideUseCase, which successive
 * calls read and change. Place colours need updateSubAreasColors, then updatePlacesColors for each
 * area, before findPlace can match a marker.
 */
package com.sysania.shotl.features.mapservice.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.data.repository.IDeviceRepository
import com.sysania.domain.entities.Area
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Profile
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.common.domain.GenericCounterUseCaseInterface
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.shotl.features.areas.data.AreasDataSource
import com.sysania.shotl.features.areas.overlappingareas.ui.OverlappingAreasActivity
import com.sysania.shotl.features.mapservice.domain.CheckRideActiveUseCase
import com.sysania.shotl.features.payments.data.PaymentsDataSource
import com.sysania.shotl.features.payments.domain.GetPaymentsProviderUseCase
import com.sysania.usecases.areas.IAreasUseCase
import com.sysania.usecases.rides.ICreateRideUseCase
import com.sysania.usecases.termsandconditions.CheckNewTermsAndConditionsUseCase
import com.sysania.utils.Log
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.setNullAndValue
import com.sysania.utils.setValueAndNull
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class MapServiceViewModel(
    val confirmedRideActivityIntent: Intent,
    private val overlappingAreasActivityIntent: Intent,
    private val chooseRideActivityIntent: Intent,
    private val genericCounterUseCase: GenericCounterUseCaseInterface,
    val getPaymentsProviderUseCase: GetPaymentsProviderUseCase,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
    private val deviceRepository: IDeviceRepository,
    private val paymentsDataSource: PaymentsDataSource,
    private val areasDataSource: AreasDataSource,
    val checkNewTermsAndConditionsUseCase: CheckNewTermsAndConditionsUseCase,
    val createRideUseCase: ICreateRideUseCase,
    val areasUseCase: IAreasUseCase,
    private val checkRideActiveUseCase: CheckRideActiveUseCase
) : BaseViewModel() {

    private val singleton = Singleton.getInstance()
    /**
     * Invoked once when the view model is built; the timer that startCheckRideActiveTimer and
     * stopCheckRideActiveTimer control belongs to this same use case instance.
     */
    val checkRideActiveNotifier =
        genericCounterUseCase(Unit)

    /**
     * Falls back to a default Profile when no profile is stored locally.
     */
    fun getProfile(): Profile = localUserDataSourceV2.getProfile() ?: Profile()
    fun startCheckRideActiveTimer() = genericCounterUseCase.startTimer()
    fun stopCheckRideActiveTimer() = genericCounterUseCase.stopTimer()

    /**
     * Maps each area id, which may be null, to that area's sub-area colour map;
     * updateSubAreasColors replaces it whole.
     */
    private var subAreasToAreaMap: MutableMap<String?, Map<String, String>?> =
        mutableMapOf()
    /**
     * Places keyed by a "latitude,longitude" string, filled one area at a time by
     * updatePlacesColors and emptied when colours are reset.
     */
    private val latLngToPlaceMap = mutableMapOf<String, Place>()

    /**
     * The ride is put on the confirmed-ride intent before visibility turns true, so an observer
     * that opens that intent already finds the CURRENT_RIDE extra.
     */
    fun thereIsRideActive() {
        viewModelScope.launch {
            val currentRide = checkRideActiveUseCase()
            if (currentRide != null) {
                confirmedRideActivityIntent.putExtra("CURRENT_RIDE", currentRide)
                _rideInProgressVisible.value = true
            } else {
                _rideInProgressVisible.value = false
            }
        }
    }

    /**
     * Fare types are fetched one area after another; a failed fetch leaves that area's fareConfig
     * unchanged, and navigation still runs once every area has been tried.
     */
    private fun getPassengerFareTypes(areas: List<Area>) {
        viewModelScope.launch {
            areas.forEach {
                val result = paymentsDataSource.getPassengerFareTypes(it.id ?: "")
                if (result is MyResultV2.Ok) {
                    it.config?.payments?.fareConfig = result.value
                }
            }
            nextScreen(areas)
        }
    }

    /**
     * Set only when a geo-areas request went out with a known location.
     */
    private var requestGeoAreasWithLocationDone = false
    private val _rideInProgressVisible = MutableStateFlow(false)
    val rideInProgressVisible: StateFlow<Boolean> = _rideInProgressVisible

    private val _setPopupGoToArea = MutableStateFlow<List<Area>?>(null)
    val setPopupGoToArea: StateFlow<List<Area>?> = _setPopupGoToArea
    private val _showAreas = MutableStateFlow<List<Area>?>(null)
    val showAreas: StateFlow<List<Area>?> = _showAreas
    private val _showBases = MutableStateFlow<Area?>(null)
    val showBases: StateFlow<Area?> = _showBases
    private val _showCenters = MutableStateFlow<List<ShotlLocation>?>(null)
    val showCenters: StateFlow<List<ShotlLocation>?> = _showCenters

    /**
     * Kotlin runs initializers in textual order, so this block has to stay below the flow and flag
     * declarations that getGeoOfAllAreas uses.
     */
    init {
        getGeoOfAllAreas()
    }

    fun isGPSEnabled(context: Context): Boolean = deviceRepository.isGPSEnabled(context)
    /**
     * Nothing is emitted when no area qualifies. Each area gets its own bases job, and a separate
     * coroutine waits for all of them before clearing loading: with three areas, loading turns
     * false only after the third job ends.
     */
    fun wantToPrintNearAreas(cameraLocation: LatLng, desiredPickupSelected: Boolean) {
        areasUseCase.calculateNearestAreas(cameraLocation)
        areasUseCase.wantToPrintNearAreas(desiredPickupSelected, createRideUseCase.getNewRide()).let {
            if (it.isNotEmpty()) {
                setNullAndValue(_showAreas, it)
                _showLoading.value = true
                val bases = it.map {
                    getBasesOfArea(it)
                }
                viewModelScope.launch { bases.joinAll(); _showLoading.value = false }
            }
        }
    }

    /**
     * Returns the Job so callers can join it. On success the bases are stored in areasUseCase, and
     * the area is read back by id so that the emitted value is the stored copy. A failed request
     * emits nothing, but the job still completes.
     */
    private fun getBasesOfArea(area: Area) = viewModelScope.launch {
        val response = areasDataSource.getBasesByArea(area)
        if (response is MyResultV2.Ok) {
            val bases = response.value
            areasUseCase.setBasesOfArea(area, bases)
            if (area.showStops && area.id != null) {
                setNullAndValue(
                    _showBases,
                    areasUseCase.getAreaById(
                        area.id ?: ""
                    )
                )
            }
        }
    }

    fun wantToPrintCenterPins() {
        areasUseCase.wantToPrintCenterPins().let {
            setNullAndValue(_showCenters, it)
        }
    }

    /**
     * Records the pickup area ids on the ride, then disables the bases of every other area.
     */
    fun disableOtherBases(areasSelectedsIds: List<String>) {
        createRideUseCase.setPickupAreaIds(areasSelectedsIds)
        areasUseCase.disableBasesThatTheyAreNotOfTheseAreas(areasSelectedsIds)
    }

    fun canGoToHereFromPickup(possiblesAreasIdsDropoff: List<String>): Boolean {
        return createRideUseCase.isAnyAreaDropoffEqualToAreaPickup(possiblesAreasIdsDropoff)
    }

    /**
     * The possible areas are calculated synchronously, then their configs load one by one. An
     * unknown id or a failed config shows a toast, but the loop carries on, so later areas still
     * load.
     */
    fun pickupAndDropoffSelected() {
        createRideUseCase.calculatePossiblesAreasOfRide()
        viewModelScope.launch {
            _showLoading.value = true
            createRideUseCase.getPossiblesAreasOfRide().forEach { areaID ->
                val area = areasUseCase.getAreaById(areaID)
                if (area == null) {
                    setValueAndNull(
                        _showSystemError,
                        SystemErrors.Toast()
                    )
                } else {
                    when (val result = areasDataSource.getAreaConfig(area)) {
                        is MyResultV2.Ok -> areasUseCase.overrideArea(result.value)
                        is MyResultV2.Err -> setValueAndNull(
                            _showSystemError,
                            SystemErrors.Toast()
                        )
                        is MyResultV2.NoInternet -> setValueAndNull(
                            _showSystemError,
                            SystemErrors.Toast()
                        )
                    }
                }
            }
            _showLoading.value = false
            onConfigAreasCalculated()
        }
    }

    /**
     * Ids that no longer resolve to an area are dropped. If any area has payments enabled, only
     * that subset goes on: with A enabled and B not, the screen after this receives just [A] and
     * opens choose-ride directly.
     */
    private fun onConfigAreasCalculated() {
        val areas = mutableListOf<Area>()
        createRideUseCase.getPossiblesAreasOfRide().forEach { areaId ->
            areasUseCase.getAreaById(areaId)?.let { areas.add(it) }
        }
        val areasWithFaresEnabled = getAreasWithFaresEnabled(areas.toList())
        if (areasWithFaresEnabled.isNotEmpty()) {
            getPassengerFareTypes(areasWithFaresEnabled)
        } else {
            nextScreen(areas.toList())
        }
    }

    /**
     * Cached areas are re-emitted without a network call. Loading is cleared even on failure, and
     * a failure leaves the areas empty, so a later call requests them again.
     */
    private fun getGeoOfAllAreas() = viewModelScope.launch {
        if (areasUseCase.areas.isNotEmpty()) {
            setNullAndValue(_setPopupGoToArea, areasUseCase.areas)
        } else {
            _showLoading.value = true
            val currentLocation = singleton.currentLocation
            // The flag is raised only when a location is known, so
            // checkIfGeoAreasAreRequestedWithLocation keeps retrying until one request has gone
            // out with a location.
            if (currentLocation != null) {
                requestGeoAreasWithLocationDone = true
            }
            val geoAreasResponse = areasDataSource.getGeoAreas(currentLocation)
            if (geoAreasResponse is MyResultV2.Ok) {
                val geoAreas = geoAreasResponse.value
                areasUseCase.setAreas(geoAreas)
                setNullAndValue(_setPopupGoToArea, geoAreas)
            }
            _showLoading.value = false
        }
    }

    /**
     * When areas are already cached, this only re-emits the popup and leaves the flag unset.
     */
    fun checkIfGeoAreasAreRequestedWithLocation() {
        if (!requestGeoAreasWithLocationDone) getGeoOfAllAreas()
    }

    /**
     * With zero areas no screen opens.
     */
    private fun nextScreen(areas: List<Area>) {
        if (areas.size > 1) {
            intentTo(
                OverlappingAreasActivity.addExtrasToIntent(
                    overlappingAreasActivityIntent,
                    createRideUseCase.getNewRide(),
                    areas.toList()
                )
            )
        } else if (areas.size == 1) {
            // The fare config is copied onto the ride before the area is set, and the ride is
            // attached afterwards so the extra holds both.
            val area = areas[0]
            area.config?.payments?.fareConfig?.let {
                createRideUseCase.setPassengersFareTypeCount(it)
            }
            createRideUseCase.setAreaOfRide(area)
            chooseRideActivityIntent.putExtra("CURRENT_RIDE", createRideUseCase.getNewRide())
            intentTo(chooseRideActivityIntent)
        }
    }

    private fun getAreasWithFaresEnabled(areas: List<Area>): List<Area> {
        // A null config or null payments counts as not enabled.
        return areas.filter { it.config?.payments?.paymentsEnabled == true }
    }

    /**
     * The place cache is emptied because places keyed under the old colours would be stale. When
     * area ids repeat, toMap keeps the last one.
     */
    fun updateSubAreasColors(areas: List<Area>) {
        latLngToPlaceMap.clear()
        subAreasToAreaMap = areas.map { it.id to it.subAreasColors }.toMap().toMutableMap()
        Log.d("COLORS_MAP", subAreasToAreaMap.toString())
    }

    /**
     * If the area was not registered by updateSubAreasColors, every place gets a null colour.
     * Places are mutated in place, so area.bases carries the colours too. A place without a
     * location is keyed "null,null", and places with the same coordinates overwrite each other.
     */
    fun updatePlacesColors(area: Area) {
        val subAreaColors = subAreasToAreaMap[area.id]
        val places = area.bases.map { place ->
            val color = subAreaColors?.get(place.subAreaId)
            place.color = color
            place
        }.toMutableList()

        // Places are keyed by "latitude,longitude" so map markers can be matched back
        val placesMap = places.associateBy { "${it.location?.latitude},${it.location?.longitude}" }
        latLngToPlaceMap.putAll(placesMap)

        Log.d("STOPS_COLORS", area.bases.toString())
    }

    /**
     * Matches only when the marker's doubles format exactly as the stored place's did.
     */
    fun findPlace(position: LatLng): Place? {
        return latLngToPlaceMap["${position.latitude},${position.longitude}"]
    }
}
