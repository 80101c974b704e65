/*
 * Callback through which a found place opens the naming step.
 */
package com.sysania.shotl.features.favorites.ui

import com.sysania.domain.entities.Place

interface IAddFavorite {
    fun goToSummaryFavorite(place: Place)
}
