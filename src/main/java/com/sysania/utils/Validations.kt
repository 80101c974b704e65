/*
 * Stateless Boolean checks on text length, content and a minimum age.
 */
package com.sysania.utils

import java.util.Date
import kotlin.text.Regex

object Validations {

    fun hasMoreThanXcharacters(nCharacters: Int, text: String): Boolean {
        return text.length > nCharacters
    }

    fun hasExactlyXcharacters(nCharacters: Int, text: String): Boolean {
        return text.length == nCharacters
    }

    fun hasAnySpace(text: String): Boolean {
        return text.indexOf(' ') >= 0
    }

    fun hasOnlyNumbers(text: String): Boolean {
        // The * quantifier lets an empty string pass as numbers only.
        return text.matches(Regex("^[0-9]*$"))
    }

    fun hasNumbers(text: String): Boolean {
        // matches must cover the whole string, and . does not match line breaks, so a digit only
        // counts on single-line text.
        return text.matches(Regex(".*\\d+.*"))
    }

    fun isEmpty(text: String?) = text == null || text.isEmpty()

    fun isEqual(text1: String, text2: String) = text1 == text2

    fun hasMiniumAge(startAge: Long?, minAge: Int?) =
        DateManagement.getDiffYears(Date((startAge ?: 0L) * 1000), Date()) >= minAge.orZero()



}
