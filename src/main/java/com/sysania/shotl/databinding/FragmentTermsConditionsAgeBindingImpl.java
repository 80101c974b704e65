/*
 * Builds the concrete binding for fragment_terms_conditions_age and keeps its views in step with
 * the SignupViewModel. Views are found once through mapBindings and passed to the parent by slot
 * number. Two dirty bits drive executeBindings. Bit 0x1 is set by setViewModel and bit 0x2 by
 * invalidateAll. Either bit reformats the age text with the model's minimum age, and only 0x2 sets
 * the privacy and terms texts and their click listeners. A click on either text reaches
 * _internalCallbackOnClick with its source id, and the call goes to the model that is current at
 * click time.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public class FragmentTermsConditionsAgeBindingImpl extends FragmentTermsConditionsAgeBinding implements com.sysania.shotl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1, 2 and 3 hold txtTermsConditions, txtPrivacyPolicy and txtAgeVerified, which are
        // found by tag and so do not appear in this table. The size 12 passed to mapBindings
        // covers slots 0 to 11.
        sViewsWithIds.put(R.id.included_progress_bar, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.txt_subtitle, 6);
        sViewsWithIds.put(R.id.img_terms, 7);
        sViewsWithIds.put(R.id.ch_terms_conditions, 8);
        sViewsWithIds.put(R.id.ch_privacy_policy, 9);
        sViewsWithIds.put(R.id.ch_age_verified, 10);
        sViewsWithIds.put(R.id.btn_send_detail, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentTermsConditionsAgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views in a 12-slot array, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTermsConditionsAgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[9]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , bindings[4] != null ? ProgressBarConstraintBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The three texts found by tag have that tag cleared once they are stored, and the same is
        // done for the root.
        this.txtAgeVerified.setTag(null);
        this.txtPrivacyPolicy.setTag(null);
        this.txtTermsConditions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.sysania.shotl.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.sysania.shotl.generated.callback.OnClickListener(this, 2);
        // Called last, after the listeners exist, so the first pass of executeBindings can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits, and since 0x2 falls inside the 0x3 mask
                // the age text is rebuilt as well.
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
        // Id 6 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is
        // rejected and returns false.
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
            // The flag is ORed so that a pending full rebind (0x2) is not lost. Setting only the
            // view model gives flags 0x1, which refreshes the age text but skips the block of
            // static texts and listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the model property changed, and the next call
        // schedules the rebind.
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
        // Stays 0 when no model is set, so the age text is then formatted with 0.
        int viewModelMinAge = 0;
        com.sysania.shotl.features.signup.ui.SignupViewModel viewModel = mViewModel;
        java.lang.String txtAgeVerifiedAndroidStringIDeclareOverXYearsOldViewModelMinAge = null;

        // The flags are copied and cleared under the lock, so a setViewModel call during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Matches both bits. For example, a pass after invalidateAll sees 0x2, and 0x2 & 0x3 is
        // 0x2, which is not zero, so the age text is built.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.minAge
                    viewModelMinAge = viewModel.getMinAge();
                }


                // age declaration text formatted with viewModel.minAge
                txtAgeVerifiedAndroidStringIDeclareOverXYearsOldViewModelMinAge = txtAgeVerified.getResources().getString(R.string.i_declare_over_x_years_old, viewModelMinAge);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text goes through the project's setTextHtml adapter rather than plain setText.
            com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtAgeVerified, txtAgeVerifiedAndroidStringIDeclareOverXYearsOldViewModelMinAge);
        }
        // Only a full rebind reaches this block, because these texts and listeners do not depend
        // on the model.
        if ((dirtyFlags & 0x2L) != 0) {

            com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtPrivacyPolicy, txtPrivacyPolicy.getResources().getString(R.string.accept_privacy_policy));
            // The listeners are set once per full rebind and read the model only when clicked, so
            // a later model change needs no new listener.
            this.txtPrivacyPolicy.setOnClickListener(mCallback2);
            com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtTermsConditions, txtTermsConditions.getResources().getString(R.string.accept_terms_and_conditions));
            this.txtTermsConditions.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.sysania.shotl.features.signup.ui.SignupViewModel viewModel = mViewModel;



        // The model is read once into a local, so both the null check and the call use the same
        // reference. Source ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made while no model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToTermsAndConditions();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToPrivacyPolicy();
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
