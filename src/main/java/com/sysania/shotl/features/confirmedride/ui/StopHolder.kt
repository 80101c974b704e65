/*
 * Binds one Stop of a confirmed ride into a row of the stop list. The row is drawn as a timeline.
 * The constructor looks up every child view once. render then sets, in order, the connecting line,
 * the marker oval, the address, the hour, the passenger or break summary and the pickup/dropoff
 * label. Its choices rest on the row's position, the last position in the list, and the stop's
 * fields. Because holders can be reused, render sets or hides each optional view on every call
 * rather than relying on what an earlier call left.
 */
package com.sysania.shotl.features.confirmedride.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysania.domain.entities.Stop
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.utils.Log
import com.sysania.utils.ShotlApp

class StopHolder(itemView: View) : BaseHolder(itemView) {

    private val TAG = "StopHolder"

    /**
     * Every view reference is nullable because findViewById returns null when the id is absent
     * from the inflated layout, so each use below is null-guarded.
     */
    private val oval: ImageView?
    private val action: TextView?
    private val passengers: TextView?
    private val icon_passengers: ImageView?
    private val addr: TextView?
    private val hour: TextView?
    private val midle_line: View?
    private val top_line: View?
    private val bottom_line: View?


    init {

        oval = itemView.findViewById<ImageView>(R.id.holder_oval)
        icon_passengers = itemView.findViewById<ImageView>(R.id.holder_icon_passengers)
        action = itemView.findViewById<TextView>(R.id.holder_stop_action)
        passengers = itemView.findViewById<TextView>(R.id.holder_stop_passengers)
        addr = itemView.findViewById<TextView>(R.id.holder_stop_address)
        hour = itemView.findViewById<TextView>(R.id.holder_stop_hour)
        midle_line = itemView.findViewById<View>(R.id.holder_stop_midle_line)
        top_line = itemView.findViewById<View>(R.id.holder_stop_top_line)
        bottom_line = itemView.findViewById<View>(R.id.holder_stop_bottom_line)

    }

