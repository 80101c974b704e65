/*
 * Supplies ride rows to a RecyclerView, using RequestScheduleRideHolder with one round-trip flag
 * fixed at construction. Tapping a row's delete icon asks the view to confirm deleting that ride.
 * setScheduleRides swaps the whole list and redraws every row.
 */
package com.sysania.shotl.features.scheduleride.request.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.databinding.ItemRequestPrebookingBinding

class RequestScheduleRidesAdapter(private val view: IRequestScheduleRides.View, private val isRoundTrip: Boolean) :
    RecyclerView.Adapter<RequestScheduleRideHolder>() {
    private val TAG = "RequestScheduleRidesAdapter"

    /**
     * This binding is reassigned on each inflate, so it only ever refers to the newest row. Each
     * row is reached through holder.binding instead.
     */
    private lateinit var binding: ItemRequestPrebookingBinding
    private var scheduleRides: List<Ride> = listOf()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestScheduleRideHolder {
        binding = ItemRequestPrebookingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RequestScheduleRideHolder(binding)
    }

    override fun onBindViewHolder(holder: RequestScheduleRideHolder, position: Int) {
        holder.render(scheduleRides[position], isRoundTrip, position)

        holder.binding.holderImgDelete.setOnClickListener {
            // The listener uses the position from the latest bind and looks up the ride when the
            // icon is tapped.
            view.showPopupDeleteScheduleRide(position, scheduleRides[position])
        }
    }


    override fun getItemCount(): Int = scheduleRides.size

    fun setScheduleRides(scheduleRideList: List<Ride>){
        scheduleRides = scheduleRideList
        // The new list is taken as it is given, and notifyDataSetChanged has every row rebound
        // with the fresh positions.
        notifyDataSetChanged()
    }
}
