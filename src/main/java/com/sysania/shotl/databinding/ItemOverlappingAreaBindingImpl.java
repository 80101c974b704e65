/*
 * Passes the overlapping-area card's views to its parent binding and does no work of its own when
 * rebinding. The constructor maps 21 slots, clears the root's tag and raises the single dirty
 * flag. Each later executeBindings only lowers that flag, so a call to executePendingBindings
 * leaves every view as the holder set it. setVariable stores nothing.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

/**
 * No variables: OverlappingAreaHolder fills every view itself, so executeBindings only clears the
 * flag. The root is holderArea.
 */
public class ItemOverlappingAreaBindingImpl extends ItemOverlappingAreaBinding  {

    /**
     * Null because no bound included layout is present for mapBindings to enter.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (holder_area, found by its layout tag); the ids take slots 1 to 20 in
        // document order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.holder_area_title, 1);
        sViewsWithIds.put(R.id.holder_area_description, 2);
        sViewsWithIds.put(R.id.layout_passengers, 3);
        sViewsWithIds.put(R.id.holder_img_passenger, 4);
        sViewsWithIds.put(R.id.holder_area_passengers, 5);
        sViewsWithIds.put(R.id.layout_wheelchair, 6);
        sViewsWithIds.put(R.id.holder_img_wheelchair, 7);
        sViewsWithIds.put(R.id.holder_txt_wheelchair, 8);
        sViewsWithIds.put(R.id.layout_ride_now, 9);
        sViewsWithIds.put(R.id.holder_img_ride_now, 10);
        sViewsWithIds.put(R.id.layout_schedule_ride, 11);
        sViewsWithIds.put(R.id.holder_img_schedule_ride, 12);
        sViewsWithIds.put(R.id.layout_payments, 13);
        sViewsWithIds.put(R.id.holder_img_payments, 14);
        sViewsWithIds.put(R.id.holder_area_payments_allowed, 15);
        sViewsWithIds.put(R.id.layout_credit_card, 16);
        sViewsWithIds.put(R.id.holder_img_credit_card, 17);
        sViewsWithIds.put(R.id.layout_pay_later, 18);
        sViewsWithIds.put(R.id.holder_img_pay_later, 19);
        sViewsWithIds.put(R.id.layout_price, 20);
    }

    public ItemOverlappingAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots are the root plus 20 ids. The root is missing from the id table because
        // mapBindings finds it through its layout tag instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemOverlappingAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, the
        // second argument is slot 2 (holder_area_description), while the fifth is slot 1
        // (holder_area_title).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Removes the layout tag that located the root, and setRootTag then marks the root with
        // this binding.
        this.holderArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It just keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings that follows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id reports success and nothing is stored, because no view here reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, so a change is never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. It ends the true result of hasPendingBindings
        // without touching a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
