/*
 * Registers one Koin single, the place search, under the SEARCH_PLACES qualifier.
 * menuScreensModule looks it up by that name for FavoritesViewModel, so the two modules have to be
 * loaded together.
 */
package com.sysania.utils.injection

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.responses.SearchPlaces.toDomain
import com.sysania.shotl.features.favorites.domain.SearchPlacesParams
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Qualifier of the place search (`places/search`) of the address searcher and the favorites. */
const val SEARCH_PLACES = "searchPlacesUseCase"

val mapModule = module {
    single(named(SEARCH_PLACES)) {
        val calls: ShotlCalls = get()
        // A null body counts as no places. Each place is mapped with the caller's isFavorite flag,
        // and places without a location are dropped.
        useCase { p: SearchPlacesParams ->
            handleApi({ response -> response.body().orEmpty().map { it.toDomain(p.isFavorite) }.filter { it.location != null } }) {
                calls.service().searchPlaces(p.myLatLong.latitude, p.myLatLong.longitude, p.text)
            }
        }
    }
}
