/*
 * Declares typed fields for the views of the activity_reset_password layout, with no bindable
 * variable. A subclass fills the fields through the protected constructor. The static inflate and
 * bind methods build it through ViewDataBinding for R.layout.activity_reset_password, and the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final TextInputEditText etPassword1;

  @NonNull
  public final TextInputEditText etPassword2;

  /**
   * Holds the binding of the included progress layout, typed as ProgressBarConstraintBinding
   * rather than a plain view.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutEtPassword1;

  @NonNull
  public final RelativeLayout layoutEtPassword2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores each argument unchanged into the field of the same name. A subclass must keep this
   * parameter order, because the two TextInputEditText and the two RelativeLayout parameters could
   * be swapped without a compile error.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAccept, TextInputEditText etPassword1, TextInputEditText etPassword2,
      ProgressBarConstraintBinding includedProgressBar, RelativeLayout layoutEtPassword1,
      RelativeLayout layoutEtPassword2, Toolbar toolbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.includedProgressBar = includedProgressBar;
    this.layoutEtPassword1 = layoutEtPassword1;
    this.layoutEtPassword2 = layoutEtPassword2;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through ViewDataBinding.inflateInternal with the given component. With attachToRoot
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_reset_password, because the layout id
    // selects which binding ViewDataBinding builds.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
