/*
 * Mutable holder for the fields of a registration, with no methods, so callers may set them in any
 * order. The two nested enums map gender and ethnicity to fixed integer codes. Every field starts
 * null, except the flags, which start false (allowNotifications starts true), and
 * percentageScreen, which starts at 0.
 */
package com.sysania.domain.entities

class ModelRegister {

    /**
     * Each constant carries an integer code: MALE 0, FEMALE 1, OTHER 2.
     */
    enum class Gender( val type: Int ) {
        MALE(0),
        FEMALE(1),
        OTHER(2)
    }

    /**
     * Codes run from 0 to 7, with OTHER at 0 rather than last.
     */
    enum class Etny( val type: Int ) {
        OTHER( 0 ), //Other
        WHITE_CAUCASIAN( 1 ), // White / Caucasian
        HISPANIC( 2 ), // Hispanic
        AFRICAN_AMERICAN( 3 ), // African American / Black American
        NATIVE_AMERICAN( 4 ), // Native American
        ASIAN_AMERICAN( 5 ), // Asian American
        PACIFIC_ISLANDER_AMERICAN( 6 ), // Pacific Islander American
        MIXED_RACE( 7 ), // Mixed Race / Ethnicity
    }

    private val TAG: String = "ModelRegister"

    var username: String? = null
    var password: String? = null
    var password2: String? = null
    var language: String? = null
    var minAge: Int? = null
    var gender: Gender? = null
    var veteran: Boolean = false
    var email: String? = null
    var countryCode: String? = null
    /**
     * Kept apart from countryCode; nothing here keeps the two consistent.
     */
    var phoneWithCountryCode: String? = null
    var idNumber: String? = null
    var invitationCode: String? = null
    var id: String? = null
    var phoneFromSIM: String? = null // SIM number
    var emailFromGoogle: String? = null
    var smsCode: String? = null // for verification SMS code
    var percentageScreen: Int = 0
    var policyAccepted: Boolean = false
    var termsAccepteds: Boolean = false
    var policyEtnyAccepted: Boolean = false
    /**
     * The only flag whose default is true.
     */
    var allowNotifications: Boolean = true
    var birthdate: String? = null
    /**
     * Stored beside the birthdate string; nothing in this class keeps the two in step.
     */
    var birthdateTimestamp: Long? = null
    var etny: Etny? = null
    var wheelchair: Boolean = false
    var favorite1: ShotlLocation? = null
    var favorite2: ShotlLocation? = null
    var currentLocation: ShotlLocation? = null

}
