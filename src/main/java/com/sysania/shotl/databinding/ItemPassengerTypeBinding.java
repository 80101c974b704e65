/*
 * Data binding for the item_passenger_type layout, holding two image views and two text views. It
 * declares no bindable variables, so it only supplies typed view references, each set once through
 * the protected constructor. Instances come from the inflate overloads or from bind on a view
 * inflated from item_passenger_type.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public abstract class ItemPassengerTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMinusPassengers;

  @NonNull
  public final ImageView imgPlusPassengers;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPassengerFareType;

  /**
   * The parameter order is minus image, plus image, count, then fare type, and each view is stored
   * in the field of the same position, so a subclass must pass its views in that order.
   */
  protected ItemPassengerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgMinusPassengers, ImageView imgPlusPassengers, TextView txtCount,
      TextView txtPassengerFareType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMinusPassengers = imgMinusPassengers;
    this.imgPlusPassengers = imgPlusPassengers;
    this.txtCount = txtCount;
    this.txtPassengerFareType = txtPassengerFareType;
  }

  @NonNull
  public static ItemPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_passenger_type, attaching it to root only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemPassengerTypeBinding>inflateInternal(inflater, R.layout.item_passenger_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPassengerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPassengerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached.
    return ViewDataBinding.<ItemPassengerTypeBinding>inflateInternal(inflater, R.layout.item_passenger_type, null, false, component);
  }

  public static ItemPassengerTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPassengerTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_passenger_type; the cast narrows the base result to this type.
    return (ItemPassengerTypeBinding)bind(component, view, R.layout.item_passenger_type);
  }
}
