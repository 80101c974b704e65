/*
 * Declares the signup-details fragment's data binding: one FrameLayout field and a SignupViewModel
 * variable. Subclasses receive the frame in the constructor and implement setViewModel, and
 * getViewModel returns the stored value. The static inflate overloads inflate
 * fragment_details_signup through ViewDataBinding, and bind maps an existing view. Each falls back
 * to DataBindingUtil's default component when none is passed.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;

public abstract class FragmentDetailsSignupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNavDetails;

  @Bindable
  protected SignupViewModel mViewModel;

  protected FragmentDetailsSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frNavDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNavDetails = frNavDetails;
  }

  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDetailsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsSignupBinding>inflateInternal(inflater, R.layout.fragment_details_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and nothing is attached; the caller places the returned view itself.
    return ViewDataBinding.<FragmentDetailsSignupBinding>inflateInternal(inflater, R.layout.fragment_details_signup, null, false, component);
  }

  public static FragmentDetailsSignupBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDetailsSignupBinding)bind(component, view, R.layout.fragment_details_signup);
  }
}
