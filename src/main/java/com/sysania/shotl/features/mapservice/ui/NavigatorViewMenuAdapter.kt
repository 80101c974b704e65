/*
 * Feeds a list of navigation menu entries to a RecyclerView, inflating a MenuItemHolder for each
 * row and reporting taps back through the callback given at construction. The list is set through
 * setItems and read by position during binding.
 */
package com.sysania.shotl.features.mapservice.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.MenuItemNav
import com.sysania.shotl.databinding.ItemMenuNavigatorBinding

class NavigatorViewMenuAdapter(private val onItemSelected: (MenuItemNav) -> Unit) : RecyclerView.Adapter<MenuItemHolder>() {

    private val TAG = NavigatorViewMenuAdapter::class.java.simpleName

    private var items: List<MenuItemNav> = emptyList<MenuItemNav>()
    private lateinit var binding: ItemMenuNavigatorBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = ItemMenuNavigatorBinding.inflate(layoutInflater, parent, false)
        return MenuItemHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuItemHolder, position: Int) {
        val item = items[position]
        holder.render(item)
        // The listener is set on every bind so it captures the entry now at this position, not one
        // left from an earlier use of the recycled holder.
        holder.binding.layoutMenuItem.setOnClickListener {
            onItemSelected(item)
        }
    }

    override fun getItemCount() = items.size

    fun setItems(itemsList: List<MenuItemNav>){
        this.items = itemsList
        notifyItemRangeInserted(0, itemsList.size)
    }

}
