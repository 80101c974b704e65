/*
 * Serves three screens: the favorites list, the place search and the naming of a new favorite.
 * Favorites and search results share one places flow, and saved turns true after a successful
 * create. Backend writes go through call, which sets the loading flag and turns failures into
 * toasts. Rename and delete reload the list afterwards, and names are trimmed before sending.
 */
package com.sysania.shotl.features.favorites.ui

import androidx.lifecycle.viewModelScope
import com.sysania.data.datasource.local.LocalUserDataSourceV2
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.common.ui.SystemErrors
import com.sysania.shotl.features.favorites.data.FavoritesDataSource
import com.sysania.shotl.features.favorites.domain.GetFavoriteUseCase
import com.sysania.shotl.features.favorites.domain.SearchPlacesParams
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2
import com.sysania.utils.common.core.UseCaseSuspend
import com.sysania.utils.setValueAndNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Favorites of the user: the list with its "add" slot, places found to make a new one, and
 * create, rename and delete at the backend. A name must not be blank.
 */
class FavoritesViewModel(
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val searchPlacesUseCase: UseCaseSuspend<SearchPlacesParams, MyResultV2<List<Place>, ApiError>>,
    private val favoritesDataSource: FavoritesDataSource,
    private val localUserDataSourceV2: LocalUserDataSourceV2,
) : BaseViewModel() {

    /**
     * Null until the first load or search. getFavorites and the search both write here, so the
     * last one to finish decides what is shown.
     */
    private val _places = MutableStateFlow<List<Place>?>(null)
    val places: StateFlow<List<Place>?> = _places

    /**
     * Nothing here sets it back to false, so after one successful create every later collector
     * gets true at once.
     */
    private val _saved = MutableStateFlow(false)
    val saved: StateFlow<Boolean> = _saved

    fun getFavorites() = viewModelScope.launch {
        _showLoading.value = true
        val result = getFavoriteUseCase(Unit)
        _showLoading.value = false
        when (result) {
            is MyResult.Ok -> _places.value = result.value
            is MyResult.Err -> {
                // The error carries a favorites list, which is shown along with the toast.
                _places.value = result.error.favorites
                toast(result.error.apiError.error?.message)
            }
            is MyResult.NoInternet -> toast(NO_INTERNET)
        }
    }

    /**
     * The running search job, kept so the next text can cancel it.
     */
    private var search: Job? = null

    /** Only the latest search shows its places; a text shorter than three letters shows none. */
    fun searchPlaces(text: String, near: ShotlLocation?) {
        search?.cancel()
        // The running search is cancelled before the check. For example, "ab " trims to two
        // letters, so the list is emptied and no request is sent; "abc" starts a search with the
        // trimmed text.
        if (text.trim().length < MIN_SEARCH) _places.value = emptyList()
        else search = viewModelScope.launch { findPlaces(text.trim(), near) }
    }

    private suspend fun findPlaces(text: String, near: ShotlLocation?) {
        // Without a location, the search is made around 0.0, 0.0.
        val at = MyLatLong(near?.latitude ?: 0.0, near?.longitude ?: 0.0)
        when (val result = searchPlacesUseCase(SearchPlacesParams(text, at, true))) {
            is MyResultV2.Ok -> _places.value = result.value
            is MyResultV2.Err -> toast(result.error.error?.message)
            MyResultV2.NoInternet -> toast(NO_INTERNET)
        }
    }

    fun createFavorite(name: String, location: ShotlLocation) {
        // toast returns Unit, so a blank name only shows INVALID_FIELD and no request is sent.
        if (name.isBlank()) return toast(INVALID_FIELD)
        call({ favoritesDataSource.createFavorite(name.trim(), location) }) { _saved.value = true }
    }

    fun renameFavorite(place: Place, name: String) {
        if (name.isBlank()) return toast(INVALID_FIELD)
        // A missing session is sent as an empty string.
        val session = localUserDataSourceV2.getUserSession().orEmpty()
        // On success the list is loaded again from the backend rather than changed locally.
        call({ favoritesDataSource.renameFavorite(session, place.id.orEmpty(), name.trim()) }) { getFavorites() }
    }

    fun deleteFavorite(place: Place) = call({ favoritesDataSource.deleteFavorite(place.id.orEmpty()) }) { getFavorites() }

    /**
     * Loading is shown for the length of the call. onOk runs in the same coroutine, and only after
     * an Ok result.
     */
    private fun call(block: suspend () -> MyResult<Unit, ApiError, Unit>, onOk: () -> Unit) {
        viewModelScope.launch {
            _showLoading.value = true
            val result = block()
            _showLoading.value = false
            when (result) {
                is MyResult.Ok -> onOk()
                is MyResult.Err -> toast(result.error.error?.message)
                is MyResult.NoInternet -> toast(NO_INTERNET)
            }
        }
    }

    private fun toast(msg: String?) {
        _showSystemError setValueAndNull SystemErrors.Toast(msg)
    }

    private companion object {
        const val NO_INTERNET = "ERROR_NETWORK"
        const val INVALID_FIELD = "INVALID_FIELD"
        /**
         * Compared against the length of the trimmed text.
         */
        const val MIN_SEARCH = 3
    }
}
