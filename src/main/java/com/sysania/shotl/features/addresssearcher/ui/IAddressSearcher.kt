/*
 * Callbacks the address search screen's view offers: return to main, add a favorite, or manage one
 * given place.
 */
package com.sysania.shotl.features.addresssearcher.ui

import com.sysania.domain.entities.Place

interface IAddressSearcher {
    interface View {
        fun returnToMain()
        fun goToAddFavorite()
        fun showPopupManageFavorite(place: Place)
    }
}
