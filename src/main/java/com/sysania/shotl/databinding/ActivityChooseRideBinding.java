/*
 * Holds typed references to every view in the choose-ride layout, plus one bindable
 * ChooseRideViewModel, on top of ViewDataBinding. A concrete subclass gathers the views and hands
 * them to the protected constructor, and it also implements setViewModel; this class only stores
 * the references and returns the model. Every static factory passes R.layout.activity_choose_ride
 * to ViewDataBinding.inflateInternal or bind, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Three fields hold nested bindings of included layouts
 * instead of plain views, so their children are reached one level deeper.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel;

public abstract class ActivityChooseRideBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final RelativeLayout activityChooseRide;

  @NonNull
  public final Button btnChoosePackages;

  @NonNull
  public final Button btnChoosePassengers;

  @NonNull
  public final Button btnOneWay;

  @NonNull
  public final Button btnRideNow;

  @NonNull
  public final Button btnRoundTrip;

  @NonNull
  public final Button btnScheduleRide;

  /**
   * Declared as an ImageView, not a Button, so Button-specific methods are not available on it.
   */
  @NonNull
  public final ImageView btnWheelchair;

  @NonNull
  public final ImageView carImgBtn;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgChoosePackages;

  @NonNull
  public final ImageView imgChoosePassengers;

  @NonNull
  public final ImageView imgMinusPassengers;

  @NonNull
  public final ImageView imgPinDropoff;

  @NonNull
  public final ImageView imgPinPickup;

  @NonNull
  public final ImageView imgPlusPassengers;

  @NonNull
  public final ImageView imgWheelchair;

  /**
   * A nested binding of an included layout; its own fields give its children.
   */
  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  /**
   * Also a nested binding, so the progress circle's views are reached through its fields.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RelativeLayout layoutBtnChoosePackages;

  @NonNull
  public final RelativeLayout layoutBtnChoosePassengers;

  @NonNull
  public final RelativeLayout layoutBtnScheduleRide;

  @NonNull
  public final RelativeLayout layoutChoosePassengersPackage;

  @NonNull
  public final LinearLayout layoutInformationBox;

  @NonNull
  public final RelativeLayout layoutOneWayRoundTrip;

  @NonNull
  public final LinearLayout layoutPackagesSelected;

  /**
   * The third nested binding; unlike the other two it is declared between plain layout fields,
   * following the constructor's parameter order.
   */
  @NonNull
  public final LayoutPassengerFareTypesBinding layoutPassengerFareTypes;

  @NonNull
  public final LinearLayout layoutPassengersSelected;

  @NonNull
  public final RelativeLayout layoutWheelchair;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as plain View, so only generic View methods apply.
   */
  @NonNull
  public final View separatorAddrPassengers;

  @NonNull
  public final View separatorPassengersWheelchair;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtEndPoint;

  @NonNull
  public final TextView txtMsgInfo;

  @NonNull
  public final TextView txtNPackages;

  @NonNull
  public final TextView txtNPassengers;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtStartPoint;

  @NonNull
  public final TextView txtWheelchair;

  @Bindable
  protected ChooseRideViewModel mViewModel;

  /**
   * Parameters must arrive in exactly this order, because the subclass passes views positionally
   * and a swap between two same-typed views would still compile but bind the wrong view.
   */
  protected ActivityChooseRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityChooseRide, Button btnChoosePackages, Button btnChoosePassengers,
      Button btnOneWay, Button btnRideNow, Button btnRoundTrip, Button btnScheduleRide,
      ImageView btnWheelchair, ImageView carImgBtn, ImageView imgArrow,
      ImageView imgChoosePackages, ImageView imgChoosePassengers, ImageView imgMinusPassengers,
      ImageView imgPinDropoff, ImageView imgPinPickup, ImageView imgPlusPassengers,
      ImageView imgWheelchair, AlertMessageConnectivityBinding includedLayoutConnectivity,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout layoutAlertNoConnectivity,
      RelativeLayout layoutBtnChoosePackages, RelativeLayout layoutBtnChoosePassengers,
      RelativeLayout layoutBtnScheduleRide, RelativeLayout layoutChoosePassengersPackage,
      LinearLayout layoutInformationBox, RelativeLayout layoutOneWayRoundTrip,
      LinearLayout layoutPackagesSelected, LayoutPassengerFareTypesBinding layoutPassengerFareTypes,
      LinearLayout layoutPassengersSelected, RelativeLayout layoutWheelchair, ScrollView scrollView,
      View separatorAddrPassengers, View separatorPassengersWheelchair, Toolbar toolbar,
      TextView txtDropoff, TextView txtEndPoint, TextView txtMsgInfo, TextView txtNPackages,
      TextView txtNPassengers, TextView txtPickup, TextView txtStartPoint, TextView txtWheelchair) {
    // _localFieldCount tells the superclass how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChooseRide = activityChooseRide;
    this.btnChoosePackages = btnChoosePackages;
    this.btnChoosePassengers = btnChoosePassengers;
    this.btnOneWay = btnOneWay;
    this.btnRideNow = btnRideNow;
    this.btnRoundTrip = btnRoundTrip;
    this.btnScheduleRide = btnScheduleRide;
    this.btnWheelchair = btnWheelchair;
    this.carImgBtn = carImgBtn;
    this.imgArrow = imgArrow;
    this.imgChoosePackages = imgChoosePackages;
    this.imgChoosePassengers = imgChoosePassengers;
    this.imgMinusPassengers = imgMinusPassengers;
    this.imgPinDropoff = imgPinDropoff;
    this.imgPinPickup = imgPinPickup;
    this.imgPlusPassengers = imgPlusPassengers;
    this.imgWheelchair = imgWheelchair;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutBtnChoosePackages = layoutBtnChoosePackages;
    this.layoutBtnChoosePassengers = layoutBtnChoosePassengers;
    this.layoutBtnScheduleRide = layoutBtnScheduleRide;
    this.layoutChoosePassengersPackage = layoutChoosePassengersPackage;
    this.layoutInformationBox = layoutInformationBox;
    this.layoutOneWayRoundTrip = layoutOneWayRoundTrip;
    this.layoutPackagesSelected = layoutPackagesSelected;
    this.layoutPassengerFareTypes = layoutPassengerFareTypes;
    this.layoutPassengersSelected = layoutPassengersSelected;
    this.layoutWheelchair = layoutWheelchair;
    this.scrollView = scrollView;
    this.separatorAddrPassengers = separatorAddrPassengers;
    this.separatorPassengersWheelchair = separatorPassengersWheelchair;
    this.toolbar = toolbar;
    this.txtDropoff = txtDropoff;
    this.txtEndPoint = txtEndPoint;
    this.txtMsgInfo = txtMsgInfo;
    this.txtNPackages = txtNPackages;
    this.txtNPassengers = txtNPassengers;
    this.txtPickup = txtPickup;
    this.txtStartPoint = txtStartPoint;
    this.txtWheelchair = txtWheelchair;
  }

  /**
   * Implemented by the subclass, which stores the model in mViewModel; null is allowed and clears
   * it.
   */
  public abstract void setViewModel(@Nullable ChooseRideViewModel viewModel);

  @Nullable
  public ChooseRideViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so callers get this binding without a cast.
    return ViewDataBinding.<ActivityChooseRideBinding>inflateInternal(inflater, R.layout.activity_choose_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument form, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no container layout params are applied to the inflated root.
    return ViewDataBinding.<ActivityChooseRideBinding>inflateInternal(inflater, R.layout.activity_choose_ride, null, false, component);
  }

  public static ActivityChooseRideBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_choose_ride; the layout id is passed so
    // the superclass can check that.
    return (ActivityChooseRideBinding)bind(component, view, R.layout.activity_choose_ride);
  }
}
