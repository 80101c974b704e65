/*
 * Declares an empty View interface with nothing to implement.
 */
package com.sysania.shotl.features.favorites.ui

interface IMapFavorite {
    interface View
}
