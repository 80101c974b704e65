/*
 * Fills one item row for a scheduled ride. The row label depends on the round-trip flag and the
 * position. The pickup date and time are shown in the ride's area timezone. Round-trip rows hide
 * the delete icon, and one-way rows show it.
 */
package com.sysania.shotl.features.scheduleride.request.ui

import com.sysania.domain.entities.Ride
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemRequestPrebookingBinding
import com.sysania.utils.DateConverter
import java.util.Locale

class RequestScheduleRideHolder(val binding: ItemRequestPrebookingBinding):
    BaseHolder(binding.root){
    private val TAG = "RequestScheduleRideHolder"


    fun render(scheduleRide: Ride, roundTrip:Boolean, position: Int){

        // In round-trip mode, position 0 is labelled outbound and any other position return trip,
        // and these rows offer no delete.
        if (roundTrip) {
            binding.holderImgDelete.hide()
            if(position==0){
                binding.holderTxtRideN.text = itemView.context.getString(R.string.outbound)
            } else {
                binding.holderTxtRideN.text = itemView.context.getString(R.string.return_trip)
            }
        } else {
            binding.holderImgDelete.show()
            // Position is zero-based, so the row at position 0 reads as ride 1 and position 2
            // reads as ride 3.
            binding.holderTxtRideN.text = itemView.context.getString(R.string.ride_x, (position+1).toString())
        }


        binding.holderTxtDate.text = DateConverter.getDateByTimestampAndDateFormatAndLocaleAndTimezone(
            scheduleRide.scheduleRideProperties.desiredPickupTime,
            0,
            timezone =  scheduleRide.area?.timezone
        ).capFirstChar()


        // The hour always uses the 24-hour HH:mm pattern with the English locale, so 14:05 looks
        // the same in any device language.
        binding.holderTxtHour.text = DateConverter.getDateByTimestampAndFormatAndTimezone(
            scheduleRide.scheduleRideProperties.desiredPickupTime,
            "HH:mm",
            scheduleRide.area?.timezone,
            Locale.ENGLISH
        )


    }
}
