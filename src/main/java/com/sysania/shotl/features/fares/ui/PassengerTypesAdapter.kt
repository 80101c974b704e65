/*
 * Shows one row per PassengerFareTypeCount and forwards each row's plus and minus taps to the
 * listener, along with that row's item. updatePassengersCount replaces the whole list and redraws
 * every row.
 */
package com.sysania.shotl.features.fares.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.PassengerFareTypeCount
import com.sysania.shotl.databinding.ItemPassengerTypeBinding

class PassengerTypesAdapter(
    private var passengers: List<PassengerFareTypeCount>,
    private val listener: IPassengerFareType
) :
    RecyclerView.Adapter<PassengerTypeHolder>() {

    private lateinit var binding: ItemPassengerTypeBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerTypeHolder {
        binding = ItemPassengerTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PassengerTypeHolder(binding)
    }

    override fun onBindViewHolder(holder: PassengerTypeHolder, position: Int) {
        val passenger = passengers[position]
        holder.render(passenger)
        // The holder keeps its binding private, so the binding is read back from the row's root
        // view in order to attach the click handlers.
        val binding = DataBindingUtil.getBinding<ItemPassengerTypeBinding>(holder.itemView)!!

        // Each click lambda captures the item bound at this moment, and the rebind triggered by
        // notifyDataSetChanged installs new lambdas for the new items.
        binding.imgPlusPassengers.setOnClickListener {
            listener.addPassenger(passenger)
        }

        binding.imgMinusPassengers.setOnClickListener {
            listener.subtractPassenger(passenger)
        }
    }

    override fun getItemCount(): Int = passengers.size

    @SuppressLint("NotifyDataSetChanged")
    fun updatePassengersCount(passengerList: List<PassengerFareTypeCount>) {
        passengers = passengerList
        notifyDataSetChanged()
    }
}
