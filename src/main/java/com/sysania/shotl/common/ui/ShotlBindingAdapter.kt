/*
 * Static setters for layout bindings that turn text, flags and prices into what each view shows.
 */
package com.sysania.shotl.common.ui

import android.view.View
import android.widget.TextView
import com.sysania.utils.PriceFormatter
import com.sysania.utils.toSpanned
import java.util.Locale

/**
 * What the layouts' bindings set on their views.
 */
object ShotlBindingAdapter {
    @JvmStatic
    fun setTextHtml(view: TextView, text: String?) {
        // A null text clears the view rather than being skipped.
        view.text = text?.toSpanned()
    }

    /** Literal "\n" sequences in the text become line feeds. */
    @JvmStatic
    fun setTextWithLineFeed(view: TextView, text: String?) {
        view.text = text?.replace("\\n", "\n")
    }

    @JvmStatic
    fun setVisibility(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no room.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setPrice(view: TextView, amount: Float, currency: String?) {
        // Uses the default locale as it stands at each call.
        view.text = PriceFormatter.getPriceByLocale(amount, currency, Locale.getDefault())
    }

    @JvmStatic
    fun setEditTextEditable(view: View, editable: Boolean) {
        view.isEnabled = editable
    }
}
