/*
 * Shows a place list that starts with the user's favorites and adds search results as the user
 * types, searching around the location passed in the intent. onCreate loads the favorites once in
 * the lifecycle scope. Each text change cancels the previous search job and launches a new one.
 * Both paths replace only their own list and then show favorites + results, so whichever finishes
 * last redraws with the latest value of both. The view-interface callbacks close the screen or
 * open favorite management.
 */
package com.sysania.shotl.features.addresssearcher.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.common.ui.BaseActivityV2
import com.sysania.shotl.databinding.ActivityAddressSearcherBinding
import com.sysania.shotl.features.favorites.domain.GetFavoriteUseCase
import com.sysania.shotl.features.favorites.domain.SearchPlacesParams
import com.sysania.shotl.features.favorites.ui.PlaceAdapter
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.injection.SEARCH_PLACES
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

/**
 * Typing searches places and stops near the user; the favorites come first. A pick is left in
 * Singleton.placeSelected for the map, which this screen returns to.
 */
class AddressSearcherActivity : BaseActivityV2(), IAddressSearcher.View {

    private lateinit var binding: ActivityAddressSearcherBinding
    private val getFavoriteUseCase: GetFavoriteUseCase by inject()
    private val searchPlaces: UseCaseSuspend<SearchPlacesParams, MyResultV2<List<Place>, ApiError>> by inject(named(SEARCH_PLACES))
    private val adapter by lazy { PlaceAdapter(this, TAG) }
    /**
     * Read from the CURRENT_LOCATION extra that getCallingIntent sets. It is null if the screen is
     * started without that extra.
     */
    private val location by lazy { intent.getSerializableExtra("CURRENT_LOCATION") as ShotlLocation? }
    /**
     * Kept apart from results so that the favorites load and each search can replace its own part
     * and redraw the pair.
     */
    private var favorites = listOf<Place>()
    private var results = listOf<Place>()
    /**
     * Only the latest search is kept. The previous one is cancelled before each new launch.
     */
    private var search: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressSearcherBinding.inflate(layoutInflater)
        view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvPlaces.adapter = adapter
        // The input is trimmed, so text made only of spaces counts as empty and clears the results
        // without sending a query.
        binding.etSearch.doAfterTextChanged { search(it.toString().trim()) }
        lifecycleScope.launch {
            // On an error, the favorites carried inside the error are still shown. With no
            // connection, the favorites list is empty.
            favorites = when (val result = getFavoriteUseCase(Unit)) {
                is MyResult.Ok -> result.value
                is MyResult.Err -> result.error.favorites
                is MyResult.NoInternet -> listOf()
            }
            adapter.setPlaces(favorites + results)
        }
    }

    private fun search(text: String) {
        search?.cancel()
        search = lifecycleScope.launch {
            // Without a passed location, a default ShotlLocation supplies the coordinates for the
            // search.
            val at = location ?: ShotlLocation()
            // Any result other than Ok calls showToast with null and leaves the results empty, so
            // only the favorites remain listed.
            results = if (text.isEmpty()) listOf() else when (val result = searchPlaces(SearchPlacesParams(text, MyLatLong(at.latitude, at.longitude), false))) {
                is MyResultV2.Ok -> result.value
                else -> listOf<Place>().also { showToast(null) }
            }
            adapter.setPlaces(favorites + results)
        }
    }

    override fun returnToMain() = finish()

    /**
     * Opens the add-favorite flow with the current location, tagged with this screen's name.
     */
    override fun goToAddFavorite() = goToAddFavorite(location, TAG)

    /**
     * The chosen place is ignored, and the full favorites screen opens instead.
     */
    override fun showPopupManageFavorite(place: Place) = goToMyFavorites()

    companion object {
        const val TAG = "AddressSearcherActivity"

        // Callers must supply the location. The activity reads it back lazily through the location
        // property.
        fun getCallingIntent(context: Context, currentLocation: ShotlLocation): Intent =
            Intent(context, AddressSearcherActivity::class.java).putExtra("CURRENT_LOCATION", currentLocation)
    }
}
