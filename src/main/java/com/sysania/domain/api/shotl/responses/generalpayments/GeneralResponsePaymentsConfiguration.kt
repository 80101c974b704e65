/*
 * Holds two nullable flags, active and enable_in_vehicle, both defaulting to null.
 */
package com.sysania.domain.api.shotl.responses.generalpayments

data class GeneralResponsePaymentsConfiguration(
        val active: Boolean? = null,
        val enable_in_vehicle: Boolean? = null
)
