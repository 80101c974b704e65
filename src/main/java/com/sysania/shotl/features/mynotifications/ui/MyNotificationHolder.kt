/*
 * Renders one user notification row, choosing a title by notification type before handing the
 * entity to the data-bound layout. Payment-failed and payment-action-required types get a red,
 * visible title from string resources, and every other type hides the title view.
 */
package com.sysania.shotl.features.mynotifications.ui

import com.sysania.domain.entities.MyNotification
import com.sysania.shotl.R
import com.sysania.shotl.common.ui.BaseHolder
import com.sysania.shotl.databinding.ItemMyNotificationBinding

class MyNotificationHolder(private val binding: ItemMyNotificationBinding) : BaseHolder(binding.root) {

    private val TAG = MyNotificationHolder::class.java.simpleName

    fun render(myNotification: MyNotification) {
        when (myNotification.type) {
            MyNotification.TYPE.PAYMENT_FAILED -> {
                myNotification.title = itemView.context.getString(R.string.payment_error)
                binding.holderTxtTitle.textColor(R.color.sh_red)
                binding.holderTxtTitle.show()
            }

            MyNotification.TYPE.PAYMENT_REQUIRE_ACTION -> {
                myNotification.title =
                    itemView.context.getString(R.string.payment_authentication_error)
                binding.holderTxtTitle.textColor(R.color.sh_red)
                binding.holderTxtTitle.show()
            }

            else -> {
                binding.holderTxtTitle.hide()
            }
        }
        // This is assigned last so the layout sees the title written into the entity above; the
        // entity itself is changed, so its title stays replaced after rendering.
        binding.myNotification = myNotification
    }
}
