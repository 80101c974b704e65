/*
 * Abstract typed binding for the signup_activity layout, exposing its step bar and toolbar as
 * final fields set through the protected constructor. Every static `inflate` and `bind` overload
 * ends in a ViewDataBinding helper keyed on R.layout.signup_activity. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones that take it
 * explicitly. The result is cast back to this type.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public abstract class SignupActivityBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar stepBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * `_localFieldCount` tells the base class how many observable fields to track;
   * SignupActivityBindingImpl passes 0.
   */
  protected SignupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar stepBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepBar = stepBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is true, the inflated view is added to `root`. Otherwise `root` only
    // supplies layout parameters, if it is given at all.
    return ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, null, false, component);
  }

  @NonNull
  public static SignupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the base class's static `bind` with the layout id and casts its result to this binding
    // type.
    return (SignupActivityBinding)bind(component, view, R.layout.signup_activity);
  }
}
