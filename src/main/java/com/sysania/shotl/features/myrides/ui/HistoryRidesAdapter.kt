/*
 * Shows past rides in a RecyclerView through MyRideHolder and wires each row's repeat button to
 * IHistoryRides.View.repeatRide. setHistoryRides replaces the whole list and redraws every row,
 * while addHistoryRides appends more rides after the ones already shown.
 */
package com.sysania.shotl.features.myrides.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.databinding.ItemMyRideBinding

class HistoryRidesAdapter(private val view: IHistoryRides.View, private val context: Context, private val baseViewModel: BaseViewModel): RecyclerView.Adapter<MyRideHolder>() {

    private lateinit var binding: ItemMyRideBinding
    private val TAG = "HistoryRidesAdapter"
    private var rides = listOf<Ride>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRideHolder {
        binding = ItemMyRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyRideHolder(binding, context, baseViewModel)
    }

    override fun onBindViewHolder(holder: MyRideHolder, position: Int) {
        val ride = rides[position]
        holder.render(ride)

        // repeat ride
        DataBindingUtil.getBinding<ItemMyRideBinding>(holder.itemView)!!.layoutRepeatRide.setOnClickListener {
            view.repeatRide(ride)
        }
    }

    override fun getItemCount() = rides.size

    fun setHistoryRides(ridesList: List<Ride>){
        rides = ridesList
        notifyDataSetChanged()
    }

    fun addHistoryRides(ridesList: List<Ride>){
        // The old size is the first inserted index: with 10 rides shown, adding 5 inserts
        // positions 10 to 14.
        val currentPosition = rides.size
        rides = rides.toMutableList().apply { addAll(ridesList) }
        notifyItemRangeInserted(currentPosition, ridesList.size)
    }

}
