/*
 * Fills one passenger row with its count and a fare label pluralized for that count.
 */
package com.sysania.shotl.features.fares.ui

import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemPassengerTypeBinding
import com.sysania.shotl.features.fares.domain.toFareName
import com.sysania.utils.orZero

class PassengerTypeHolder(private val binding: ItemPassengerTypeBinding) :
    BaseHolder(binding.root) {

    fun render(passenger: PassengerFareTypeCount) {
        val count = passenger.count.orZero()
        binding.txtCount.text = count.toString()
        // A null type, which comes from a name missing in the fare config, leaves the label empty.
        binding.txtPassengerFareType.text = passenger.type?.toFareName(itemView.context.resources, count) ?: ""
    }
}
