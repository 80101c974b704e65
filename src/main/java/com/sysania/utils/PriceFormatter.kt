/*
 * Formats an amount as a localized currency string and falls back to plain text when the currency
 * code is rejected.
 */
package com.sysania.utils

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    fun getPriceByLocale(
        amount: Float? = 0.0f,
        currency: String? = "",
        locale: Locale = Info.Internationalization().locale(),
    ): StringBuilder {
        val builder = StringBuilder()
        try {
            val format =
                NumberFormat.getCurrencyInstance(locale)
            // Currency.getInstance throws for a null, empty or unknown code, and any exception
            // sends control to the fallback.
            format.currency = Currency.getInstance(currency)
            return builder.append(format.format(amount))
        } catch (e: Exception) {
            // The fallback output is the raw amount plus the uppercased code, for example 12.5
            // with "zz" gives "12.5 ZZ".
            return builder.append(amount).append(" ").append(currency?.uppercase())
        }
    }
}
