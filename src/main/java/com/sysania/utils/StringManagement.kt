/*
 * Small string helpers that strip dots and shorten text with an ellipsis.
 */
package com.sysania.utils

object StringManagement {
    private val TAG: String = "StringManagement"

    fun String.removePoints(): String {
        return replace(".", "")
    }

    fun cutTextIfItPassOfXCharacters(sentence: String, maxChars: Int): String {
        // A sentence of exactly maxChars is still cut: "abc" with maxChars 3 becomes "abc...".
        return if (sentence.length < maxChars) {
            sentence
        } else {
            sentence.substring(0, maxChars) + "..."
        }
    }
}
