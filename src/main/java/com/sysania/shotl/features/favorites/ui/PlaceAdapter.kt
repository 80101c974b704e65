/*
 * Feeds a list of Place rows into a RecyclerView and turns row taps into navigation calls on the
 * hosting activity. The tag string picks the screen: it decides which interface the activity is
 * cast to, and whether a tapped favorite, searcher or stop place is stored in the shared Singleton
 * before returning. setPlaces replaces the list, resets the divider flag and redraws all rows.
 * onBindViewHolder then passes each place to PlaceHolder.render with a divider flag, and
 * PlaceHolder sends clicks back through goToPlace and manageFavorite.
 */
package com.sysania.shotl.features.favorites.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Place
import com.sysania.domain.entities.Singleton
import com.sysania.shotl.common.ui.IBase
import com.sysania.shotl.features.addresssearcher.ui.AddressSearcherActivity
import com.sysania.shotl.features.addresssearcher.ui.IAddressSearcher

/**
 * The activity must implement the interface that matches tag (IMyFavorites.View,
 * IAddressSearcher.View or IAddFavorite), or the casts in goToPlace and manageFavorite throw
 * ClassCastException; the last branch of goToPlace also needs IBase.
 */
class PlaceAdapter(private val activity: Activity, val tag: String) : RecyclerView.Adapter<PlaceHolder>() {

    private val TAG = "PlaceAdapter"
    private var places: List<Place> = ArrayList()
    private val singleton = Singleton.instance
    /**
     * Only the first SEARCHER or STOP row bound after setPlaces shows the divider line, also when
     * it is bound again. Other rows leave it hidden.
     */
    var linePrinted = false
    /**
     * Position of the row that took the divider. If row 2 took it, rebinding row 2 shows it again,
     * while a STOP row at 5 stays without it.
     */
    private var linePosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceHolder {
        val view = LayoutInflater.from(parent.context).inflate(PlaceHolder.layoutId, parent, false)
        return PlaceHolder(view, this)
    }

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
        val place = places[position]
        if (place.type == Place.TYPE.SEARCHER.name || place.type == Place.TYPE.STOP.name) {
            if (!linePrinted || position == linePosition) {
                holder.render(place, true)
                linePrinted = true
                linePosition = position
            } else {
                holder.render(place, false)
            }
        } else {
            holder.render(place, false)
        }
    }

    override fun getItemCount(): Int {
        return places.size
    }

    /**
     * Every row may change, so the full redraw lets the divider be given out again from scratch.
     */
    fun setPlaces(places: List<Place>) {
        linePrinted = false
        this.places = places
        this.notifyDataSetChanged()
    }

    fun goToPlace(position: Int) {
        if (position < 0) { // regreso a la vista anterior
            if (tag == MyFavoritesActivity.TAG) {
                (activity as IMyFavorites.View).returnToMain()
            } else if (tag == AddressSearcherActivity.TAG) {
                (activity as IAddressSearcher.View).returnToMain()
            }
        } else { // i need to verify the type
            // Types are compared as enum name strings, so a Place whose type matches none of the
            // listed TYPE names falls to the last branch and goes to main through IBase.
            val type = places[position].type
            if (type == Place.TYPE.NOT_SAVED.name) {
                if (tag == MyFavoritesActivity.TAG) {
                    (activity as IMyFavorites.View).goToAddFavorite()
                } else if (tag == AddressSearcherActivity.TAG) {
                    (activity as IAddressSearcher.View).goToAddFavorite()
                }
            } else if (type == Place.TYPE.SEARCHER_FAVORITES.name || type == Place.TYPE.STOP_FAVORITES.name) {
                if (tag == AddFavoriteActivity.TAG) {
                    (activity as IAddFavorite).goToSummaryFavorite(places[position])
                }
            } else if (type == Place.TYPE.FAVORITE.name) {
                if (tag == MyFavoritesActivity.TAG) {
                    manageFavorite(position)
                } else if (tag == AddressSearcherActivity.TAG) {
                    // The chosen place reaches the caller through the shared Singleton, so it is
                    // set before returnToMain.
                    singleton.placeSelected = places[position]
                    (activity as IAddressSearcher.View).returnToMain()
                }
            } else if (type == Place.TYPE.SEARCHER.name || type == Place.TYPE.STOP.name) {
                if (tag == MyFavoritesActivity.TAG) {
                    (activity as IMyFavorites.View).returnToMain()
                } else if (tag == AddressSearcherActivity.TAG) {
                    singleton.placeSelected = places[position]
                    (activity as IAddressSearcher.View).returnToMain()
                }
            } else {
                (activity as IBase).goToMain()
            }
        }
    }

    fun manageFavorite(position: Int) {
        if (tag == MyFavoritesActivity.TAG) {
            (activity as IMyFavorites.View).showPopupManageFavorite(places[position])
        } else if (tag == AddressSearcherActivity.TAG) {
            (activity as IAddressSearcher.View).showPopupManageFavorite(places[position])
        }
    }
}
