package com.sysania.shotl.features.payments.domain

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.bodies.PaymentsCard.BodyPaymentsCard
import com.sysania.domain.entities.payments.MyPaymentMethod

/**
 * Keeps the server's cards in step with the billing provider's payment methods: after the
 * payment-methods screen, the methods added there are sent to the server and the removed ones
 * deleted from it.
 */
class ComparePaymentMethodsUseCaseExtension(private val shotlCalls: ShotlCalls) {
    private var paymentMethods: List<MyPaymentMethod> = listOf()

    fun setPaymentMethods(paymentMethods: List<MyPaymentMethod>) {
        this.paymentMethods = paymentMethods
    }

    suspend operator fun invoke(newPaymentMethods: List<MyPaymentMethod>) {
        val oldIds = paymentMethods.map { it.id }.toSet()
        val newIds = newPaymentMethods.map { it.id }.toSet()
        newPaymentMethods.filter { it.id !in oldIds }.forEach {
            handleApi({ }) {
                shotlCalls.service().paymentsSetCard(it.id, BodyPaymentsCard(it.brand, it.last4, it.expMonth, it.expYear))
            }
        }
        paymentMethods.filter { it.id !in newIds }.forEach {
            handleApi({ }) { shotlCalls.service().paymentsDeleteCard(it.id) }
        }
        paymentMethods = newPaymentMethods
    }
}
