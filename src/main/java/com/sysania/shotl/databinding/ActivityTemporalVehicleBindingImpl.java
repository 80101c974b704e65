/*
 * Keeps the visibility of txtMessage2 in step with a Boolean LiveData on TemporalVehicleViewModel.
 * setViewModel and LiveData change callbacks only set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits, registers an observer
 * on the current LiveData and maps its value to VISIBLE or GONE. The constructor runs
 * invalidateAll, so the first pass binds even before any view model is set, which leaves the
 * message hidden.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.temporalvehicle.ui.TemporalVehicleViewModel;

/**
 * Binds the second message's visibility to TemporalVehicleViewModel.subtitleVisibility. Dirty
 * bits: 0x1 the LiveData, 0x2 view model, 0x4 full invalidate.
 */
public class ActivityTemporalVehicleBindingImpl extends ActivityTemporalVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound txt_message2 (tag binding_1); the ids take
        // slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car, 2);
        sViewsWithIds.put(R.id.tick, 3);
        sViewsWithIds.put(R.id.txt_message, 4);
    }

    public ActivityTemporalVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from the tagged views and the id table above; a slot
        // stays null if its view is absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTemporalVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the one LiveData slot handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags only guided mapBindings, so they are cleared to leave getTag free;
        // setRootTag then links the root view to this binding.
        this.activityBookedRide.setTag(null);
        this.txtMessage2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because executeBindings tests
                // the 0x7 mask as a whole.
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
        // Only the viewModel id 6 is known here; any other id returns false, so the caller learns
        // that this layout lacks that variable.
        if (6 == variableId) {
            setViewModel((TemporalVehicleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemporalVehicleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the bindable viewModel property before scheduling the rebind that
        // reads it.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitleVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubtitleVisibility, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true asks the base class to schedule a rebind,
        // and false ignores the event.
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
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TemporalVehicleViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubtitleVisibility = null;
        java.lang.Boolean viewModelSubtitleVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisibilityGetValue = false;
        int viewModelSubtitleVisibilityViewVISIBLEViewGONE = 0;

        // Any of the three bits reruns the whole expression; for example, a new view model (0x2)
        // re-reads its LiveData and registers an observer on it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitleVisibility
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                }
                // Runs even for a null LiveData, which drops the observer of a previous model.
                updateLiveDataRegistration(0, viewModelSubtitleVisibility);


                // A null LiveData and an unset value both reach safeUnbox as null, which yields
                // false and so GONE; only a true value shows the message.
                if (viewModelSubtitleVisibility != null) {
                    // read viewModel.subtitleVisibility.getValue()
                    viewModelSubtitleVisibilityGetValue = viewModelSubtitleVisibility.getValue();
                }


                // read safeUnbox(viewModel.subtitleVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubtitleVisibilityGetValue);
                // read safeUnbox(viewModel.subtitleVisibility.getValue()) ? View.VISIBLE : View.GONE
                viewModelSubtitleVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSubtitleVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on every pass that has any dirty bit, even when the computed value has not
            // changed.
            this.txtMessage2.setVisibility(viewModelSubtitleVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitleVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
