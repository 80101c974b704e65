/*
 * Binds one Place to an address row and forwards taps to its PlaceAdapter. The constructor looks
 * up the row's views once and wires two listeners: a tap on the row calls goToPlace, and a tap on
 * the management area calls manageFavorite only in the address searcher screen. render, called
 * from onBindViewHolder, fills the title and address, picks the management icon by the adapter's
 * tag, shows or hides the divider, and chooses the row icon and the management area's visibility
 * by place type.
 */
package com.sysania.shotl.features.favorites.ui

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Place
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.features.addresssearcher.ui.AddressSearcherActivity
import com.sysania.utils.DrawableManagement
import com.sysania.utils.Info
import com.sysania.utils.mapToJapaneseDigitAsciiCode

class PlaceHolder(itemView: View, private val adapter: PlaceAdapter) : BaseHolder(itemView), View.OnClickListener {

    private val TAG = "PlaceHolder"

    private var title: TextView? = null
    private var body: TextView? = null
    private var icon: ImageView? = null
    private var line: View? = null
    private var layoutFavManagement: RelativeLayout? = null
    private var favManagementIcon: ImageView? = null


    init {
        //inject views
        title = itemView.findViewById(R.id.addressTitle)
        body = itemView.findViewById(R.id.addressBody)
        icon = itemView.findViewById(R.id.address_icon)
        line = itemView.findViewById(R.id.line_start_search_response)
        layoutFavManagement = itemView.findViewById(R.id.layout_fav_management)
        favManagementIcon = itemView.findViewById(R.id.fav_management)

        //attach listeners
        itemView.setOnClickListener(this)

        // adapterPosition can be NO_POSITION, for example after the row was removed, so the check
        // keeps manageFavorite from indexing the list with -1.
        layoutFavManagement!!.setOnClickListener {
            if (adapter.tag == AddressSearcherActivity.TAG && adapterPosition != RecyclerView.NO_POSITION) {
                adapter.manageFavorite(adapterPosition)
            }
        }
    }

    fun render(place: Place, printLine: Boolean) {
        title?.text = setTextAsciiCodes(place)
        body?.text = place.location?.addr ?: "Address not found"



        // Holders are recycled, so each visual choice is set again on every bind; with any other
        // tag the management icon is not touched.
        if (adapter.tag == MyFavoritesActivity.TAG) {
            favManagementIcon?.setImageResource(R.drawable.arrowright)
        } else if (adapter.tag == AddressSearcherActivity.TAG) {
            favManagementIcon?.setImageResource(R.drawable.three_points)
        }

        if (printLine) {
            line?.let { show(it) }
        } else {
            line?.let { hide(it) }
        }

        // Shown first because the last branch sets the icon GONE, and a recycled holder would
        // otherwise keep it hidden for later rows.
        icon?.let { show(it) }
        if (place.type == Place.TYPE.SEARCHER.name) {
            layoutFavManagement?.let { hide(it) }
            DrawableManagement.setImageDrawable(itemView.context, icon!!, R.drawable.ic_room, R.color.colorPrimary)
        } else if (place.type == Place.TYPE.FAVORITE.name) {
            // Only FAVORITE rows show the management area; every other type hides it.
            layoutFavManagement?.let { show(it) }
            icon?.setImageResource(R.drawable.ic_favorite)
        } else if (place.type == Place.TYPE.NOT_SAVED.name) {
            layoutFavManagement?.let { hide(it) }
            icon?.setImageResource(R.drawable.ic_favorite)
        } else if (place.type == Place.TYPE.SEARCHER_FAVORITES.name) {
            layoutFavManagement?.let { hide(it) }
            DrawableManagement.setImageDrawable(itemView.context, icon!!, R.drawable.ic_room, R.color.colorPrimary)
        } else if (place.type == Place.TYPE.STOP.name) {
            layoutFavManagement?.let { hide(it) }
            icon?.setImageResource(R.drawable.ic_stop)
        } else if (place.type == Place.TYPE.STOP_FAVORITES.name) {
            layoutFavManagement?.let { hide(it) }
            icon?.setImageResource(R.drawable.ic_stop)
        } else {
            layoutFavManagement?.let { hide(it) }
            icon?.visibility = View.GONE
        }
    }

    /**
     * Copies the name one character at a time, replacing each digit with the result of
     * mapToJapaneseDigitAsciiCode for the current locale and keeping all other characters; a null
     * name gives an empty string.
     */
    private fun setTextAsciiCodes(place: Place): String {
        var returnString = ""
        if (place.name != null) {
            for (i in 0 until place.name!!.length) {
                var currentChar = place.name!![i]
                if (currentChar.isDigit()) {
                    currentChar = currentChar.code.mapToJapaneseDigitAsciiCode(Info.Internationalization().locale())
                }
                returnString += currentChar
            }
        }
        return returnString
    }

    override fun onClick(view: View) {
        // adapterPosition is passed unchecked, so NO_POSITION (-1) reaches the position < 0 branch
        // of goToPlace, which returns to the previous screen.
        adapter.goToPlace(adapterPosition)
    }

    companion object {
        /**
         * Read by PlaceAdapter.onCreateViewHolder to inflate each row.
         */
        val layoutId: Int get() = R.layout.item_address
    }
}
