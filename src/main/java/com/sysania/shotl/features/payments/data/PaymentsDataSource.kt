/*
 * Wraps the backend's payment endpoints: fare types, paying a ride, card copies, payment
 * confirmation and a ride's payment method. Each call goes through handleApi, which takes a mapper
 * for the success body. Every call but the fare types returns nothing on success and is turned
 * into the MyResult type.
 */
package com.sysania.shotl.features.payments.data

import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.data.datamanager.api.shotl.v3.toMyResult
import com.sysania.domain.api.shotl.bodies.PaymentsCard.BodyPaymentsCard
import com.sysania.domain.api.shotl.bodies.confirmridepayment.BodyConfirmRidePayment
import com.sysania.domain.api.shotl.bodies.payride.BodyPayRide
import com.sysania.domain.api.shotl.bodies.updateridepaymentmethod.BodyUpdateRidePaymentMethod
import com.sysania.domain.api.shotl.responses.ApiError
import com.sysania.domain.api.shotl.responses.getpassengerfaretypes.toDomain
import com.sysania.domain.entities.PassengerFareType
import com.sysania.domain.entities.payments.MyPaymentMethod
import com.sysania.shotl.features.payments.domain.ConfirmRidePaymentParams
import com.sysania.shotl.features.payments.domain.PayRideParams
import com.sysania.shotl.features.payments.domain.UpdateRidePaymentMethodParams
import com.sysania.utils.common.MyResult
import com.sysania.utils.common.MyResultV2

/**
 * Holds no state: every call builds its request from its arguments.
 */
class PaymentsDataSource(private val shotlCalls: ShotlCalls) {

    /**
     * The area's passenger fare types, keyed by fare type id.
     */
    suspend fun getPassengerFareTypes(areaId: String): MyResultV2<Map<String, PassengerFareType>, ApiError> =
        handleApi({ it.body().orEmpty().toDomain() }) { shotlCalls.service().getPassengerFareTypes(areaId) }

    /** Paid in app (true) or to be paid on board (false). */
    suspend fun payRide(params: PayRideParams): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { shotlCalls.service().payRide(params.rideId, BodyPayRide(params.paid)) }.toMyResult()

    /** The backend's copy of a card held by the billing provider. */
    suspend fun setCard(card: MyPaymentMethod): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) {
            // Only the card's id, brand, last digits and expiry are sent.
            shotlCalls.service().paymentsSetCard(card.id, BodyPaymentsCard(card.brand, card.last4, card.expMonth, card.expYear))
        }.toMyResult()

    suspend fun deleteCard(id: String): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { shotlCalls.service().paymentsDeleteCard(id) }.toMyResult()

    /** The outcome of the bank's confirmation of a ride's payment. */
    suspend fun confirmRidePayment(params: ConfirmRidePaymentParams): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { shotlCalls.service().confirmRidePayment(params.rideId, BodyConfirmRidePayment(params.status)) }.toMyResult()

    suspend fun updateRidePaymentMethod(params: UpdateRidePaymentMethodParams): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) {
            // The same endpoint both sets and removes; a method id sets it.
            shotlCalls.service().updateOrRemoveRidePaymentMethod(params.rideId, BodyUpdateRidePaymentMethod(params.paymentMethodId))
        }.toMyResult()

    suspend fun removeRidePaymentMethod(rideId: String): MyResult<Unit, ApiError, Unit> =
        handleApi({ }) { shotlCalls.service().updateOrRemoveRidePaymentMethod(rideId, BodyUpdateRidePaymentMethod(null)) }.toMyResult()
}
