/*
 * Renders one navigation menu entry into its row views; the title and image are each shown only
 * when the entry carries a resource id for them, and hidden through the view helpers otherwise.
 */
package com.sysania.shotl.features.mapservice.ui

import com.sysania.domain.entities.MenuItemNav
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemMenuNavigatorBinding

class MenuItemHolder(val binding: ItemMenuNavigatorBinding) : BaseHolder(binding.root) {

    private val TAG = MenuItemHolder::class.java.simpleName

    fun render(item: MenuItemNav){
        item.title?.let { binding.navItemText.text = itemView.context.getString(it); binding.navItemText.show() }?: run { binding.navItemText.invisible() }
        item.img?.let { binding.navItemImg.setImageResource(it); binding.navItemImg.show() } ?: run { binding.navItemImg.hide() }
    }

}
