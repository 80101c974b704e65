/*
 * Concrete binding for the SMS code signup fragment. `mapBindings` fills an 11-slot array: slot 0
 * is the root, slots 1 and 2 are the two text views driven by expressions, and slots 3 to 10 come
 * from the id table. Dirty bit 0x1 means the view model changed and 0x2 means a full invalidation.
 * `executeBindings` snapshots and clears the bits under the lock. It then rebuilds the "code sent
 * to" text when either bit is set, and sets the request-new-code text only on full invalidation.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public class SmscodeSignupFragmentBindingImpl extends SmscodeSignupFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The id-mapped slots start at 3 because 0 to 2 hold the root and the two bound text views.
    // They must match the indexes read in the private constructor.
    sViewsWithIds.put(R.id.included_progress_bar, 3);
    sViewsWithIds.put(R.id.txt_verify_mobile_number, 4);
    sViewsWithIds.put(R.id.layout_input_code, 5);
    sViewsWithIds.put(R.id.et_input_code_1, 6);
    sViewsWithIds.put(R.id.et_input_code_2, 7);
    sViewsWithIds.put(R.id.et_input_code_3, 8);
    sViewsWithIds.put(R.id.et_input_code_4, 9);
    sViewsWithIds.put(R.id.btn_send_sms_code, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits start set, but the constructor's `invalidateAll` overwrites them with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SmscodeSignupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size, covering slots 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SmscodeSignupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[10]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (bindings[3] != null) ? ProgressBarConstraintBinding.bind((View) bindings[3]) : null
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags are cleared on the root and on both text views that have expressions. `invalidateAll`
    // then requests the first rebind, which fills them.
    this.txtCodeSentTo.setTag(null);
    this.txtRequestNewCode.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any pending 0x1. Nothing is lost, because 0x2 alone
      // satisfies both 0x3 checks in `executeBindings`: a pending 0x1 becomes 0x2, and both blocks
      // still run.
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
    // Any id other than the view model's returns false.
    boolean variableSet = true;
    // 6 is the generated id of the viewModel variable
    if (6 == variableId) {
      setViewModel((com.sysania.shotl.features.signup.ui.SignupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.sysania.shotl.features.signup.ui.SignupViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps a pending full invalidation. For example, 0x2 | 0x1 = 0x3 still refreshes
      // both text views.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 6 and then schedules `executeBindings`.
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
      // Taking and clearing the flags under the lock means a `setViewModel` arriving during this
      // pass sets fresh bits and requests another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String txtCodeSentToAndroidStringNewCodeSentToViewModelGetPhoneNumber = null;
    com.sysania.shotl.features.signup.ui.SignupViewModel viewModel = mViewModel;
    java.lang.String viewModelGetPhoneNumber = null;

    // Mask 0x3 runs on a model change or a full invalidation. With a null view model, the phone
    // number stays null, and that null is passed as the format argument of new_code_sent_to.
    if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
              // read ViewModel.phoneNumber
              viewModelGetPhoneNumber = viewModel.getPhoneNumber();
            }


            // read @string/new_code_sent_to with the phone number
            txtCodeSentToAndroidStringNewCodeSentToViewModelGetPhoneNumber = txtCodeSentTo.getResources().getString(R.string.new_code_sent_to, viewModelGetPhoneNumber);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCodeSentTo, txtCodeSentToAndroidStringNewCodeSentToViewModelGetPhoneNumber);
    }
    // This text depends on no variable, so only 0x2 refreshes it. For example, `setViewModel`
    // alone leaves 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

      // Loads send_new_code from resources and passes it to ShotlBindingAdapter.setTextHtml.
      com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtRequestNewCode, txtRequestNewCode.getResources().getString(R.string.send_new_code));
    }
  }
}
