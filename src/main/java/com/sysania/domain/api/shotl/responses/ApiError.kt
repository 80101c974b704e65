/*
 * Pairs an optional server error with a category; the defaults mean no error.
 */
package com.sysania.domain.api.shotl.responses

data class ApiError(
    val error: ShotlNewAPIError? = null,
    val errorType: ApiErrorTypes = ApiErrorTypes.None
)
