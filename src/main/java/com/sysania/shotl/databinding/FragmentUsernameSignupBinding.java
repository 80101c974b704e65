/*
 * Abstract base of a data binding: it holds five views from the name-step layout and the binding
 * of an included progress bar as public final fields, plus a bindable view model, and a generated
 * subclass supplies setViewModel and the binding logic. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind, keyed by the fragment_username_signup layout id. The
 * overloads without a component pass DataBindingUtil's default one.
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

import com.google.android.material.textfield.TextInputEditText;
import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;

/**
 * Data binding for the name step of sign-up, shaped like the other step fragments. The view
 * model is only stored.
 */
public abstract class FragmentUsernameSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendDetail;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutEtUsername;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel; null until a view
   * model is set.
   */
  @Bindable
  protected SignupViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementation passes 0.
   */
  protected FragmentUsernameSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSendDetail, TextInputEditText etUsername,
      ProgressBarConstraintBinding includedProgressBar, RelativeLayout layoutEtUsername,
      TextView txtSubtitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendDetail = btnSendDetail;
    this.etUsername = etUsername;
    this.includedProgressBar = includedProgressBar;
    this.layoutEtUsername = layoutEtUsername;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract, so the subclass decides whether setting it marks dirty bits or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUsernameSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsernameSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated implementation inflateInternal builds; when
    // attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<FragmentUsernameSignupBinding>inflateInternal(inflater, R.layout.fragment_username_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsernameSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsernameSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentUsernameSignupBinding>inflateInternal(inflater, R.layout.fragment_username_signup, null, false, component);
  }

  @NonNull
  public static FragmentUsernameSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUsernameSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree instead of inflating a new one.
    return (FragmentUsernameSignupBinding)bind(component, view, R.layout.fragment_username_signup);
  }
}
