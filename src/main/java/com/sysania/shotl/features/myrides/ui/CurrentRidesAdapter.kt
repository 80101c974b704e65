/*
 * Shows current rides in a RecyclerView, one MyRideHolder per row, each given the
 * ICurrentRides.View listener when it is created. setCurrentRides diffs each new list against the
 * shown one with MyRidesDiffCallback, matching rows by ride id, and sends only the changed
 * positions to the adapter.
 */
package com.sysania.shotl.features.myrides.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Ride
import com.sysania.shotl.common.ui.BaseViewModel
import com.sysania.shotl.databinding.ItemMyRideBinding

class CurrentRidesAdapter(private val view:ICurrentRides.View, private val context: Context, private val baseViewModel: BaseViewModel): RecyclerView.Adapter<MyRideHolder>() {

    private lateinit var binding: ItemMyRideBinding
    private val TAG = "CurrentRidesAdapter"
    private var rides = listOf<Ride>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRideHolder {
        binding = ItemMyRideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = MyRideHolder(binding, context, baseViewModel)
        holder.setViewListener(view)
        return holder
    }

    override fun onBindViewHolder(holder: MyRideHolder, position: Int) {
        holder.render(rides[position])
    }

    override fun getItemCount() = rides.size

    fun setCurrentRides(rideList: List<Ride>){
        // The diff runs against the list still on screen, so it must come before rides is
        // replaced.
        val result = DiffUtil.calculateDiff(MyRidesDiffCallback(rides, rideList))
        // Assigned before dispatching, because the dispatched updates make onBindViewHolder read
        // rides at their new positions.
        rides = rideList
        result.dispatchUpdatesTo(this)
    }


    class MyRidesDiffCallback(
        private val oldList: List<Ride>,
        private val newList: List<Ride>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Equal ids but unequal rides make DiffUtil rebind that row with the new ride.
            return oldList[oldItemPosition].equals(newList[newItemPosition])
        }
    }
}