    /**
     * last_position is the index of the final stop, so a single-stop list is position 0 with
     * last_position 0; exactly one line view is shown per row, except in the single-stop case
     * where none is.
     */
    fun render(stop: Stop, position: Int, last_position: Int) {

        /*#################################################################################
        * 1. Show the corresponding line
        *   For position=0 -> if there the only stop don't show line at all
        *                   - if there is more that one show top line
        *   For position= max -> show bottom line
        *   else show middle line
        * #################################################################################
        */
        if (position == 0) {
            // A lone stop has nothing to connect to, so all three lines are hidden.
            if (last_position == 0) {
                if (top_line!=null) hide(top_line)
                if (midle_line!=null) hide(midle_line)
                if (bottom_line!=null) hide(bottom_line)
            } else {
                if (top_line!=null) show(top_line)
                if (midle_line!=null) hide(midle_line)
                if (bottom_line!=null) hide(bottom_line)
            }
        } else if ((position > 0) && (position == last_position)) {
            if (bottom_line!=null) show(bottom_line)
            if (midle_line!=null) hide(midle_line)
            if (top_line!=null) hide(top_line)
        } else {
            if (midle_line!=null) show(midle_line)
            if (top_line!=null) hide(top_line)
            if (bottom_line!=null) hide(bottom_line)
        }

        /*#################################################################################
        * 2. Show the corresponding 'oval', the first stop uses the 'on' one
        * #################################################################################
        */
        if (position == 0) {
            if (oval!=null) oval.setImageResource(R.drawable.oval_route_details_on)
        } else {
            if (oval!=null) oval.setImageResource(R.drawable.oval_route_details_off)
        }

        /*
        * 3. Set text to address
        * #################################################################################
        * The longer the address, the smaller the text size
        */
        if (stop.addr != null && stop.addr!!.length > 0) {
            if (stop.addr.toString().length < 70) {
                if (addr!=null) addr.textSize = 16f
            } else if (stop.addr.toString().length < 100) {
                if (addr!=null) addr.textSize = 12f
            } else {
                if (addr!=null) addr.textSize = 10f
            }

            if (addr!=null) addr.text = stop.addr!!
            if (addr!=null) show(addr)
        } else {
            if (addr!=null) hide(addr)
        }

        /*#################################################################################
        * 4. Set time/hour
        * #################################################################################
        */
        if (stop.stopHour > 0) {
            if (hour!=null) hour.text = stop.stopHourParsed
            if (hour!=null) show(hour)
        } else {

            if (hour!=null) hide(hour)

        }

        /*#################################################################################
        * 5. Set passengers/breaks etc depending on the corresponding stop action
        * #################################################################################
        */

        when (stop.action) {
            // These three actions show a passenger count text. A stop with no pickups and no
            // dropoffs ends with an empty string rather than a hidden view.
            Stop.ACTION.PICKUP_HERE, Stop.ACTION.DROPOFF_HERE, Stop.ACTION.OTHER -> {
                if (icon_passengers!=null) icon_passengers.setImageResource(R.drawable.stop_passengers)

                val passengersPickups = stop.passengers_pickups
                val passengersDropoffs = stop.passengers_dropoffs

                Log.d(TAG, "pickups/dropoffs (action: " + stop.action + "): " + passengersPickups + "/" + passengersDropoffs)

                var textToSet = ""

                // With both counts, the two texts are joined by " / ". For example, 2 pickups and
                // 1 dropoff give the n_pickups text for "2", then " / ", then the one_dropoff
                // text. A count of exactly 1 uses the singular string, and larger counts pass the
                // number as a string argument.
                if (passengersPickups > 0 && passengersDropoffs > 0) {
                    val textPickups : String = if(passengersPickups==1)
                        itemView.context.resources.getString(R.string.one_pickup)
                    else
                        itemView.context.resources.getString(R.string.n_pickups, "" + passengersPickups)

                    val textDropoffs = if(passengersDropoffs==1)
                        itemView.context.resources.getString(R.string.one_dropoff)
                    else
                        itemView.context.resources.getString(R.string.n_dropoffs, "" + passengersDropoffs)

                    textToSet = "$textPickups / $textDropoffs"

                } else if (passengersPickups > 0) {

                    textToSet = if(passengersPickups==1)
                        itemView.context.resources.getString(R.string.one_pickup)
                    else
                        itemView.context.resources.getString(R.string.n_pickups, "" + passengersPickups)

                } else if (passengersDropoffs > 0) {

                    textToSet = if(passengersDropoffs==1)
                        itemView.context.resources.getString(R.string.one_dropoff)
                    else
                        itemView.context.resources.getString(R.string.n_dropoffs, "" + passengersDropoffs)
                }

                if (passengers!=null) passengers.text = textToSet
            }
            // Breaks and shift changes swap the passenger icon for the bus icon and show a fixed
            // label instead of counts.
            Stop.ACTION.BREAK -> {
                if (icon_passengers!=null) icon_passengers.setImageResource(R.drawable.bus_front_mini)
                if (passengers!=null) passengers.text = itemView.context.resources.getString(R.string.break_rest)
            }
            Stop.ACTION.SHIFT_CHANGE -> {
                if (icon_passengers!=null) icon_passengers.setImageResource(R.drawable.bus_front_mini)
                if (passengers!=null) passengers.text = itemView.context.resources.getString(R.string.shift_change)
            }
            else -> {
                // Any other action hides the passenger text. The icon is left as the previous bind
                // set it.
                if (passengers!=null) hide(passengers)
            }
        }

        // The action label is independent of the block above: only pickup and dropoff stops get a
        // visible label, and every other action hides it.
        when (stop.action) {
            Stop.ACTION.PICKUP_HERE -> {
                if (action!=null) show(action)
                // ShotlApp.context must be non-null here, or the !! throws a NullPointerException.
                if (action!=null) action.text = ShotlApp.context!!.getString(R.string.your_pickup)
            }
            Stop.ACTION.DROPOFF_HERE -> {
                if (action!=null) show(action)
                if (action!=null) action.text = ShotlApp.context!!.getString(R.string.your_dropoff)
            }
            else -> {
                if (action!=null) hide(action)
            }
        }

    }


    companion object {
        /**
         * Layout resource whose ids the constructor looks up, exposed without needing a holder
         * instance.
         */
        val layoutId: Int
            get() = R.layout.item_stop
    }

}
