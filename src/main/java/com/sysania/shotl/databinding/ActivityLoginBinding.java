/*
 * Declares the typed view handle for the activity_login layout plus a slot for its LoginViewModel.
 * Every static inflate and bind method ends up at R.layout.activity_login, and the default binding
 * component is filled in when the caller passes none. The data binding library then builds the
 * concrete subclass, which hands the views to the protected constructor. Whether setting the view
 * model causes a rebind is left to the subclass through the abstract setViewModel.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sysania.shotl.R;
import com.sysania.shotl.features.login.ui.LoginViewModel;

/**
 * Data binding for the password screen. The view model is held for the screen; no view reads
 * it through the binding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * A nested binding for the included progress-circle layout rather than a plain view.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtImprint;

  @NonNull
  public final TextView txtLegalDocuments;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel; it stays null until
   * a model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The subclass calls this with views it has already found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields it may register.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, TextInputEditText etPassword,
      LayoutProgressCircleBinding includedProgressBar, Toolbar toolbar, TextView txtForgotPassword,
      TextView txtImprint, TextView txtLegalDocuments, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.etPassword = etPassword;
    this.includedProgressBar = includedProgressBar;
    this.toolbar = toolbar;
    this.txtForgotPassword = txtForgotPassword;
    this.txtImprint = txtImprint;
    this.txtLegalDocuments = txtLegalDocuments;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the new layout is added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so both inflate paths always produce a binding for
   * activity_login.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a view tree
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree already inflated from activity_login and casts the base result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
