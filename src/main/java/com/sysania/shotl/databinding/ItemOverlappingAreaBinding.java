/*
 * Gives typed access to the views of the item_overlapping_area layout through the data binding
 * runtime, so callers never look views up by id. An instance comes from one of the static inflate
 * overloads, which build the view tree and the binding in one step, or from bind, which attaches
 * to a view already inflated from that layout. The views are fixed at construction and exposed as
 * final public fields, which callers read or change directly. No bindable variables are declared,
 * so nothing here pushes data into the views on its own.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

/**
 * Abstract, so callers hold this type while inflateInternal or bind supply the concrete instance,
 * cast to it.
 */
public abstract class ItemOverlappingAreaBinding extends ViewDataBinding {
  /**
   * This field and every view field below are set once by the constructor and cannot be
   * reassigned, being final.
   */
  @NonNull
  public final LinearLayout holderArea;

  @NonNull
  public final TextView holderAreaDescription;

  @NonNull
  public final TextView holderAreaPassengers;

  @NonNull
  public final TextView holderAreaPaymentsAllowed;

  @NonNull
  public final TextView holderAreaTitle;

  @NonNull
  public final ImageView holderImgCreditCard;

  @NonNull
  public final ImageView holderImgPassenger;

  @NonNull
  public final ImageView holderImgPayLater;

  @NonNull
  public final ImageView holderImgPayments;

  @NonNull
  public final ImageView holderImgRideNow;

  @NonNull
  public final ImageView holderImgScheduleRide;

  @NonNull
  public final ImageView holderImgWheelchair;

  @NonNull
  public final TextView holderTxtWheelchair;

  @NonNull
  public final RelativeLayout layoutCreditCard;

  @NonNull
  public final RelativeLayout layoutPassengers;

  @NonNull
  public final RelativeLayout layoutPayLater;

  @NonNull
  public final RelativeLayout layoutPayments;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutRideNow;

  @NonNull
  public final RelativeLayout layoutScheduleRide;

  @NonNull
  public final RelativeLayout layoutWheelchair;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each remaining
   * argument is stored in the field matching its parameter position, so a subclass must pass views
   * in exactly this order.
   */
  protected ItemOverlappingAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout holderArea, TextView holderAreaDescription, TextView holderAreaPassengers,
      TextView holderAreaPaymentsAllowed, TextView holderAreaTitle, ImageView holderImgCreditCard,
      ImageView holderImgPassenger, ImageView holderImgPayLater, ImageView holderImgPayments,
      ImageView holderImgRideNow, ImageView holderImgScheduleRide, ImageView holderImgWheelchair,
      TextView holderTxtWheelchair, RelativeLayout layoutCreditCard,
      RelativeLayout layoutPassengers, RelativeLayout layoutPayLater, RelativeLayout layoutPayments,
      RelativeLayout layoutPrice, RelativeLayout layoutRideNow, RelativeLayout layoutScheduleRide,
      RelativeLayout layoutWheelchair) {
    // The base constructor runs first and records the root view and binding component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.holderArea = holderArea;
    this.holderAreaDescription = holderAreaDescription;
    this.holderAreaPassengers = holderAreaPassengers;
    this.holderAreaPaymentsAllowed = holderAreaPaymentsAllowed;
    this.holderAreaTitle = holderAreaTitle;
    this.holderImgCreditCard = holderImgCreditCard;
    this.holderImgPassenger = holderImgPassenger;
    this.holderImgPayLater = holderImgPayLater;
    this.holderImgPayments = holderImgPayments;
    this.holderImgRideNow = holderImgRideNow;
    this.holderImgScheduleRide = holderImgScheduleRide;
    this.holderImgWheelchair = holderImgWheelchair;
    this.holderTxtWheelchair = holderTxtWheelchair;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutPassengers = layoutPassengers;
    this.layoutPayLater = layoutPayLater;
    this.layoutPayments = layoutPayments;
    this.layoutPrice = layoutPrice;
    this.layoutRideNow = layoutRideNow;
    this.layoutScheduleRide = layoutScheduleRide;
    this.layoutWheelchair = layoutWheelchair;
  }

  @NonNull
  public static ItemOverlappingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil, which is null unless
    // the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlappingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_overlapping_area, attaching it to root only when attachToRoot
    // is true, and returns the binding for the new tree; root may be null when attachToRoot is
    // false.
    return ViewDataBinding.<ItemOverlappingAreaBinding>inflateInternal(inflater, R.layout.item_overlapping_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOverlappingAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOverlappingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is never attached and its layout params are not
    // resolved against any container.
    return ViewDataBinding.<ItemOverlappingAreaBinding>inflateInternal(inflater, R.layout.item_overlapping_area, null, false, component);
  }

  /**
   * The view passed in must have been inflated from item_overlapping_area, because the layout id
   * given to the base bind selects how the view is mapped.
   */
  public static ItemOverlappingAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverlappingAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (ItemOverlappingAreaBinding)bind(component, view, R.layout.item_overlapping_area);
  }
}
