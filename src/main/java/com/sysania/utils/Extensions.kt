package com.sysania.utils

import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import com.sysania.utils.injection.DependencyProviderUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.typeOf

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

fun Boolean?.orFalse(): Boolean = this ?: false

@JvmName("orFalseOf")
fun orFalse(b: Boolean?): Boolean = b ?: false

/**
 * Sets null, then the value, so a value equal to the current one is still delivered as a new
 * event. A flow of a non-null type just takes the value.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> MutableStateFlow<T>.setNullAndValue(value: T) {
    if (typeOf<T>().isMarkedNullable) (this as MutableStateFlow<T?>).value = null
    this.value = value
}

@JvmName("setNullAndValueOf")
fun <T> setNullAndValue(flow: MutableStateFlow<T?>, value: T) {
    flow.value = null
    flow.value = value
}

/**
 * Delivers the value as a one-shot event, then clears it. The clearing waits its turn on the main
 * thread, so a collector resumed by the value (queued there) still reads it rather than the null.
 */
infix fun <T> MutableStateFlow<T?>.setValueAndNull(value: T) {
    this.value = null
    this.value = value
    DependencyProviderUtils.provideHandler().post { compareAndSet(value, null) }
}

@JvmName("setValueAndNullOf")
fun <T> setValueAndNull(flow: MutableStateFlow<T?>, value: T) = flow.setValueAndNull(value)

fun View.show(): View {
    visibility = View.VISIBLE
    return this
}

fun View.hide(): View {
    visibility = View.GONE
    return this
}

fun ImageView.setImageAndColor(resId: Int, colorId: Int) {
    DrawableManagement.setImageDrawable(context, this, resId, colorId)
}

fun String.toSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
