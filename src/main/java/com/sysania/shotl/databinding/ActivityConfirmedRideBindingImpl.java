/*
 * Binds a ConfirmedRideViewModel to the confirmed-ride screen. Driver name and car number are
 * written as text and hidden when empty, while the code view is only shown or hidden, depending on
 * whether getCode() is non-empty. Views are resolved once through mapBindings and handed to
 * ActivityConfirmedRideBinding, with the two included layouts wrapped in their own bindings.
 * setViewModel and invalidateAll set bits in mDirtyFlags under the instance lock and request a
 * rebind. executeBindings takes a snapshot of the bits, reads the model, derives texts and
 * visibilities, and applies them in one step.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysania.shotl.R;

public class ActivityConfirmedRideBindingImpl extends ActivityConfirmedRideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two includes are bound by hand in the private constructor, so no include table is
        // needed.
        sIncludes = null;
        // Entries fill indices 5 to 17. Slots 0 to 4 hold the root, txtDriverName, txtCarModel,
        // txtCode and layoutAlertNoConnectivity, the five views whose tags the private constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_layout_connectivity, 5);
        sViewsWithIds.put(R.id.included_progress_bar, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.layout_info_over_map, 10);
        sViewsWithIds.put(R.id.layout_info_driver, 11);
        sViewsWithIds.put(R.id.layout_info_payment_status, 12);
        sViewsWithIds.put(R.id.txt_info_payment_status, 13);
        sViewsWithIds.put(R.id.txt_change_payment_method, 14);
        sViewsWithIds.put(R.id.txt_require_authentication, 15);
        sViewsWithIds.put(R.id.btn_info_route, 16);
        sViewsWithIds.put(R.id.fbtn_center_camera, 17);
    }

    public ActivityConfirmedRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover every index from 0 to 17 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmedRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields passed to ViewDataBinding. Slots 5 and 6 hold the
        // roots of the included layouts, and an empty slot yields a null binding, matching the
        // nullable fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , bindings[5] != null ? AlertMessageConnectivityBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? LayoutProgressCircleBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the layout tags on the five tag-located views; setRootTag then marks the root
        // with this binding.
        this.activityConfirmedRide.setTag(null);
        this.layoutAlertNoConnectivity.setTag(null);
        this.txtCarModel.setTag(null);
        this.txtCode.setTag(null);
        this.txtDriverName.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit. With no model yet, the first pass sets both texts to
        // null, leaves them VISIBLE and hides txtCode.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable accepted, the same id that setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((com.sysania.shotl.features.confirmedride.ui.ConfirmedRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysania.shotl.features.confirmedride.ui.ConfirmedRideViewModel ViewModel) {
        // The model is stored before bit 0x1 is raised so the next executeBindings reads it; views
        // change only on the scheduled rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to map, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setViewModel arriving
        // mid-update sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysania.shotl.features.confirmedride.ui.ConfirmedRideViewModel viewModel = mViewModel;
        java.lang.String viewModelDriverName = null;
        java.lang.String viewModelCarNumber = null;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelGetCarNumber = null;
        java.lang.String viewModelGetDriverName = null;
        boolean viewModelCodeNotNull = false;
        boolean viewModelCarNumberIsEmpty = false;
        boolean viewModelDriverNameIsEmpty = false;
        boolean viewModelCodeIsEmpty = false;
        boolean viewModelCodeNotEmpty = false;
        boolean viewModelCodeNotNullAndNotEmpty = false;
        int viewModelDriverNameIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelCarNumberIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelCodeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // getDriverName() and getCarNumber() are each called twice. The first results
                // become the texts, and the second results decide visibility.
                if (viewModel != null) {
                    // read viewModel.getDriverName()
                    viewModelDriverName = viewModel.getDriverName();
                    // read viewModel.getCarNumber()
                    viewModelCarNumber = viewModel.getCarNumber();
                    // read viewModel.getCode()
                    viewModelCode = viewModel.getCode();
                    // read viewModel.getCarNumber()
                    viewModelGetCarNumber = viewModel.getCarNumber();
                    // read viewModel.getDriverName()
                    viewModelGetDriverName = viewModel.getDriverName();
                }

                // read viewModel.getCode() != null
                viewModelCodeNotNull = viewModelCode != null;
            // Bit 0x8 is set in the local copy only for a non-null code, and it alone gates the
            // isEmpty call further down, so a null code is never dereferenced.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCodeNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A null car number leaves isEmpty false, so txtCarModel stays VISIBLE with null
                // text; only an empty string hides it.
                if (viewModelGetCarNumber != null) {
                    // read viewModel.getCarNumber().isEmpty()
                    viewModelCarNumberIsEmpty = viewModelGetCarNumber.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCarNumberIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Same rule for the driver name: an empty string makes txtDriverName GONE, while
                // any non-empty name or null keeps it VISIBLE.
                if (viewModelGetDriverName != null) {
                    // read viewModel.getDriverName().isEmpty()
                    viewModelDriverNameIsEmpty = viewModelGetDriverName.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelDriverNameIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read viewModel.getDriverName().isEmpty() ? View.GONE : View.VISIBLE
                viewModelDriverNameIsEmptyViewGONEViewVISIBLE = ((viewModelDriverNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.getCarNumber().isEmpty() ? View.GONE : View.VISIBLE
                viewModelCarNumberIsEmptyViewGONEViewVISIBLE = ((viewModelCarNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only when the code was non-null. Otherwise viewModelCodeNotEmpty keeps its false
        // default.
        if ((dirtyFlags & 0x8L) != 0) {

                if (viewModelCode != null) {
                    // read viewModel.getCode().isEmpty()
                    viewModelCodeIsEmpty = viewModelCode.isEmpty();
                }
                viewModelCodeNotEmpty = !viewModelCodeIsEmpty;
        }
        // Examples: a code "AB12" gives notNull true and notEmpty true, so txtCode is VISIBLE. An
        // empty code sets bit 0x8 but notEmpty is false, so it is GONE. A null code skips the
        // check and is also GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.getCode() != null && !viewModel.getCode().isEmpty()
                viewModelCodeNotNullAndNotEmpty = ((viewModelCodeNotNull) ? (viewModelCodeNotEmpty) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCodeNotNullAndNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.getCode() != null && !viewModel.getCode().isEmpty() ? View.VISIBLE : View.GONE
                viewModelCodeViewVISIBLEViewGONE = ((viewModelCodeNotNullAndNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All five view updates run together under the same condition that read the model, so
        // texts and visibilities always come from the same snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtCarModel, viewModelCarNumber);
            this.txtCarModel.setVisibility(viewModelCarNumberIsEmptyViewGONEViewVISIBLE);
            // txtCode gets only its visibility from the model; no text is bound to it here.
            this.txtCode.setVisibility(viewModelCodeViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.txtDriverName, viewModelDriverName);
            this.txtDriverName.setVisibility(viewModelDriverNameIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.getCode() != null ? !viewModel.getCode().isEmpty() : false
        flag 3 (0x8L): viewModel.getCode() != null ? !viewModel.getCode().isEmpty() : false
        flag 4 (0x10L): viewModel.getCode() != null && !viewModel.getCode().isEmpty() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.getCode() != null && !viewModel.getCode().isEmpty() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.getCarNumber().isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.getCarNumber().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.getDriverName().isEmpty() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.getDriverName().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
