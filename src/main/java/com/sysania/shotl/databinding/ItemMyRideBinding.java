/*
 * Declares the ride card's views and its two bindable variables, and offers static factories that
 * either inflate item_my_ride or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, which returns the concrete
 * subclass. The constructor only stores the views it is given. The setters are abstract, so the
 * subclass decides what a change to the ride or to the base view model marks for rebinding, while
 * the getters here read the protected fields that those setters write.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.domain.entities.Ride;
import com.sysania.shotl.R;
import com.sysania.shotl.common.ui.BaseViewModel;

/**
 * Data binding for one ride card of the current and history lists; the root LinearLayout is
 * the holder field. The area name and the two addresses come from the ride variable; the
 * holder sets every other view itself.
 */
public abstract class ItemMyRideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPinDropoff;

  @NonNull
  public final ImageView imgRepeatRide;

  @NonNull
  public final ImageView imgRideType;

  @NonNull
  public final LinearLayout layoutExpectedPickupTime;

  @NonNull
  public final LinearLayout layoutPaymentError;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRepeatRide;

  @NonNull
  public final LinearLayout layoutTimeDuration;

  @NonNull
  public final LinearLayout layoutWheelchair;

  @NonNull
  public final View separatorPaymentError;

  @NonNull
  public final TextView txtAreaName;

  @NonNull
  public final TextView txtCancelled;

  @NonNull
  public final TextView txtChangePaymentMethod;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationMin;

  @NonNull
  public final TextView txtExpectedPickupTime;

  @NonNull
  public final TextView txtPassengers;

  @NonNull
  public final TextView txtPaymentError;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPriceAmountCurrency;

  @NonNull
  public final TextView txtRequireAuthentication;

  @NonNull
  public final TextView txtTimeHour;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtViewBreakDown;

  @Bindable
  protected BaseViewModel mBaseViewModel;

  /**
   * The subclass reads this field when it rebinds the area name and both addresses. Null is
   * allowed and leaves those three texts cleared.
   */
  @Bindable
  protected Ride mRide;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the subclass
   * passes 0. Each view is stored as it arrives, so the parameter order must match the order in
   * which the subclass casts its mapped slots.
   */
  protected ItemMyRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout holder, ImageView imgCreditCard, ImageView imgDelete, ImageView imgPinDropoff,
      ImageView imgRepeatRide, ImageView imgRideType, LinearLayout layoutExpectedPickupTime,
      LinearLayout layoutPaymentError, LinearLayout layoutPrice, LinearLayout layoutRepeatRide,
      LinearLayout layoutTimeDuration, LinearLayout layoutWheelchair, View separatorPaymentError,
      TextView txtAreaName, TextView txtCancelled, TextView txtChangePaymentMethod,
      TextView txtCode, TextView txtDay, TextView txtDropoff, TextView txtDuration,
      TextView txtDurationMin, TextView txtExpectedPickupTime, TextView txtPassengers,
      TextView txtPaymentError, TextView txtPickup, TextView txtPriceAmountCurrency,
      TextView txtRequireAuthentication, TextView txtTimeHour, TextView txtTotalPrice,
      TextView txtViewBreakDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holder = holder;
    this.imgCreditCard = imgCreditCard;
    this.imgDelete = imgDelete;
    this.imgPinDropoff = imgPinDropoff;
    this.imgRepeatRide = imgRepeatRide;
    this.imgRideType = imgRideType;
    this.layoutExpectedPickupTime = layoutExpectedPickupTime;
    this.layoutPaymentError = layoutPaymentError;
    this.layoutPrice = layoutPrice;
    this.layoutRepeatRide = layoutRepeatRide;
    this.layoutTimeDuration = layoutTimeDuration;
    this.layoutWheelchair = layoutWheelchair;
    this.separatorPaymentError = separatorPaymentError;
    this.txtAreaName = txtAreaName;
    this.txtCancelled = txtCancelled;
    this.txtChangePaymentMethod = txtChangePaymentMethod;
    this.txtCode = txtCode;
    this.txtDay = txtDay;
    this.txtDropoff = txtDropoff;
    this.txtDuration = txtDuration;
    this.txtDurationMin = txtDurationMin;
    this.txtExpectedPickupTime = txtExpectedPickupTime;
    this.txtPassengers = txtPassengers;
    this.txtPaymentError = txtPaymentError;
    this.txtPickup = txtPickup;
    this.txtPriceAmountCurrency = txtPriceAmountCurrency;
    this.txtRequireAuthentication = txtRequireAuthentication;
    this.txtTimeHour = txtTimeHour;
    this.txtTotalPrice = txtTotalPrice;
    this.txtViewBreakDown = txtViewBreakDown;
  }

  /**
   * Abstract so that the subclass alone decides whether setting this variable schedules a rebind.
   */
  public abstract void setBaseViewModel(@Nullable BaseViewModel baseViewModel);

  @Nullable
  public BaseViewModel getBaseViewModel() {
    return mBaseViewModel;
  }

  /**
   * Abstract so that the subclass can mark the ride's dirty bit and request the rebind of the ride
   * texts.
   */
  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  /**
   * Uses whatever default component DataBindingUtil holds. When attachToRoot is true, the inflated
   * card is added to root.
   */
  @NonNull
  public static ItemMyRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding, which picks the subclass registered for
   * R.layout.item_my_ride.
   */
  @NonNull
  @Deprecated
  public static ItemMyRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyRideBinding>inflateInternal(inflater, R.layout.item_my_ride, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the inflater does not apply the root's layout_ attributes until
   * the card is added somewhere.
   */
  @NonNull
  public static ItemMyRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyRideBinding>inflateInternal(inflater, R.layout.item_my_ride, null, false, component);
  }

  /**
   * For a view that was inflated from item_my_ride by other means, such as a list adapter's own
   * inflate call.
   */
  @NonNull
  public static ItemMyRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyRideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyRideBinding)bind(component, view, R.layout.item_my_ride);
  }
}
