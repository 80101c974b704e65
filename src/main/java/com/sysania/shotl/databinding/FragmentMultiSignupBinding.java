/*
 * Declares the typed view fields for the fragment_multi_signup layout: send button, wheelchair
 * checkbox, ID-number input and its wrapper, the included progress bar, the form container,
 * date-of-birth text and title. It also holds a bindable SignupViewModel. Callers create an
 * instance through the inflate or bind overloads, which defer to ViewDataBinding with this
 * layout's ID. They then call setViewModel, whose implementation in the subclass ties visibility
 * of parts of the form to the view model. getViewModel returns whatever was last set, possibly
 * null.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentMultiSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendDetail;

  @NonNull
  public final MaterialCheckBox chWheelchair;

  @NonNull
  public final TextInputEditText etIdNumber;

  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutEtIdNumber;

  @NonNull
  public final LinearLayout layoutMulti;

  @NonNull
  public final TextView txtDateBirth;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected SignupViewModel mViewModel;

  /**
   * The subclass passes its observer-slot count through _localFieldCount; the base class sizes its
   * listener storage from it.
   */
  protected FragmentMultiSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSendDetail, MaterialCheckBox chWheelchair, TextInputEditText etIdNumber,
      ProgressBarConstraintBinding includedProgressBar, RelativeLayout layoutEtIdNumber,
      LinearLayout layoutMulti, TextView txtDateBirth, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendDetail = btnSendDetail;
    this.chWheelchair = chWheelchair;
    this.etIdNumber = etIdNumber;
    this.includedProgressBar = includedProgressBar;
    this.layoutEtIdNumber = layoutEtIdNumber;
    this.layoutMulti = layoutMulti;
    this.txtDateBirth = txtDateBirth;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model and schedule a rebind, so calling it before the view is shown
   * is allowed.
   */
  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMultiSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the component-taking
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_multi_signup under root, attaching only if attachToRoot is true, and
    // returns the binding matched to that layout.
    return ViewDataBinding.<FragmentMultiSignupBinding>inflateInternal(inflater, R.layout.fragment_multi_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent yet.
    return ViewDataBinding.<FragmentMultiSignupBinding>inflateInternal(inflater, R.layout.fragment_multi_signup, null, false, component);
  }

  @NonNull
  public static FragmentMultiSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on the layout ID resolving to this binding
    // type.
    return (FragmentMultiSignupBinding)bind(component, view, R.layout.fragment_multi_signup);
  }
}
