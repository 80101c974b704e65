/*
 * A subarea's id, name and colour, each nullable, compared by value.
 */
package com.sysania.domain.entities.subarea

data class SubareaItem(
    val id: String? = null,
    val name: String? = null,
    val color: String? = null
)
