/*
 * Gives RecyclerView view holders small member-extension helpers: chainable visibility toggles,
 * first-letter capitalisation, text colour and bold styling, tinted images and dp-to-pixel
 * conversion. Colour and dp lookups use the holder's itemView context, so they only work inside a
 * BaseHolder subclass.
 */
package com.sysania.shotl.common.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysania.utils.DrawableManagement
import java.util.Locale

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Visibility is written only when it differs, and the receiver is returned for chaining.
     */
    fun View.show(): View {
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
        return this
    }

    fun View.hide(): View {
        if (this.visibility != View.GONE) {
            this.visibility = View.GONE
        }
        return this
    }

    fun View.invisible(): View {
        if (this.visibility != View.INVISIBLE) {
            this.visibility = View.INVISIBLE
        }
        return this
    }

    /**
     * Only the first character is titlecased, using the default locale, and an empty string is
     * returned unchanged, e.g. "bus stop" becomes "Bus stop".
     */
    fun String.capFirstChar(): String {
        var copy: String = this
        if (copy.isNotEmpty()) {
            copy = copy[0].let { initialChar ->
                val newInitialChar: String =
                    if (initialChar.isLowerCase()) initialChar.titlecase(Locale.getDefault()) else initialChar.toString()
                copy.replaceRange(0, 1, newInitialChar)
            }
        }
        return copy
    }

    fun TextView.textColor(resId: Int) {
        setTextColor(
            ContextCompat.getColor(
                itemView.context,
                resId
            )
        )
    }

    fun show(view: View) {
        view.show()
    }

    fun hide(view: View) {
        view.hide()
    }

    /**
     * The distinct JVM name avoids a clash with the TextView.textColor extension, which compiles
     * to the same (TextView, Int) signature.
     */
    @JvmName("setTextColorOf")
    fun textColor(textView: TextView, resId: Int) {
        textView.textColor(resId)
    }

    fun TextView.textBold() {
        setTypeface(null, Typeface.BOLD)
    }

    fun ImageView.setImageAndColor(resId: Int, colorId: Int) {
        DrawableManagement.setImageDrawable(
            itemView.context,
            this,
            resId,
            colorId
        )
    }

    /**
     * The result is truncated, e.g. 10 dp at density 2.625 gives 26.25 and returns 26.
     */
    fun Int.dpToPixels(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            itemView.context.resources.displayMetrics
        ).toInt()
    }
}
