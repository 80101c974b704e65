/*
 * Checks Validations' text rules on their edge cases and its minimum-age check against a birth
 * time in epoch seconds.
 */
package com.sysania.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class ValidationsTest {

    @Test
    fun textRules() {
        assertFalse(Validations.hasMoreThanXcharacters(5, "abcde"))
        assertTrue(Validations.hasMoreThanXcharacters(5, "abcdef"))
        assertTrue(Validations.hasExactlyXcharacters(6, "123456"))
        assertFalse(Validations.hasExactlyXcharacters(6, "12345"))
        assertTrue(Validations.hasAnySpace("pass word"))
        // Only a plain space counts; a tab doesn't.
        assertFalse(Validations.hasAnySpace("pass\tword"))
        assertTrue(Validations.hasOnlyNumbers("0123"))
        assertFalse(Validations.hasOnlyNumbers("12a"))
        // A leading + makes a phone number fail.
        assertFalse(Validations.hasOnlyNumbers("+34600"))
        assertTrue(Validations.hasNumbers("secret1x"))
        assertFalse(Validations.hasNumbers("secret"))
        assertTrue(Validations.isEmpty(null))
        assertTrue(Validations.isEmpty(""))
        // A single space isn't empty.
        assertFalse(Validations.isEmpty(" "))
        assertTrue(Validations.isEqual("a1", "a1"))
        assertFalse(Validations.isEqual("a1", "A1"))
    }

    @Test
    fun minimumAgeIsReachedOnTheBirthday() {
        // Birth time in seconds, years before now and moved plusDays later; one day later means
        // the birthday is tomorrow, so the age is not yet reached.
        fun bornYearsAgo(years: Int, plusDays: Int = 0) = Calendar.getInstance().run {
            add(Calendar.YEAR, -years); add(Calendar.DATE, plusDays); timeInMillis / 1000
        }
        assertTrue(Validations.hasMiniumAge(bornYearsAgo(18), 18))
        assertFalse(Validations.hasMiniumAge(bornYearsAgo(18, plusDays = 1), 18))
        // A null minimum lets a 17-year-old pass.
        assertTrue(Validations.hasMiniumAge(bornYearsAgo(17), null))
    }
}
