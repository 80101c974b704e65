/*
 * Abstract binding for the forgot-password layout. It holds typed references to that layout's
 * views and to the ForgotPasswordViewModel. Static inflate and bind methods build instances
 * through ViewDataBinding with R.layout.activity_forgot_password. A concrete subclass supplies the
 * views through the protected constructor and implements setViewModel.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.forgotpassword.ui.ForgotPasswordViewModel;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendSmsCode;

  @NonNull
  public final EditText etInputCode1;

  @NonNull
  public final EditText etInputCode2;

  @NonNull
  public final EditText etInputCode3;

  @NonNull
  public final EditText etInputCode4;

  /**
   * This is the nested binding of the included progress layout rather than a view, so its own
   * views are reached through it.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutInputCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtCodeSentTo;

  @NonNull
  public final AppCompatTextView txtRequestNewCode;

  @NonNull
  public final AppCompatTextView txtVerifyMobileNumber;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches; the forgot-password
   * subclass passes 0 because it observes nothing.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSendSmsCode, EditText etInputCode1,
      EditText etInputCode2, EditText etInputCode3, EditText etInputCode4,
      ProgressBarConstraintBinding includedProgressBar, RelativeLayout layoutInputCode,
      Toolbar toolbar, AppCompatTextView txtCodeSentTo, AppCompatTextView txtRequestNewCode,
      AppCompatTextView txtVerifyMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendSmsCode = btnSendSmsCode;
    this.etInputCode1 = etInputCode1;
    this.etInputCode2 = etInputCode2;
    this.etInputCode3 = etInputCode3;
    this.etInputCode4 = etInputCode4;
    this.includedProgressBar = includedProgressBar;
    this.layoutInputCode = layoutInputCode;
    this.toolbar = toolbar;
    this.txtCodeSentTo = txtCodeSentTo;
    this.txtRequestNewCode = txtRequestNewCode;
    this.txtVerifyMobileNumber = txtVerifyMobileNumber;
  }

  /**
   * Implementations store the view model and request a rebind, so the views change only when that
   * pass runs.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and leaves the root unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller places the returned root
    // view itself.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that was already inflated from activity_forgot_password; the cast holds only
    // when the view belongs to that layout.
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
