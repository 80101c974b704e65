/*
 * Keeps three parts of the multi-field signup form shown or hidden according to three Boolean
 * LiveData values from SignupViewModel. setViewModel, invalidateAll and LiveData callbacks routed
 * through onFieldChange each OR a bit into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the flags under the lock. For each view whose mask is dirty, it re-reads that
 * LiveData from the current view model and re-registers its observer. A true value maps to
 * VISIBLE, and false or null maps to GONE. Bits are 0x1 ID number, 0x2 date of birth, 0x4
 * wheelchair, 0x8 view model and 0x10 full invalidate.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;

public class FragmentMultiSignupBindingImpl extends FragmentMultiSignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 8 are the views found by ID. Slots 1 to 3 are found through their layout tags
        // and are the three views whose visibility executeBindings sets. Slot 0 is the root,
        // making nine slots in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.layout_multi, 6);
        sViewsWithIds.put(R.id.et_id_number, 7);
        sViewsWithIds.put(R.id.btn_send_detail, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMultiSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, which
        // updateLiveDataRegistration uses for the three visibility LiveData objects. The included
        // progress bar is wrapped only when slot 4 was found.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (bindings[4] != null) ? ProgressBarConstraintBinding.bind((View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the tag-found views and the root.
        // setRootTag then attaches this binding to the root.
        this.chWheelchair.setTag(null);
        this.layoutEtIdNumber.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtDateBirth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but that bit belongs to all three masks in executeBindings
                // (0x19, 0x1a, 0x1c), so a full invalidate recomputes every visibility.
                mDirtyFlags = 0x10L;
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
        // Only variable id 6 is accepted. This is the same id that setViewModel announces. Any
        // other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in every mask, so a new view model makes all three LiveData sources
            // be fetched again from its getters.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on this binding's own viewModel property. requestRebind then
        // schedules executeBindings rather than running it right away.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 ID number, 1 date of
        // birth, 2 wheelchair. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityIdNumber((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityDateBirth((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibilityWheelchair((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityIdNumber(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibilityIdNumber, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityDateBirth(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibilityDateBirth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityWheelchair(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibilityWheelchair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysania.shotl.features.signup.ui.SignupViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelVisibilityWheelchairGet = null;
        java.lang.Boolean viewModelVisibilityDateBirthGet = null;
        java.lang.Boolean viewModelVisibilityIdNumberGet = null;
        // These locals start at 0, which equals View.VISIBLE. That is why each one is applied
        // below only when its own mask was dirty.
        int viewModelVisibilityIdNumberViewVISIBLEViewGONE = 0;
        int viewModelVisibilityDateBirthViewVISIBLEViewGONE = 0;
        int viewModelVisibilityWheelchairViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilityWheelchair = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilityIdNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibilityDateBirth = null;
        boolean viewModelVisibilityIdNumberGetJavaLangBooleanFalse = false;
        boolean viewModelVisibilityDateBirthGetJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1. Example: only the ID-number LiveData posts true, so
            // mDirtyFlags is 0x1. This block runs, the 0x1a and 0x1c blocks are skipped, and only
            // layoutEtIdNumber is set to VISIBLE.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibilityIdNumber
                        viewModelVisibilityIdNumber = viewModel.getVisibilityIdNumber();
                    }
                    // Re-registering on each pass moves the observer in slot 0 to whatever
                    // LiveData the current view model returns, or removes it when that is null.
                    updateLiveDataRegistration(0, viewModelVisibilityIdNumber);


                    // A null view model, null LiveData or null value leaves the Boolean null.
                    // safeUnbox turns that into false, which gives View.GONE.
                    if (viewModelVisibilityIdNumber != null) {
                        // read viewModel.visibilityIdNumber.getValue()
                        viewModelVisibilityIdNumberGet = viewModelVisibilityIdNumber.getValue();
                    }


                    // read safeUnbox(viewModel.visibilityIdNumber.getValue())
                    viewModelVisibilityIdNumberGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityIdNumberGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelVisibilityIdNumberGetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(viewModel.visibilityIdNumber.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisibilityIdNumberViewVISIBLEViewGONE = ((viewModelVisibilityIdNumberGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the date-of-birth text, with mask 0x1a (0x10 | 0x8 | 0x2) and
            // observer slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibilityDateBirth
                        viewModelVisibilityDateBirth = viewModel.getVisibilityDateBirth();
                    }
                    updateLiveDataRegistration(1, viewModelVisibilityDateBirth);


                    if (viewModelVisibilityDateBirth != null) {
                        // read viewModel.visibilityDateBirth.getValue()
                        viewModelVisibilityDateBirthGet = viewModelVisibilityDateBirth.getValue();
                    }


                    // read safeUnbox(viewModel.visibilityDateBirth.getValue())
                    viewModelVisibilityDateBirthGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityDateBirthGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelVisibilityDateBirthGetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.visibilityDateBirth.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisibilityDateBirthViewVISIBLEViewGONE = ((viewModelVisibilityDateBirthGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the wheelchair checkbox, with mask 0x1c (0x10 | 0x8 | 0x4) and
            // observer slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibilityWheelchair
                        viewModelVisibilityWheelchair = viewModel.getVisibilityWheelchair();
                    }
                    updateLiveDataRegistration(2, viewModelVisibilityWheelchair);


                    if (viewModelVisibilityWheelchair != null) {
                        // read viewModel.visibilityWheelchair.getValue()
                        viewModelVisibilityWheelchairGet = viewModelVisibilityWheelchair.getValue();
                    }


                    // read safeUnbox(viewModel.visibilityWheelchair.getValue())
                    boolean viewModelVisibilityWheelchairGetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityWheelchairGet);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelVisibilityWheelchairGetJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.visibilityWheelchair.getValue()) ? View.VISIBLE : View.GONE
                    viewModelVisibilityWheelchairViewVISIBLEViewGONE = ((viewModelVisibilityWheelchairGetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each setVisibility runs only under its own mask, so views whose sources did not change
        // keep their current visibility.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.chWheelchair.setVisibility(viewModelVisibilityWheelchairViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.layoutEtIdNumber.setVisibility(viewModelVisibilityIdNumberViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.txtDateBirth.setVisibility(viewModelVisibilityDateBirthViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
