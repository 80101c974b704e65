/*
 * Passenger fare categories with no attached values; ordinals follow declaration order, starting
 * at 0 with REGULAR.
 */
package com.sysania.domain.entities

enum class PassengerFareType(){
    REGULAR,
    BABY,
    CHILD,
    TEENAGER,
    ADULT,
    SENIOR,
    STUDENT,
    RETIRED,
    VETERAN,
    PMR,
    WORKER,
    SUBSIDIZED,
    SUSCRIPTION_PASS_HOLDER,
    INTEGRATED_FARES_CARD_HOLDER,
    HOLDER_CONCESSIONARY_FEE,
}
