/*
 * A closed set of singleton error categories, so a `when` over them can be exhaustive.
 */
package com.sysania.domain.api.shotl.responses

sealed class ApiErrorTypes {
    object None : ApiErrorTypes()
    object UnknownError : ApiErrorTypes()
    object NotFound : ApiErrorTypes()
    object NotInternetConnection : ApiErrorTypes()
}
