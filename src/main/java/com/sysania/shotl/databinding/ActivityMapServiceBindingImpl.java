/*
 * Concrete binding for the map screen: it maps the layout's views into eleven slots, stores the
 * MapServiceViewModel and keeps txtRideInProgress's visibility in step with the model's Boolean
 * StateFlow. setViewModel and flow emissions both mark dirty bits and request a rebind.
 * executeBindings then takes the bits, re-registers the flow observer in local field slot 0 and
 * sets the text view to VISIBLE or GONE. Because every bit leads to the same recomputation, one
 * pass handles a new model, a new flow value and a full invalidate alike.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.sysania.shotl.R;
import com.sysania.shotl.features.mapservice.ui.MapServiceViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the ride-in-progress banner's visibility to MapServiceViewModel.rideInProgressVisible.
 * Dirty bits: 0x1 the StateFlow, 0x2 view model, 0x4 full invalidate. The flow is collected only
 * while a lifecycle owner is set.
 */
public class ActivityMapServiceBindingImpl extends ActivityMapServiceBinding {

    /**
     * Null: the pickup box and progress circle are reached through their ids in slots 2 and 3 and
     * wrapped in their own bindings in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (drawer_layout) and slot 1 the bound txt_ride_in_progress (tag
        // binding_1); the includes take slots 2 and 3, then the other ids follow in document order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_pickup_box, 2);
        sViewsWithIds.put(R.id.included_progress_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.img_center_pin, 6);
        sViewsWithIds.put(R.id.fbtn_center_camera, 7);
        sViewsWithIds.put(R.id.btn_confirm, 8);
        sViewsWithIds.put(R.id.rv_menu, 9);
        sViewsWithIds.put(R.id.version_name, 10);
    }

    public ActivityMapServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, the tagged banner at 1 and the nine mapped ids at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMapServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the one StateFlow slot handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , bindings[2] != null ? LayoutPickupBoxBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? LayoutProgressCircleBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Both bound views lose their layout tags here, and setRootTag then stores this binding on
        // the root.
        this.drawerLayout.setTag(null);
        this.txtRideInProgress.setTag(null);
        setRootTag(root);
        // At construction no model is set yet, so this first pass hides the banner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x4 alone already forces every expression to
                // recompute.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setViewModel((MapServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MapServiceViewModel ViewModel) {
        // Stores the model, marks bit 0x2, notifies property listeners and schedules a rebind; the
        // new model's flow is only subscribed during that rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field and is registered for the StateFlow in executeBindings; a
        // true result lets the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRideInProgressVisible((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRideInProgressVisible(StateFlow<java.lang.Boolean> ViewModelRideInProgressVisible, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and counts as a change; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one model.
        MapServiceViewModel viewModel = mViewModel;
        StateFlow<java.lang.Boolean> viewModelRideInProgressVisible = null;
        java.lang.Boolean viewModelRideInProgressVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRideInProgressVisibleGetValue = false;
        int viewModelRideInProgressVisibleViewVISIBLEViewGONE = 0;

        // 0x7 covers all three bits, so any dirty bit recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rideInProgressVisible
                    viewModelRideInProgressVisible = viewModel.getRideInProgressVisible();
                }
                // Runs even for a null flow, which drops the collector of a previous model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelRideInProgressVisible);


                // A null flow, from a null model, leaves the value null.
                if (viewModelRideInProgressVisible != null) {
                    // read viewModel.rideInProgressVisible.getValue()
                    viewModelRideInProgressVisibleGetValue = viewModelRideInProgressVisible.getValue();
                }


                // read safeUnbox(viewModel.rideInProgressVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelRideInProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRideInProgressVisibleGetValue);
                // read safeUnbox(viewModel.rideInProgressVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelRideInProgressVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelRideInProgressVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no model the flow and value are null, safeUnbox turns null into false
            // and the banner is set GONE; with a flow holding true it is set VISIBLE.
            this.txtRideInProgress.setVisibility(viewModelRideInProgressVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rideInProgressVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
