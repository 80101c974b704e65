/*
 * Concrete binding for item_passenger_fare_type that shows or hides the whole item based on the
 * passenger's count. setPassenger and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and, if either low bit was
 * set, recomputes the root layout's visibility. The item is GONE when there is no passenger, when
 * the count is null or when the count is zero, and VISIBLE otherwise; the two text views are only
 * looked up and never written here.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysania.shotl.R;

public class ItemPassengerFareTypeBindingImpl extends ItemPassengerFareTypeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings builds. Slot 0 is the root, so the
        // text views take slots 1 and 2, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_count, 1);
        sViewsWithIds.put(R.id.txt_passenger_fare_type, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a binding is pending from construction. Bit 0x1 marks a new
     * passenger and 0x2 a full invalidation; the higher bits are used only locally inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemPassengerFareTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPassengerFareTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carried, then setRootTag records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, leaving only the invalidation bit. That
            // bit still falls inside the 0x3 mask, so the next pass recomputes visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is recognised; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setPassenger((com.sysania.domain.entities.PassengerFareTypeCount) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPassenger(@Nullable com.sysania.domain.entities.PassengerFareTypeCount Passenger) {

        this.mPassenger = Passenger;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 3 that setVariable accepts, then schedules a rebind;
        // the view changes at that pass, not here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setPassenger arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysania.domain.entities.PassengerFareTypeCount passenger = mPassenger;
        java.lang.Integer passengerCount = null;
        boolean passengerCountNull = false;
        boolean passengerCountZero = false;
        boolean passengerCountNullOrZero = false;
        int passengerCountNullOrZeroViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (passenger != null) {
                    // read passenger.count
                    passengerCount = passenger.getCount();
                }


                // read passenger.count == null
                passengerCountNull = (passengerCount) == (null);
            // Records the branch taken in the local flags: 0x20 when count is null, 0x10 when it
            // is present.
            if((dirtyFlags & 0x3L) != 0) {
                if(passengerCountNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The zero test runs only when a count is present; when it is null, passengerCountZero
        // stays false and the null result alone decides.
        if ((dirtyFlags & 0x10L) != 0) {

                // read safeUnbox(passenger.count) == 0, only when the count is present
                passengerCountZero = (androidx.databinding.ViewDataBinding.safeUnbox(passengerCount) == 0) ? true : false;
        }
        // Worked cases: count 2 gives null false and zero false, so VISIBLE; count 0 gives zero
        // true, so GONE; a null passenger leaves count null, so GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read passenger.count == null ? true : safeUnbox(passenger.count) == 0
                passengerCountNullOrZero = passengerCountNull ? true : passengerCountZero;
            if((dirtyFlags & 0x3L) != 0) {
                if(passengerCountNullOrZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // hidden when there is no count or the count is zero
                passengerCountNullOrZeroViewGONEViewVISIBLE = ((passengerCountNullOrZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set on the whole root layout, so a GONE item takes no space in its
            // parent.
            this.rootLayout.setVisibility(passengerCountNullOrZeroViewGONEViewVISIBLE);
        }

    }
}
