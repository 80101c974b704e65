/*
 * Fills one list row from an Area, showing or hiding the name, passenger cap, wheelchair,
 * ride-now, scheduled-ride and payment sections. The adapter calls render on bind, select on tap
 * and noSelect when clearing. All three set the same container background, so a render with a
 * positive passenger cap also restores the unselected look.
 */
package com.sysania.shotl.features.areas.overlappingareas.ui

import com.sysania.domain.entities.Area
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemOverlappingAreaBinding

class OverlappingAreaHolder(val binding: ItemOverlappingAreaBinding) :
	BaseHolder(binding.root) {

	private val TAG = "OverlappingAreaHolder"

	fun render(area: Area) {
		area.name?.let {
			binding.holderAreaTitle.text = area.name
			binding.holderAreaTitle.show()
		} ?: binding.holderAreaTitle.hide()

		area.config?.run {

			// A cap of 4 fills maximum_passengers with "4" and shows the section; a cap of 0 or
			// below hides it.
			if (maxPassengers > 0) {
				binding.holderAreaPassengers.text = itemView.resources.getString(
					R.string.maximum_passengers,
					maxPassengers.toString()
				)
				binding.holderArea.setBackgroundResource(R.drawable.background_white_5dp_border_gray05_1dp)
				binding.holderAreaDescription.apply {
					text = itemView.resources.getString(R.string.provider_allows)
					textColor(this, R.color.sh_gray01)
				}

				binding.holderAreaPassengers.apply {
					textColor(this, R.color.sh_blue_gray)
				}
				binding.holderImgPassenger.setImageResource(R.drawable.ic_passengers_overlapping_areas)
				binding.layoutPassengers.show()
			} else binding.layoutPassengers.hide()

			wheelchairEnabled.apply {
				if (this) binding.layoutWheelchair.show() else binding.layoutWheelchair.hide()
			}

			rideNowEnabled.apply {
				if (this) binding.layoutRideNow.show() else binding.layoutRideNow.hide()
			}

			// The resulting view decides whether the fallback below also runs
			if (scheduleRideEnabled) binding.layoutScheduleRide.show() else binding.layoutScheduleRide.hide()

		} ?: apply {
			// With no config these four sections are hidden, and the payments check below also
			// falls to false.
			binding.layoutPassengers.hide()
			binding.layoutWheelchair.hide()
			binding.layoutRideNow.hide()
			binding.layoutScheduleRide.hide()
		}

		// A missing config, payments block or flag counts as false and hides the payments section.
		val paymentsEnabled = area.config?.payments?.paymentsEnabled ?: false
		if (paymentsEnabled) {
			binding.layoutPayments.show()
			binding.layoutCreditCard.show()
			// Pay-later is read only when payments are enabled.
			val payLaterOnBusAllowed = area.config?.payments?.payLaterOnBusAllowed ?: false
			if (payLaterOnBusAllowed) binding.layoutPayLater.show() else binding.layoutPayLater.hide()
		} else binding.layoutPayments.hide()

	}

	fun noSelect() {
		binding.holderArea.setBackgroundResource(R.drawable.background_white_5dp_border_gray05_1dp)
	}

	fun select() {
		binding.holderArea.setBackgroundResource(R.drawable.background_gray05_5dp_border_primary_1dp)
	}

}
