/*
 * Shows the fare-type counts handed in by setPassengers, one row per PassengerFareTypeCount. Each
 * call replaces the whole list and redraws every row.
 */
package com.sysania.shotl.features.chooseride.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.shotl.databinding.ItemPassengerFareTypeBinding
import com.sysania.shotl.features.fares.domain.toFareName
import com.sysania.utils.orZero

/**
 * The fare-type summary of choose ride: one row per fare type, "2 Regular"; the binding hides the
 * rows without passengers.
 */
class PassengerFareTypesAdapter : RecyclerView.Adapter<PassengerFareTypesAdapter.Holder>() {

    class Holder(val binding: ItemPassengerFareTypeBinding) : RecyclerView.ViewHolder(binding.root)

    private var passengers = listOf<PassengerFareTypeCount>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPassengerFareTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.binding.run {
        val item = passengers[position]
        passenger = item
        /**
         * Runs the passenger binding now, before the two texts below are set by hand.
         */
        executePendingBindings()
        /**
         * A null count shows 0 and is also the count toFareName receives; a null type leaves the
         * name empty.
         */
        txtCount.text = item.count.orZero().toString()
        txtPassengerFareType.text = item.type?.toFareName(root.resources, item.count.orZero()).orEmpty()
    }

    override fun getItemCount() = passengers.size

    @SuppressLint("NotifyDataSetChanged")
    fun setPassengers(list: List<PassengerFareTypeCount>) {
        passengers = list
        notifyDataSetChanged()
    }
}
