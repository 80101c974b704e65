/*
 * Declares the typed view fields for the fragment_signup_email layout: a send button, the email
 * input and its wrapper, the included progress-bar binding, a subtitle and a title. It also holds
 * a bindable SignupViewModel reference. Every inflate and bind overload passes this layout's ID to
 * ViewDataBinding, which builds the concrete subclass that fills the fields from the inflated
 * views. setViewModel is left to that subclass, and getViewModel simply returns the stored
 * reference, which is null until one is set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentSignupEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendDetail;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * A nested binding for the included progress-bar layout; its views are reached through this
   * object.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutEtEmail;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected SignupViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values the subclass registers; the
   * concrete class passes 0.
   */
  protected FragmentSignupEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSendDetail, TextInputEditText etEmail,
      ProgressBarConstraintBinding includedProgressBar, RelativeLayout layoutEtEmail,
      TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendDetail = btnSendDetail;
    this.etEmail = etEmail;
    this.includedProgressBar = includedProgressBar;
    this.layoutEtEmail = layoutEtEmail;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_signup_email into root, attaching only when attachToRoot is true, and
    // returns its matched binding.
    return ViewDataBinding.<FragmentSignupEmailBinding>inflateInternal(inflater, R.layout.fragment_signup_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a binding whose root view is not yet in any hierarchy.
    return ViewDataBinding.<FragmentSignupEmailBinding>inflateInternal(inflater, R.layout.fragment_signup_email, null, false, component);
  }

  @NonNull
  public static FragmentSignupEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast expects the layout ID to resolve to this binding type.
    return (FragmentSignupEmailBinding)bind(component, view, R.layout.fragment_signup_email);
  }
}
