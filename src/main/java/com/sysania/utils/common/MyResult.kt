/*
 * Deprecated three-way result holding a value, a NoInternet payload or an error; each if-method
 * runs its block only for the matching case and returns the same instance, so calls can be
 * chained.
 */
package com.sysania.utils.common

@Deprecated("Use MyResultV2 instead.")
sealed class MyResult<out V, out E, out D> {
    data class Ok<out V>(val value: V) : MyResult<V, Nothing, Nothing>()
    data class NoInternet<out D>(val value: D) : MyResult<Nothing, Nothing, D>()
    data class Err<out E>(val error: E) : MyResult<Nothing, E, Nothing>()

    fun ifErrWithoutValue(block: (E) -> Unit): MyResult<V, E, D> {
        if (this is Err) block(error)
        return this
    }

    fun ifNoInternetWithoutValue(block: () -> Unit): MyResult<V, E, D> {
        if (this is NoInternet) block()
        return this
    }

    fun ifOk(block: (V) -> Unit): MyResult<V, E, D> {
        if (this is Ok) block(value)
        return this
    }
}
