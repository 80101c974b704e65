/*
 * Data binding for the item_passenger_fare_type layout, holding its two text views and one
 * bindable PassengerFareTypeCount variable. The subclass implements setPassenger: it stores the
 * value in mPassenger and schedules the binding pass that applies it to the views. getPassenger
 * only reads that stored field. Instances come from the static inflate overloads or from bind on a
 * view inflated from this layout.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.domain.entities.PassengerFareTypeCount;
import com.sysania.shotl.R;

public abstract class ItemPassengerFareTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPassengerFareType;

  @Bindable
  protected PassengerFareTypeCount mPassenger;

  protected ItemPassengerFareTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCount, TextView txtPassengerFareType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCount = txtCount;
    this.txtPassengerFareType = txtPassengerFareType;
  }

  /**
   * Returns the last value passed to setPassenger, or null before any call.
   */
  @Nullable
  public PassengerFareTypeCount getPassenger() {
    return mPassenger;
  }

  /**
   * Implementations store the value in mPassenger and request a rebind, so the views update at the
   * next binding pass rather than immediately.
   */
  public abstract void setPassenger(@Nullable PassengerFareTypeCount passenger);

  @NonNull
  public static ItemPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_passenger_fare_type, attaching it to root only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemPassengerFareTypeBinding>inflateInternal(inflater, R.layout.item_passenger_fare_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached.
    return ViewDataBinding.<ItemPassengerFareTypeBinding>inflateInternal(inflater, R.layout.item_passenger_fare_type, null, false, component);
  }

  public static ItemPassengerFareTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassengerFareTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ItemPassengerFareTypeBinding)bind(component, view, R.layout.item_passenger_fare_type);
  }
}
