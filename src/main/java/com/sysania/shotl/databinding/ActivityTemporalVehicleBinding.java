/*
 * Declares the typed view fields and a viewModel variable for the temporal-vehicle layout, on top
 * of ViewDataBinding. Subclasses receive the bound views in the constructor and supply
 * setViewModel. The static methods either inflate the layout or bind an existing view. Each
 * overload without a component argument falls back to DataBindingUtil's default component.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.temporalvehicle.ui.TemporalVehicleViewModel;

public abstract class ActivityTemporalVehicleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityBookedRide;

  @NonNull
  public final ImageView car;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessage2;

  @Bindable
  protected TemporalVehicleViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The five views are stored as given, so the
   * caller decides which view fills each field.
   */
  protected ActivityTemporalVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityBookedRide, ImageView car, ImageView tick, TextView txtMessage,
      TextView txtMessage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBookedRide = activityBookedRide;
    this.car = car;
    this.tick = tick;
    this.txtMessage = txtMessage;
    this.txtMessage2 = txtMessage2;
  }

  public abstract void setViewModel(@Nullable TemporalVehicleViewModel viewModel);

  @Nullable
  public TemporalVehicleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTemporalVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemporalVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id into root and returns the binding the library builds
    // for it, typed by the type argument.
    return ViewDataBinding.<ActivityTemporalVehicleBinding>inflateInternal(inflater, R.layout.activity_temporal_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemporalVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemporalVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTemporalVehicleBinding>inflateInternal(inflater, R.layout.activity_temporal_vehicle, null, false, component);
  }

  public static ActivityTemporalVehicleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemporalVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_temporal_vehicle; bind returns whatever
    // binding the library maps to that layout id.
    return (ActivityTemporalVehicleBinding)bind(component, view, R.layout.activity_temporal_vehicle);
  }
}
