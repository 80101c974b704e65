/*
 * Declares the typed view fields for the fragment_location_signup layout: a locate button, an
 * animation image, the included progress-bar binding, the map container, the map and a title.
 * Every inflate and bind overload funnels into ViewDataBinding, through inflateInternal or bind,
 * with the layout's ID. ViewDataBinding then creates the concrete subclass, which fills these
 * fields from the views it maps. No bindable variable is declared, so callers use it only to reach
 * views.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.google.android.gms.maps.MapView;

public abstract class FragmentLocationSignupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLocate;

  @NonNull
  public final AppCompatImageView imgAnimation;

  /**
   * Holds the binding of the included progress-bar layout rather than a plain view, so its own
   * child views are reached through it.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final MapView map;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * _localFieldCount is the number of observer slots the base class reserves for observable values
   * the subclass watches.
   */
  protected FragmentLocationSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLocate, AppCompatImageView imgAnimation,
      ProgressBarConstraintBinding includedProgressBar, FrameLayout layoutMap, MapView map,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocate = btnLocate;
    this.imgAnimation = imgAnimation;
    this.includedProgressBar = includedProgressBar;
    this.layoutMap = layoutMap;
    this.map = map;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentLocationSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent(), so callers do
    // not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true. It then returns the binding that matches this layout ID.
    return ViewDataBinding.<FragmentLocationSignupBinding>inflateInternal(inflater, R.layout.fragment_location_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view, which the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentLocationSignupBinding>inflateInternal(inflater, R.layout.fragment_location_signup, null, false, component);
  }

  @NonNull
  public static FragmentLocationSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding that belongs to the layout ID. The cast assumes that
    // binding is this type.
    return (FragmentLocationSignupBinding)bind(component, view, R.layout.fragment_location_signup);
  }
}
