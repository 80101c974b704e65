/*
 * Binds a fixed list of areas to rows, highlights a tapped row and passes its area to the
 * callback. Each bound holder is kept so that clearPossiblesSelections can reset every highlight.
 */
package com.sysania.shotl.features.areas.overlappingareas.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.Area
import com.sysania.shotl.databinding.ItemOverlappingAreaBinding

class OverlappingAreasAdapter(
	private val onSelectedArea: (Area) -> Unit,
	private val areas: List<Area>
) : RecyclerView.Adapter<OverlappingAreaHolder>() {

	private val TAG = "OverlappingAreasAdapter"
	private lateinit var binding: ItemOverlappingAreaBinding
	private var holders = mutableListOf<OverlappingAreaHolder>()
	private var selectedOrNotAreas = hashMapOf<Area, Boolean>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OverlappingAreaHolder {
		binding = ItemOverlappingAreaBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return OverlappingAreaHolder(binding)
	}

	override fun onBindViewHolder(holder: OverlappingAreaHolder, position: Int) {
		val area = areas[position]
		selectedOrNotAreas[area] = false
		// A rebound holder is appended again, so the list can hold duplicates, and noSelect then
		// simply runs more than once on it.
		holders.add(holder)
		holder.render(area)
		// The listener captures this bind's area and replaces any earlier listener on the row.
		holder.binding.holderArea.setOnClickListener {
			holder.select()
			onSelectedArea(area)
		}
	}

	fun clearPossiblesSelections() = holders.forEach { it.noSelect() }

	override fun getItemCount() = areas.size
}
