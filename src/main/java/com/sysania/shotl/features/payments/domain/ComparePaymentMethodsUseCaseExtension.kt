package com.sysania.shotl.features.payments.domain

import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.features.payments.data.PaymentsDataSource

/**
 * Keeps the server's cards in step with the billing provider's payment methods: after the
 * payment-methods screen, the methods added there are sent to the server and the removed ones
 * deleted from it.
 */
class ComparePaymentMethodsUseCaseExtension(private val paymentsDataSource: PaymentsDataSource) {
    private var paymentMethods: List<MyPaymentMethod> = listOf()

    fun setPaymentMethods(paymentMethods: List<MyPaymentMethod>) {
        this.paymentMethods = paymentMethods
    }

    suspend operator fun invoke(newPaymentMethods: List<MyPaymentMethod>) {
        val oldIds = paymentMethods.map { it.id }.toSet()
        val newIds = newPaymentMethods.map { it.id }.toSet()
        newPaymentMethods.filter { it.id !in oldIds }.forEach { paymentsDataSource.setCard(it) }
        paymentMethods.filter { it.id !in newIds }.forEach { paymentsDataSource.deleteCard(it.id) }
        paymentMethods = newPaymentMethods
    }
}
