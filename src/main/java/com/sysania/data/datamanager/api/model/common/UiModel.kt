/*
 * Carries one UI state: an optional result, an optional error, and no-internet and loading flags.
 */
package com.sysania.data.datamanager.api.model.common

data class UiModel<T>(
    val success: T? = null,
    val error: UiModelError? = null,
    val noInternet: Boolean = false,
    val loading: Boolean = false
)
