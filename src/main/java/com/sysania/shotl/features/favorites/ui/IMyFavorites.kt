/*
 * Navigation and popup actions that the favorites list screen implements.
 */
package com.sysania.shotl.features.favorites.ui

import com.sysania.domain.entities.Place

interface IMyFavorites {
    interface View {
        fun returnToMain()
        fun goToAddFavorite()
        fun showPopupManageFavorite(place: Place)
    }
}
