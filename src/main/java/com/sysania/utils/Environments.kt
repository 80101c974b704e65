/*
 * Holds one base URL per backend environment, read through APIV2's url property; NONE carries no
 * address.
 */
package com.sysania.utils

class Environments {
    enum class APIV2(
        val url: String
    ) {
        NONE(""),
        STAGING("https://passenger.stg.euw1.backend.example:443/"),
        PRO("https://pro.passenger.backend.example:443/"),
        SANDBOX("https://sandbox.passenger.backend.example:443/");
    }
}
