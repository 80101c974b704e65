/*
 * Declares typed fields for the change-password layout on top of ViewDataBinding and leaves
 * rebinding work to a concrete subclass. That subclass gathers the views and hands them to the
 * protected constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_change_password. The overloads without a component argument fill
 * it in with DataBindingUtil.getDefaultComponent(). No bindable variable is declared here, so
 * callers get views only.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityChangePassword;

  @NonNull
  public final ImageView imgPadlock;

  @NonNull
  public final TextInputEditText newPassword1;

  @NonNull
  public final TextInputEditText newPassword2;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount goes straight to the superclass; the view arguments must come in this order,
   * which the subclass takes from its bindings array by index.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityChangePassword, ImageView imgPadlock,
      TextInputEditText newPassword1, TextInputEditText newPassword2,
      TextInputEditText password, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChangePassword = activityChangePassword;
    this.imgPadlock = imgPadlock;
    this.newPassword1 = newPassword1;
    this.newPassword2 = newPassword2;
    this.password = password;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping attachToRoot and
    // root as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so callers get this binding without a cast.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, but with no parent and no attach.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_change_password; the layout id is
    // passed so the superclass can check that.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
