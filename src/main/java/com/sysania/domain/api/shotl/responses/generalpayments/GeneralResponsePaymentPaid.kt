/*
 * Pairs a nullable paid flag with a nested price and a driver message.
 */
package com.sysania.domain.api.shotl.responses.generalpayments

data class GeneralResponsePaymentPaid(
        val paid: Boolean? = null,
        val price: GeneralResponsePrice? = null,
        val driver_message: String? = null
)
