/*
 * Abstract binding for the smscode_signup_fragment layout. It exposes a button, four EditText
 * inputs, the included progress-bar binding, a RelativeLayout container and three text views as
 * final fields, plus a bindable SignupViewModel. The static `inflate` and `bind` overloads route
 * through ViewDataBinding helpers keyed on R.layout.smscode_signup_fragment. Those without a
 * component pass DataBindingUtil's default one on. `setViewModel` is left abstract, so the
 * subclass decides how a new model marks bindings dirty and schedules a rebind. `getViewModel`
 * just reads the stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;

public abstract class SmscodeSignupFragmentBinding extends ViewDataBinding {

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
   * The included layout is exposed as its own binding rather than a view. The actual bar is
   * reached through `includedProgressBar.progressBar`.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutInputCode;

  @NonNull
  public final AppCompatTextView txtCodeSentTo;

  @NonNull
  public final AppCompatTextView txtRequestNewCode;

  @NonNull
  public final AppCompatTextView txtVerifyMobileNumber;

  @Bindable
  protected SignupViewModel mViewModel;

  /**
   * The parameter order must match the super call in SmscodeSignupFragmentBindingImpl, which
   * passes the views in this order taken from its mapped array.
   */
  protected SmscodeSignupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSendSmsCode, EditText etInputCode1, EditText etInputCode2,
      EditText etInputCode3, EditText etInputCode4, ProgressBarConstraintBinding includedProgressBar,
      RelativeLayout layoutInputCode, AppCompatTextView txtCodeSentTo,
      AppCompatTextView txtRequestNewCode, AppCompatTextView txtVerifyMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendSmsCode = btnSendSmsCode;
    this.etInputCode1 = etInputCode1;
    this.etInputCode2 = etInputCode2;
    this.etInputCode3 = etInputCode3;
    this.etInputCode4 = etInputCode4;
    this.includedProgressBar = includedProgressBar;
    this.layoutInputCode = layoutInputCode;
    this.txtCodeSentTo = txtCodeSentTo;
    this.txtRequestNewCode = txtRequestNewCode;
    this.txtVerifyMobileNumber = txtVerifyMobileNumber;
  }

  /**
   * In SmscodeSignupFragmentBindingImpl, this stores the model, sets dirty bit 0x1, notifies
   * property 6 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public SignupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SmscodeSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmscodeSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` true, the inflated view is added to `root`. Otherwise `root` only shapes
    // layout parameters.
    return ViewDataBinding.<SmscodeSignupFragmentBinding>inflateInternal(inflater, R.layout.smscode_signup_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SmscodeSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmscodeSignupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach; the caller must add the returned root.
    return ViewDataBinding.<SmscodeSignupFragmentBinding>inflateInternal(inflater, R.layout.smscode_signup_fragment, null, false, component);
  }

  @NonNull
  public static SmscodeSignupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmscodeSignupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the base static `bind` with this layout's id and casts the result.
    return (SmscodeSignupFragmentBinding)bind(component, view, R.layout.smscode_signup_fragment);
  }
}
