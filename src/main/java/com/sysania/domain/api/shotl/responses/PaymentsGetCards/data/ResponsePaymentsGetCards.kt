/*
 * Holds a card-list reply whose cards list and error field both default to null.
 */
package com.sysania.domain.api.shotl.responses.PaymentsGetCards.data

import com.sysania.domain.api.shotl.responses.ShotlNewAPIError

data class ResponsePaymentsGetCards(
    val cards: List<ResponsePaymentsGetCardsCard>? = null,
    val error: ShotlNewAPIError? = null
)
