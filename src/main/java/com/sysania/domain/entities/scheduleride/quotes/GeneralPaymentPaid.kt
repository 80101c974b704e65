/*
 * Pairs a paid flag with a price and a message; the price type is fully qualified because a simple
 * `Price` here would resolve to the quotes package's own `Price`.
 */
package com.sysania.domain.entities.scheduleride.quotes

data class GeneralPaymentPaid(
    val paid: Boolean = false,
    val price: com.sysania.domain.entities.Price = com.sysania.domain.entities.Price(),
    val driveMessage: String = ""
)
