/*
 * Renders one day cell of the prebooking day strip from a PrebookingDay: it fills in the weekday
 * and day number, then picks the colours and indicator views for one of four mutually exclusive
 * states. It also keeps the formatted month-and-year text of the last rendered day in `month`,
 * which DaysPrebookingAdapter reads when a holder showing day "01" is attached to the window, to
 * update the month header.
 */
package com.sysania.shotl.features.scheduleride.add.ui

import androidx.core.content.ContextCompat
import com.sysania.domain.entities.PrebookingDay
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemDayPrebookingBinding
import com.sysania.utils.DrawableManagement
import com.sysania.utils.StringManagement.removePoints

class DayPrebookingHolder (val binding: ItemDayPrebookingBinding): BaseHolder(binding.root){
    private val TAG = "DayPrebookingHolder"

    /**
     * Set on every render, so it reflects the day most recently bound to this holder; it stays
     * null until the first render.
     */
    var month: String? = null

    fun render(day: PrebookingDay){
        binding.holderPrebookingDayName.text = day.dayOfWeek.capFirstChar().removePoints()
        binding.holderPrebookingDayNumber.text = day.dayOfMonth
        month = day.monthAndYear.capFirstChar().removePoints()

        // The branches are checked in priority order, so a day that is both marked and prebooked
        // is drawn as marked. The fall-through branch covers allowed days that are neither marked
        // nor prebooked.
        if (day.isMarked) {
            binding.holderPrebookingDayNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.sh_white))
            binding.holderDayMarked.show()
            binding.holderDayPrebooked.hide()
            binding.holderPrebookingDayCar.hide()
        }else if (day.isPrebooked){
            binding.holderPrebookingDayNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.sh_blue_gray))
            binding.holderDayMarked.hide()
            binding.holderDayPrebooked.show()
            binding.holderPrebookingDayCar.show()

            // Tints the car icon only in the prebooked state, where it is the one visible
            // indicator besides the prebooked marker.
            DrawableManagement.setImageDrawable(itemView.context,
                binding.holderPrebookingDayCar, R.drawable.minicar_prebooking, R.color.colorPrimary)
        }else if (!day.isAllowed){
            // Disallowed days get the translucent grey number with all indicators hidden, so they
            // differ from the default state only in text colour.
            binding.holderPrebookingDayNumber.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.sh_gray01_transparency_90))
            binding.holderDayMarked.hide()
            binding.holderDayPrebooked.hide()
            binding.holderPrebookingDayCar.hide()
        }else {
            binding.holderPrebookingDayNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.sh_blue_gray))
            binding.holderDayMarked.hide()
            binding.holderDayPrebooked.hide()
            binding.holderPrebookingDayCar.hide()
        }
    }

}
