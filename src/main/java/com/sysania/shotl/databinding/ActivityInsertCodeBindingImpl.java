/*
 * Builds the code-entry screen's binding: the constructor maps ten slots from the root, passes all
 * of them into the base class's fields, binding the included progress layout when found, then
 * invalidates so one pass is scheduled. mDirtyFlags, guarded by the object's lock, is the only
 * state kept; no observables are registered.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

/**
 * No variables and no expressions: every view is found by id and executeBindings only clears the
 * flag.
 */
public class ActivityInsertCodeBindingImpl extends ActivityInsertCodeBinding  {

    /**
     * Null: the progress include is reached through its id in the table below instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the include comes first, then the other ids in document order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layout_input_code, 3);
        sViewsWithIds.put(R.id.et_input_code_1, 4);
        sViewsWithIds.put(R.id.et_input_code_2, 5);
        sViewsWithIds.put(R.id.et_input_code_3, 6);
        sViewsWithIds.put(R.id.et_input_code_4, 7);
        sViewsWithIds.put(R.id.txt_request_new_code, 8);
        sViewsWithIds.put(R.id.btn_accept, 9);
    }

    public ActivityInsertCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInsertCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since nothing here is watched; a null slot 1 leaves the progress
        // binding null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , bindings[1] != null ? LayoutProgressCircleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag the mapping read; setRootTag then stores this binding on the root, where
        // it can be looked up from the view.
        this.activityInsertCode.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, standing for a full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings has run after the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so nothing arrives here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, and it makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
