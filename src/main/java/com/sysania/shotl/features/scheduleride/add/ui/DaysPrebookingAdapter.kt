/*
 * Adapts a list of PrebookingDay items into DayPrebookingHolder rows and handles single selection.
 * A click marks the day and asks the view to load its hours. It also drives the month header: it
 * tracks attached holders by their displayed day number, and a day "01" entering the window
 * switches the header to that day's month. When it leaves without "02" attached, the header
 * returns to the current month.
 */
package com.sysania.shotl.features.scheduleride.add.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.PrebookingDay
import com.sysania.shotl.databinding.ItemDayPrebookingBinding

class DaysPrebookingAdapter(private val view: IAddPrebooking.View) : RecyclerView.Adapter<DayPrebookingHolder>() {

    private val TAG = "DaysPrebookingAdapter"

    private lateinit var binding: ItemDayPrebookingBinding

    /**
     * Read-only from outside; replaced wholesale by setDays and updateDays, while markDay mutates
     * the contained items' isMarked flags in place.
     */
    var days: List<PrebookingDay> = mutableListOf()
        private set

    private var holders: MutableList<DayPrebookingHolder> = mutableListOf()
    /**
     * Keyed by the day-number text the holder currently shows, not by position, so lookups for
     * "01" or "02" depend on what render last wrote.
     */
    private var daysInWindow : MutableMap<String, DayPrebookingHolder> = mutableMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayPrebookingHolder {
        binding = ItemDayPrebookingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return DayPrebookingHolder(binding)
    }

    override fun onBindViewHolder(holder: DayPrebookingHolder, position: Int) {
        val day = days[position]
        holder.render(day)
        holders.add(holder)

        // The listener captures `day` and `position` at bind time. Only selectable days react,
        // which are the days render draws in the default state.
        holder.binding.holderPrebookingDay.setOnClickListener {
            if (!day.isMarked && !day.isPrebooked && day.isAllowed) {
                markDay(position)
                view.findHoursByDay(day)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: DayPrebookingHolder) {
        super.onViewAttachedToWindow(holder)
        daysInWindow[holder.binding.holderPrebookingDayNumber.text.toString()] = holder

        // Whenever any holder attaches while a "01" holder is in the window, the header is set
        // again from that holder's stored month.
        if (daysInWindow["01"] != null){
            view.changeTextMonthAndYear(daysInWindow["01"]?.month?:"")
        }
    }

    override fun onViewDetachedFromWindow(holder: DayPrebookingHolder) {
        super.onViewDetachedFromWindow(holder)
        daysInWindow.remove(holder.binding.holderPrebookingDayNumber.text.toString())

        // Resets the header only when the first day of a month leaves and day "02" is not attached
        // at the moment it leaves.
        if (holder.binding.holderPrebookingDayNumber.text == "01" && daysInWindow["02"] == null){
            view.setCurrentMonthAndYear()
        }
    }

    override fun getItemCount(): Int {
        return days.size
    }

    fun setDays(daysList: List<PrebookingDay>) {
        days = daysList
        // Reports the whole new list as inserted at index 0.
        notifyItemRangeInserted(0, daysList.size)
    }

    fun updateDays(daysList: List<PrebookingDay>) {
        days = daysList.toMutableList()
        notifyItemRangeChanged(0, days.size)
    }

    /**
     * Clears every other day's flag so at most one day is marked, then rebinds all rows so the
     * previously marked cell returns to its normal look.
     */
    private fun markDay(position: Int){
        for (i in days.indices){
            days[i].isMarked = i == position
        }
        notifyItemRangeChanged(0, days.size)
    }

}
