/*
 * Gives typed access to the views of the fragment_signup_password layout: two password fields with
 * their wrapping layouts, a title, a subtitle, a send button and an included progress bar binding.
 * Callers either inflate the layout with an inflate overload or attach to an already inflated root
 * with bind. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated forms, which do the work. The concrete subclass fills every final field
 * through the protected constructor, so the fields are set once and never change.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentSignupPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendDetail;

  @NonNull
  public final TextInputEditText etPassword1;

  @NonNull
  public final TextInputEditText etPassword2;

  /**
   * The included progress bar is held as its own binding object, not as a plain view, so its inner
   * views are reached through it.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutEtPassword1;

  @NonNull
  public final RelativeLayout layoutEtPassword2;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  protected FragmentSignupPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSendDetail, TextInputEditText etPassword1, TextInputEditText etPassword2,
      ProgressBarConstraintBinding includedProgressBar, RelativeLayout layoutEtPassword1,
      RelativeLayout layoutEtPassword2, TextView txtSubtitle, TextView txtTitle) {
    // The local field count passed up tells the base class how many observable fields it tracks,
    // and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendDetail = btnSendDetail;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.includedProgressBar = includedProgressBar;
    this.layoutEtPassword1 = layoutEtPassword1;
    this.layoutEtPassword2 = layoutEtPassword2;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentSignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component, so the views
    // are created and bound in one step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated and which binding class inflateInternal
    // returns, so the cast to this type holds.
    return ViewDataBinding.<FragmentSignupPasswordBinding>inflateInternal(inflater, R.layout.fragment_signup_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and its layout parameters are not
    // resolved against a parent, so the caller must add it to a container itself.
    return ViewDataBinding.<FragmentSignupPasswordBinding>inflateInternal(inflater, R.layout.fragment_signup_password, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_signup_password. The layout id
   * passed to bind below decides which binding class is built.
   */
  public static FragmentSignupPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast works only when the view's layout
    // matches the id passed here.
    return (FragmentSignupPasswordBinding)bind(component, view, R.layout.fragment_signup_password);
  }
}
