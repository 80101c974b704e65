/*
 * Maps the card's views into slots, hands them to the parent constructor, and refreshes the three
 * ride texts whenever the ride or the whole binding is invalidated. setRide stores the ride, sets
 * its bit and requests a rebind, and invalidateAll sets the other bit. executeBindings later takes
 * and clears both flags under the lock and, when either is set, walks from the ride to the area
 * name and the stop addresses. mDirtyFlags is the only state shared between these calls, and every
 * read or write of it after construction happens inside synchronized(this).
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysania.domain.entities.Ride;
import com.sysania.shotl.R;
import com.sysania.shotl.common.ui.BaseViewModel;

/**
 * Binds a ride's area name and its pickup and dropoff stop addresses; MyRideHolder sets every other
 * view. baseViewModel is only stored. Dirty bits: 0x1 ride, 0x2 full invalidate.
 */
public class ItemMyRideBindingImpl extends ItemMyRideBinding {

    /**
     * Null because the card has no bound included layout for mapBindings to descend into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (holder) and slots 1 to 3 the bound views (tags binding_1 area name,
        // binding_2 pickup, binding_3 dropoff); the ids take slots 4 to 29 in document order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ride_type, 4);
        sViewsWithIds.put(R.id.txt_cancelled, 5);
        sViewsWithIds.put(R.id.img_delete, 6);
        sViewsWithIds.put(R.id.txt_day, 7);
        sViewsWithIds.put(R.id.layout_expected_pickup_time, 8);
        sViewsWithIds.put(R.id.txt_expected_pickup_time, 9);
        sViewsWithIds.put(R.id.layout_time_duration, 10);
        sViewsWithIds.put(R.id.txt_time_hour, 11);
        sViewsWithIds.put(R.id.txt_duration, 12);
        sViewsWithIds.put(R.id.txt_duration_min, 13);
        sViewsWithIds.put(R.id.img_pin_dropoff, 14);
        sViewsWithIds.put(R.id.txt_code, 15);
        sViewsWithIds.put(R.id.txt_passengers, 16);
        sViewsWithIds.put(R.id.layout_wheelchair, 17);
        sViewsWithIds.put(R.id.layout_price, 18);
        sViewsWithIds.put(R.id.img_credit_card, 19);
        sViewsWithIds.put(R.id.txt_total_price, 20);
        sViewsWithIds.put(R.id.txt_price_amount_currency, 21);
        sViewsWithIds.put(R.id.txt_view_break_down, 22);
        sViewsWithIds.put(R.id.separator_payment_error, 23);
        sViewsWithIds.put(R.id.layout_payment_error, 24);
        sViewsWithIds.put(R.id.txt_payment_error, 25);
        sViewsWithIds.put(R.id.txt_change_payment_method, 26);
        sViewsWithIds.put(R.id.txt_require_authentication, 27);
        sViewsWithIds.put(R.id.layout_repeat_ride, 28);
        sViewsWithIds.put(R.id.img_repeat_ride, 29);
    }

    public ItemMyRideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots are one root, three tagged views and 26 ids. For example, the last id,
        // img_repeat_ride, takes slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemMyRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the parent's parameter order, not in slot order. For example,
        // imgCreditCard, the second parameter, comes from slot 19, while txtAreaName comes from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to find the root and the three bound views.
        // setRootTag then marks the root with this binding.
        this.holder.setTag(null);
        this.txtAreaName.setTag(null);
        this.txtDropoff.setTag(null);
        this.txtPickup.setTag(null);
        setRootTag(root);
        // Marks the first full bind, so the ride texts are set on the first executeBindings even
        // if setRide is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 test in executeBindings, so a full invalidate
                // rewrites all three texts from whatever mRide holds, including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a setRide or invalidateAll until executeBindings takes and clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is baseViewModel and 4 is ride; any other id is rejected with false.
        if (1 == variableId) {
            setBaseViewModel((BaseViewModel) variable);
        }
        else if (4 == variableId) {
            setRide((Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBaseViewModel(@Nullable BaseViewModel BaseViewModel) {
        // No expression reads it, so it is only stored: no dirty bit and no rebind.
        this.mBaseViewModel = BaseViewModel;
    }

    @Override
    public void setRide(@Nullable Ride Ride) {
        // The field is written before the dirty bit is set, so the rebind this schedules reads the
        // new ride.
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the ride's property id, the same id that setVariable routes to setRide. Listeners
        // on that property learn of the change before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one synchronized step, so a setRide that arrives
        // while binding is running sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three texts in this pass come from the same ride object.
        Ride ride = mRide;
        com.sysania.domain.entities.Area rideArea = null;
        java.lang.String rideAreaName = null;
        com.sysania.domain.entities.ShotlLocation ridePickupStopLocation = null;
        java.lang.String ridePickupStopLocationAddr = null;
        com.sysania.domain.entities.ShotlLocation rideDropoffStopLocation = null;
        java.lang.String rideDropoffStopLocationAddr = null;

        // The mask 0x3 covers both the ride bit and the full-invalidate bit. For example, after
        // setRide alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the chain is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // Every link is null-checked, so a missing area or location leaves its text null.
                if (ride != null) {
                    // read ride.area
                    rideArea = ride.getArea();
                    // read ride.pickupStopLocation
                    ridePickupStopLocation = ride.getPickupStopLocation();
                    // read ride.dropoffStopLocation
                    rideDropoffStopLocation = ride.getDropoffStopLocation();
                }


                if (rideArea != null) {
                    // read ride.area.name
                    rideAreaName = rideArea.getName();
                }
                if (ridePickupStopLocation != null) {
                    // read ride.pickupStopLocation.addr
                    ridePickupStopLocationAddr = ridePickupStopLocation.getAddr();
                }
                if (rideDropoffStopLocation != null) {
                    // read ride.dropoffStopLocation.addr
                    rideDropoffStopLocationAddr = rideDropoffStopLocation.getAddr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same ride does not reset the views.
            TextViewBindingAdapter.setText(this.txtAreaName, rideAreaName);
            TextViewBindingAdapter.setText(this.txtDropoff, rideDropoffStopLocationAddr);
            TextViewBindingAdapter.setText(this.txtPickup, ridePickupStopLocationAddr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ride
        flag 1 (0x2L): null
    flag mapping end*/
}
