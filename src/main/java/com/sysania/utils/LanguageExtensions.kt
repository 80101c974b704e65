/*
 * Turns ASCII digit codes into full-width digit characters for Japanese locales; every other code
 * or locale is converted to its character unchanged.
 */
package com.sysania.utils

import java.util.Locale

fun Int.mapToJapaneseDigitAsciiCode(locale: Locale): Char {
    if (locale.language != japaneseLanguage) return this.toChar()

    return if (this in zeroInAscii..nineInAscii) {
        // '5' is 53, so 53 − 48 + 65296 = 65301.
        this.minus(zeroInAscii).plus(zeroInFullWidthDigitCode).toChar()
    } else {
        this.toChar()
    }
}

private const val japaneseLanguage = "ja"
private const val zeroInAscii = 48
private const val nineInAscii = 57
private const val zeroInFullWidthDigitCode = 65296
