/*
 * Lists the user's notifications in a RecyclerView and forwards row actions to an IMyNotifications
 * listener: marking an unread notification, opening its link text or going to rides.
 * setMyNotifications and updateMyNotifications replace the whole list, while removeTagNewById sets
 * the read flag in place and redraws only the matching rows.
 */
package com.sysania.shotl.features.mynotifications.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sysania.domain.entities.MyNotification
import com.sysania.shotl.databinding.ItemMyNotificationBinding

class MyNotificationsAdapter(private val myNotificationsListener: IMyNotifications) : RecyclerView.Adapter<MyNotificationHolder>() {

    private val TAG = MyNotificationsAdapter::class.java.simpleName

    private var myNotifications: List<MyNotification> = emptyList<MyNotification>()
    private lateinit var binding: ItemMyNotificationBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyNotificationHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = ItemMyNotificationBinding.inflate(layoutInflater, parent, false)
        return MyNotificationHolder(binding)
    }

    override fun getItemCount() = myNotifications.size

    override fun onBindViewHolder(holder: MyNotificationHolder, position: Int) {
        val myNotification = myNotifications[position]
        holder.render(myNotification)
        // The holder keeps its binding private, so the data binding attached to the row view is
        // fetched here; the !! throws if none is attached.
        val binding = DataBindingUtil.getBinding<ItemMyNotificationBinding>(holder.itemView)!!

        binding.holder.setOnClickListener {
            if (myNotification.id != null){
                // Only an explicit false triggers marking; a null read flag or a null id leaves
                // the tap ignored.
                if (myNotification.read == false) {
                    myNotificationsListener.markNotification(myNotification.id ?: "")
                }
            }

        }

        binding.holderTxtLink.setOnClickListener {
            // The link's displayed text is passed as the address to open.
            myNotificationsListener.goToLink(binding.holderTxtLink.text.toString())
        }

        binding.btnGoToMyRides.setOnClickListener {
            myNotificationsListener.goToMyRides()
        }

    }

    fun setMyNotifications(myNotificationList: List<MyNotification>){
        this.myNotifications = myNotificationList
        this.notifyDataSetChanged()
    }

    fun updateMyNotifications(myNotificationList: List<MyNotification>){
        this.myNotifications = myNotificationList
        // Only rows 0 to size minus one are redrawn, so a five-item list refreshes rows 0 to 4.
        notifyItemRangeChanged(0, myNotificationList.size)
    }

    fun removeTagNewById(notificationIdMarked: String){
        // Every match is updated, so duplicate ids each get redrawn; an id with no match changes
        // nothing.
        myNotifications.forEachIndexed { index, myNotification ->
            if(myNotification.id == notificationIdMarked){
                myNotification.read = true
                notifyItemChanged(index)
            }
        }
    }

}
