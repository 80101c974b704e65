/*
 * Checks that PriceFormatter places the symbol, grouping and decimal marks as the given locale
 * does, with a no-break space before € in Spanish, and that a code matching no currency gives the
 * amount followed by the code in upper case.
 */
package com.sysania.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class PriceFormatterTest {

    @Test
    fun formatsWithTheCurrencyOfThePriceInTheLocaleGiven() {
        assertEquals("€12.50", PriceFormatter.getPriceByLocale(12.5f, "EUR", Locale.ENGLISH).toString())
        assertEquals("1.234,50\u00a0€", PriceFormatter.getPriceByLocale(1234.5f, "EUR", Locale("es", "ES")).toString())
        assertEquals("£3.00", PriceFormatter.getPriceByLocale(3f, "GBP", Locale.UK).toString())
    }

    @Test
    fun codeThatIsNoCurrencyFallsBackToAmountAndCode() {
        assertEquals("7.25 TOKENS", PriceFormatter.getPriceByLocale(7.25f, "tokens", Locale.ENGLISH).toString())
    }
}
