/*
 * Builds the concrete binding for fragment_terms_conditions_signup and routes clicks on its two
 * link texts to the SignupViewModel. Views are collected once by mapBindings and passed to the
 * parent by slot. Bit 0x2, set by invalidateAll, makes executeBindings set both texts and their
 * click listeners. Bit 0x1, set by setViewModel, triggers a pass but changes no view, because no
 * bound value here reads the model. On a click, _internalCallbackOnClick switches on the
 * listener's id and calls the model that is current at that moment.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public class FragmentTermsConditionsSignupBindingImpl extends FragmentTermsConditionsSignupBinding implements com.sysania.shotl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is txtTermsConditions and slot 2 is txtPrivacyPolicy. Both are located by tag,
        // not id, so they are absent here. The size of 10 passed to mapBindings covers slots 0-9.
        sViewsWithIds.put(R.id.included_progress_bar, 3);
        sViewsWithIds.put(R.id.txt_title, 4);
        sViewsWithIds.put(R.id.txt_subtitle, 5);
        sViewsWithIds.put(R.id.img_terms, 6);
        sViewsWithIds.put(R.id.ch_terms_conditions, 7);
        sViewsWithIds.put(R.id.ch_privacy_policy, 8);
        sViewsWithIds.put(R.id.btn_send_detail, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTermsConditionsSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTermsConditionsSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , bindings[3] != null ? ProgressBarConstraintBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two texts found by tag have that tag cleared once they are stored, as the root has
        // above.
        this.txtPrivacyPolicy.setTag(null);
        this.txtTermsConditions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.sysania.shotl.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.sysania.shotl.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners are created, so the first pass of executeBindings can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1. This is harmless because the 0x2 block is
                // the only work executeBindings does.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, which is also the id sent by notifyPropertyChanged below, reaches
        // setViewModel, and all other ids return false.
        if (6 == variableId) {
            setViewModel((com.sysania.shotl.features.signup.ui.SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysania.shotl.features.signup.ui.SignupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending 0x2 is kept. When the flags are only 0x1, the next pass skips
            // the block below and changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The model is read here but nothing below uses it, since clicks read mViewModel
        // themselves.
        com.sysania.shotl.features.signup.ui.SignupViewModel viewModel = mViewModel;

        // The flags are copied and cleared under the lock, so a bit set during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Flags 0x2 or 0x3 run this block, and 0x1 alone does not.
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached before the texts are set. Neither step depends on the
            // model, so the order does not affect the result.
            this.txtPrivacyPolicy.setOnClickListener(mCallback2);
            com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtPrivacyPolicy, txtPrivacyPolicy.getResources().getString(R.string.accept_privacy_policy));
            this.txtTermsConditions.setOnClickListener(mCallback1);
            com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtTermsConditions, txtTermsConditions.getResources().getString(R.string.accept_terms_and_conditions));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.sysania.shotl.features.signup.ui.SignupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so the check and the call use the same reference.
        // Ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made while no model is set does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToPrivacyPolicy();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToTermsAndConditions();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
