/*
 * Three-way result: Ok carrying a value, a payload-free NoInternet singleton, or Err carrying an
 * error.
 */
package com.sysania.utils.common

sealed class MyResultV2<out V, out E> {
    data class Ok<out V>(val value: V) : MyResultV2<V, Nothing>()
    object NoInternet : MyResultV2<Nothing, Nothing>()
    data class Err<out E>(val error: E) : MyResultV2<Nothing, E>()
}
