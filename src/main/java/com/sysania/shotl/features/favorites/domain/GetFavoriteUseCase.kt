/*
 * Loads saved favorites from FavoritesDataSource and maps them to Place entries for display,
 * adding one NOT_SAVED placeholder slot when fewer than five exist. A success becomes Ok with the
 * mapped list plus any placeholder. An API error becomes Err carrying a placeholder-only list
 * together with the ApiError. A NoInternet result is passed on unchanged. Placeholder labels are
 * read from string resources through the application context.
 */
package com.sysania.shotl.features.favorites.domain

import android.content.Context
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.ShotlLocation
import com.sysania.domain.entities.favorites.mapToPlace
import com.sysania.shotl.R
import com.sysania.shotl.features.favorites.data.FavoritesDataSource
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.core.UseCaseSuspend

class GetFavoriteUseCase(
    private val applicationContext: Context,
    private val favoritesDataSource: FavoritesDataSource
) : UseCaseSuspend<Unit, MyResult<List<Place>, GetFavoriteUseCase.GetFavoritesError, Unit>> {

    data class GetFavoritesError(
        val favorites: List<Place>,
        val apiError: ApiError
    )

    override suspend fun invoke(params: Unit): MyResult<List<Place>, GetFavoritesError, Unit> {

        return when(val getFavorite = favoritesDataSource.getFavorites()){
            is MyResult.Ok -> MyResult.Ok(
                getFavorite.value.mapToPlace().toMutableList().run {
                    // Three stored favorites map to three Places, then a placeholder named with
                    // the favorite string and 4 is appended.
                    addEmptyFavoriteIfItNecessary(this, applicationContext.getString(R.string.favorite), applicationContext.getString(R.string.add))
                }
            )

            is MyResult.Err ->  MyResult.Err(
                GetFavoritesError(
                    favorites = ArrayList<Place>().run {
                        // The list starts empty, so the error always carries exactly one
                        // placeholder, numbered 1.
                        addEmptyFavoriteIfItNecessary(this, applicationContext.getString(R.string.favorite), applicationContext.getString(R.string.add))
                    },
                    apiError = getFavorite.error
                )
            )

            is MyResult.NoInternet -> getFavorite
        }
    }

    // Appends a placeholder slot while the list holds fewer than five favorites
    private fun addEmptyFavoriteIfItNecessary(favoritesList: MutableList<Place>,titleFavorite:String,btnAdd: String) : MutableList<Place>{
        // At five or more, the list is returned untouched.
        if(favoritesList.size < 5){
            favoritesList.add(
                Place(
                    type = Place.TYPE.NOT_SAVED.name,
                    name = "$titleFavorite ${favoritesList.size + 1}",
                    location = ShotlLocation(
                        addr = btnAdd
                    )
                )
            )
        }
        return favoritesList
    }


}
