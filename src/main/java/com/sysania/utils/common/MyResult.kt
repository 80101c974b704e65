package com.sysania.utils.common

/**
 * Unlike MyResultV2, NoInternet here carries a payload of type D.
 */
@Deprecated("Use MyResultV2 instead.")
sealed class MyResult<out V, out E, out D> {
    data class Ok<out V>(val value: V) : MyResult<V, Nothing, Nothing>()
    data class NoInternet<out D>(val value: D) : MyResult<Nothing, Nothing, D>()
    data class Err<out E>(val error: E) : MyResult<Nothing, E, Nothing>()
}
