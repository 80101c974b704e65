/*
 * Binds a list of fare breakdown items into rows that show a formatted amount, a fare type name
 * and a passenger count. A null list is treated as empty, so the adapter then shows no rows. The
 * currency given to the constructor is passed to every row when it is bound.
 */
package com.sysania.shotl.features.myrides.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.BreakDownItem
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemPassengerBreakdownBinding
import com.sysania.shotl.features.fares.domain.toFareName
import com.sysania.utils.PriceFormatter
import com.sysania.utils.orZero
import java.util.Locale

class PassengerFareBreakdownAdapter(
    breakDownList: List<BreakDownItem>?,
    private val currency: String?
) : RecyclerView.Adapter<PassengerFareBreakdownAdapter.PassengerFareBreakDownHolder>() {

    private val TAG = "PassengerFareBreakdownAdapter"

    private lateinit var binding: ItemPassengerBreakdownBinding

    /**
     * Falling back to an empty list keeps getItemCount at 0 and indexing safe when no breakdown is
     * given.
     */
    private var passengersBreakDowns: List<BreakDownItem> = breakDownList ?: emptyList()

    class PassengerFareBreakDownHolder(private val binding: ItemPassengerBreakdownBinding) :
        BaseHolder(binding.root) {

        private val TAG = PassengerFareBreakDownHolder::class.java.simpleName

        // A missing amount is formatted as 0 in the English locale with the given currency; a
        // missing count shows as 0 and a missing fare type leaves the type text empty.
        fun render(breakDownItem: BreakDownItem , currency: String?) {
            binding.txtPassengerAmount.text =
                PriceFormatter.getPriceByLocale(breakDownItem.priceAmount.orZero(),currency, Locale.ENGLISH)
            val passengerFareTypeCount = breakDownItem.passengerFareTypeCount
            var count = passengerFareTypeCount?.count.orZero()

            val resources = itemView.context.resources
            binding.txtPassengerType.text =
                passengerFareTypeCount?.type?.toFareName(resources, count) ?: ""
            binding.txtCount.text = "$count"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerFareBreakDownHolder {
        // The binding field is overwritten on every call, while each holder keeps its own binding
        // for later renders.
        binding = ItemPassengerBreakdownBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PassengerFareBreakDownHolder(binding)
    }

    override fun onBindViewHolder(holder: PassengerFareBreakDownHolder, position: Int) {
        holder.render(passengersBreakDowns[position] , currency)
    }

    override fun getItemCount(): Int {

        return passengersBreakDowns.size
    }
}
