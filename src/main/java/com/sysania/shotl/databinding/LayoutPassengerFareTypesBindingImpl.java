/*
 * Maps the fare-type summary's list and button into the parent binding and accepts one variable,
 * the ChooseRideViewModel under id 6. Setting that variable only stores the field and schedules
 * nothing. executeBindings only lowers the dirty flag, so no view is filled through this binding,
 * and the list and the button are left to the code that holds it.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel;

/**
 * The fare-type summary included by activity_choose_ride. Its root is the layout field, found by
 * its layout tag: the include's id replaces the root's own, so it is never looked up by id.
 */
public class LayoutPassengerFareTypesBindingImpl extends LayoutPassengerFareTypesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 and 2, and slot 0 is the root, so mapBindings below is given 3
        // slots.
        sViewsWithIds.put(R.id.rv_passenger_fare_types, 1);
        sViewsWithIds.put(R.id.btn_go_to_passenger_fare_types, 2);
    }

    public LayoutPassengerFareTypesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPassengerFareTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: the button from slot 2, the root
        // layout from slot 0 and the list from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the layout tag that located the root, and setRootTag then marks the root with
        // this binding.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag ever set here. It keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only id 6 is accepted. Any other id returns false, telling the caller that this binding
        // does not hold that variable.
        if (6 == variableId) {
            setViewModel((ChooseRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChooseRideViewModel ViewModel) {
        // No expression reads the view model, so it is only stored: no dirty bit and no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is watched, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
