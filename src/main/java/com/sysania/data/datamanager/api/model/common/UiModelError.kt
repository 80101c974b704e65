/*
 * Groups an error's code, tag and message as three strings.
 */
package com.sysania.data.datamanager.api.model.common

data class UiModelError(
    val code: String = "",
    val tag: String = "",
    val message: String = ""
)
