/*
 * Keeps txt_subtitle in step with the view model: setViewModel and LiveData changes set dirty bits
 * and request a rebind, and the scheduled executeBindings reads visibilitySubtitle's value and
 * shows or hides the view. The constructor maps eleven slots from the root, casts them into the
 * base fields, binds the two includes when found, and invalidates all so the first pass runs.
 * mDirtyFlags is read and written under the object's lock.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.launch.ui.LaunchViewModel;

/**
 * Binds the subtitle's visibility to LaunchViewModel.visibilitySubtitle. Dirty bits: 0x1 the
 * LiveData, 0x2 view model, 0x4 full invalidate.
 */
public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {

    /**
     * Null: both includes are bound by id from the table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the bound txt_subtitle (tag binding_1); the includes take
        // slots 2 and 3, then the other ids follow in document order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout_environment, 2);
        sViewsWithIds.put(R.id.included_progress_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.layout_phone, 6);
        sViewsWithIds.put(R.id.ccp, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.btn_accept, 9);
        sViewsWithIds.put(R.id.txt_legal_documents, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: root, subtitle, two includes and seven other ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLaunchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the one LiveData slot handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (android.widget.EditText) bindings[8]
            , bindings[2] != null ? LayoutEnvironmentBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? LayoutProgressCircleBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root has no base-class field, so it is kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag now that the view is mapped.
        this.txtSubtitle.setTag(null);
        setRootTag(root);
        // 0x4 forces a full pass: with no view model yet, the value unboxes to false and the
        // subtitle is set GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which the 0x7 mask still catches.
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
        // 6 is viewModel's variable id, the same one passed to notifyPropertyChanged below; other
        // ids return false.
        if (6 == variableId) {
            setViewModel((LaunchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LaunchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the model bit; the pass then rereads visibilitySubtitle from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Tells this binding's property listeners that viewModel changed.
        notifyPropertyChanged(6);
        // Schedules the pass instead of running it, so several changes share one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the LiveData registered in executeBindings.
            case 0 :
                return onChangeViewModelVisibilitySubtitle((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilitySubtitle(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibilitySubtitle, int fieldId) {
        // fieldId 0 means the whole value changed; other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes the 0x7 mask, so a new value reaches the view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under one lock, so a change during the pass sets bits again for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single model.
        LaunchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilitySubtitle = null;
        java.lang.Boolean viewModelVisibilitySubtitleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilitySubtitleGetValue = false;
        int viewModelVisibilitySubtitleViewVISIBLEViewGONE = 0;

        // All three bits feed the one expression, so any of them reruns it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibilitySubtitle
                    viewModelVisibilitySubtitle = viewModel.getVisibilitySubtitle();
                }
                // Runs even for a null LiveData, which drops the observer of a previous model.
                updateLiveDataRegistration(0, viewModelVisibilitySubtitle);


                if (viewModelVisibilitySubtitle != null) {
                    // read viewModel.visibilitySubtitle.getValue()
                    viewModelVisibilitySubtitleGetValue = viewModelVisibilitySubtitle.getValue();
                }


                // read safeUnbox(viewModel.visibilitySubtitle.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilitySubtitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilitySubtitleGetValue);
                // read safeUnbox(viewModel.visibilitySubtitle.getValue()) ? View.VISIBLE : View.GONE
                viewModelVisibilitySubtitleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilitySubtitleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A LiveData holding true gives VISIBLE; false, null or no model gives GONE.
            this.txtSubtitle.setVisibility(viewModelVisibilitySubtitleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibilitySubtitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
