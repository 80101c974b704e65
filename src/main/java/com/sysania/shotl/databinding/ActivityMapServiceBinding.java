/*
 * Declares the typed view handle for the activity_map_service layout and a slot for its
 * MapServiceViewModel. All inflate and bind overloads target R.layout.activity_map_service and
 * supply the default binding component when the caller gives none. The library then creates the
 * concrete subclass, which passes the eleven view and include handles to the protected
 * constructor. The subclass's setViewModel is what schedules observation, so a model must be set
 * through it rather than through the field.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sysania.shotl.R;
import com.sysania.shotl.features.mapservice.ui.MapServiceViewModel;

/**
 * Data binding for the main map with its drawer (the root, drawerLayout). The ride-in-progress
 * banner follows the view model's rideInProgressVisible once a lifecycle owner is set.
 */
public abstract class ActivityMapServiceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fbtnCenterCamera;

  @NonNull
  public final ImageView imgCenterPin;

  /**
   * Nested bindings for the pickup box and progress circle includes, built from the views the
   * subclass finds by id.
   */
  @NonNull
  public final LayoutPickupBoxBinding includedPickupBox;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  /**
   * Typed as FrameLayout; this binding only holds the container.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The only view whose state the subclass drives, showing or hiding it from the view model's
   * flow.
   */
  @NonNull
  public final TextView txtRideInProgress;

  @NonNull
  public final TextView versionName;

  /**
   * Written by the subclass's setViewModel, which also schedules a rebind; null until then.
   */
  @Bindable
  protected MapServiceViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount, leaving room for its one observed StateFlow.
   */
  protected ActivityMapServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, DrawerLayout drawerLayout, FloatingActionButton fbtnCenterCamera,
      ImageView imgCenterPin, LayoutPickupBoxBinding includedPickupBox,
      LayoutProgressCircleBinding includedProgressBar, FrameLayout map, RecyclerView rvMenu,
      Toolbar toolbar, TextView txtRideInProgress, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.fbtnCenterCamera = fbtnCenterCamera;
    this.imgCenterPin = imgCenterPin;
    this.includedPickupBox = includedPickupBox;
    this.includedProgressBar = includedProgressBar;
    this.map = map;
    this.rvMenu = rvMenu;
    this.toolbar = toolbar;
    this.txtRideInProgress = txtRideInProgress;
    this.versionName = versionName;
  }

  public abstract void setViewModel(@Nullable MapServiceViewModel viewModel);

  @Nullable
  public MapServiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component and attaches to root when attachToRoot is true.
   */
  @NonNull
  public static ActivityMapServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so every inflate path yields a binding for activity_map_service.
   */
  @NonNull
  @Deprecated
  public static ActivityMapServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapServiceBinding>inflateInternal(inflater, R.layout.activity_map_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching; the caller adds getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ActivityMapServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMapServiceBinding>inflateInternal(inflater, R.layout.activity_map_service, null, false, component);
  }

  @NonNull
  public static ActivityMapServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated activity_map_service tree and casts the base result to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityMapServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMapServiceBinding)bind(component, view, R.layout.activity_map_service);
  }
}
