/*
 * Wraps the backend's favorites calls: list, create, rename and delete. Each call runs through
 * handleApi with a response mapper and then through toMyResult, so every method returns a MyResult
 * with ApiError on failure. Only getFavorites maps a response body; the other methods return Unit.
 */
package com.sysania.shotl.features.favorites.data

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.data.datamanager.api.shotl.v3.toMyResult
import com.sysania.domain.api.shotl.bodies.FavoritesEdit.BodyFavoritesEdit
import com.sysania.domain.api.shotl.bodies.location.GeneralBodyLatitudeLongitude
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.favorites.FavoritesCreate.CreateFavoritesBody
import com.sysania.domain.entities.MyLatLong
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.favorites.MyFavorite
import com.sysania.utils.common.MyResult

class FavoritesDataSource(private val shotlCalls: ShotlCalls) {

    suspend fun getFavorites(): MyResult<List<MyFavorite>, ApiError, Unit> =
        handleApi({ response ->
            response.body().orEmpty().map {
                // A missing body gives an empty list, and missing text fields become empty
                // strings. A missing location becomes 0.0, 0.0.
                MyFavorite(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    address = it.address.orEmpty(),
                    location = MyLatLong(it.location?.latitude ?: 0.0, it.location?.longitude ?: 0.0)
                )
            }
        }) { shotlCalls.service().getFavorites() }.toMyResult()

    suspend fun createFavorite(name: String, location: ShotlLocation): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) {
            // A location without an address is sent with an empty address string, together with
            // its coordinates.
            shotlCalls.service().favoriteCreate(
                CreateFavoritesBody(name, location.addr.orEmpty(), GeneralBodyLatitudeLongitude(location.latitude, location.longitude))
            )
        }.toMyResult()

    suspend fun renameFavorite(session: String, id: String, name: String): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { shotlCalls.service().editFavorite(id, BodyFavoritesEdit(session, id, name)) }.toMyResult()

    suspend fun deleteFavorite(id: String): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { shotlCalls.service().favoriteDelete(id) }.toMyResult()
}
