/*
 * Concrete binding for the forgot-password screen, which fills two text views: one from the view
 * model's phone number and one from a fixed string resource. setViewModel and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates the views. Nothing is observed, so the phone text reflects
 * getPhoneNumber only as of the last pass started by setViewModel or invalidateAll.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysania.shotl.R;
import com.sysania.shotl.common.ui.ShotlBindingAdapter;
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordViewModel;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views that have no binding expression are found by id at slots 3 to 11. Slot 0
        // holds the root and slots 1 and 2 the two expression-bound text views, which are found by
        // their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txt_verify_mobile_number, 5);
        sViewsWithIds.put(R.id.layout_input_code, 6);
        sViewsWithIds.put(R.id.et_input_code_1, 7);
        sViewsWithIds.put(R.id.et_input_code_2, 8);
        sViewsWithIds.put(R.id.et_input_code_3, 9);
        sViewsWithIds.put(R.id.et_input_code_4, 10);
        sViewsWithIds.put(R.id.btn_send_sms_code, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are needed: the root, two bound text views and nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no LiveData or observable field is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[11]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (bindings[3] != null) ? ProgressBarConstraintBinding.bind((View) bindings[3]) : null
            , (RelativeLayout) bindings[6]
            , (Toolbar) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the bound views, and setRootTag stores this binding on the
        // root view.
        this.txtCodeSentTo.setTag(null);
        this.txtRequestNewCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers both view updates, because the 0x3 mask includes it.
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
        // Only id 6 is accepted, the same id that setViewModel notifies; any other id returns
        // false and is ignored.
        if (6 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes only the code-sent text; the HTML text also needs 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetPhoneNumber = null;
        String txtCodeSentToAndroidStringNewCodeSentToViewModelGetPhoneNumber = null;
        ForgotPasswordViewModel viewModel = mViewModel;

        // For example, after setViewModel the pass calls getPhoneNumber once and formats
        // R.string.new_code_sent_to with it. A later change to the phone number is not shown until
        // setViewModel or invalidateAll runs again, and with no view model a null argument is
        // passed to the format.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPhoneNumber()
                    viewModelGetPhoneNumber = viewModel.getPhoneNumber();
                }


                // read @string/new_code_sent_to
                txtCodeSentToAndroidStringNewCodeSentToViewModelGetPhoneNumber = txtCodeSentTo.getResources().getString(R.string.new_code_sent_to, viewModelGetPhoneNumber);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtCodeSentTo, txtCodeSentToAndroidStringNewCodeSentToViewModelGetPhoneNumber);
        }
        // This is set only on a full invalidation, from a string resource passed to setTextHtml.
        if ((dirtyFlags & 0x2L) != 0) {
            ShotlBindingAdapter.setTextHtml(this.txtRequestNewCode, this.txtRequestNewCode.getResources().getString(R.string.send_new_code));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: _all
    */
}
