/*
 * Pairs an optional integer title and image, both null when omitted.
 */
package com.sysania.domain.entities

data class MenuItemNav(
    val title: Int? = null,
    val img: Int? = null
)
