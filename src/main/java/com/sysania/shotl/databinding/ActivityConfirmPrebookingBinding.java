/*
 * Declares the typed view fields for the confirm-prebooking layout and the
 * ConfirmScheduleRideViewModel variable bound to it, leaving setViewModel abstract. Callers get an
 * instance from the static inflate overloads, which inflate R.layout.activity_confirm_prebooking,
 * or from bind, which wraps a view already inflated from that layout. The non-deprecated overloads
 * pass the default component from DataBindingUtil to the deprecated ones, which take the component
 * explicitly. The protected constructor only stores the views it receives, so a concrete subclass
 * decides where each one comes from.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.shotl.R;
import com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideViewModel;

public abstract class ActivityConfirmPrebookingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityConfirmPrebooking;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView checkboxCreditCard;

  @NonNull
  public final ImageView checkboxPayOnBoard;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBookingsNotAvailability;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView imgPassenger;

  @NonNull
  public final ImageView imgWheelchair;

  /**
   * Holds the binding of an included progress layout rather than a view. Its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutChooseHowToPay;

  @NonNull
  public final RelativeLayout layoutPayByCreditCard;

  @NonNull
  public final RelativeLayout layoutPayOnBoard;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout linearDropoff;

  @NonNull
  public final LinearLayout linearPickup;

  @NonNull
  public final LinearLayout linearSummary;

  @NonNull
  public final ImageView pinDropoff;

  @NonNull
  public final ImageView pinPickup;

  @NonNull
  public final RelativeLayout relativeBookingsNotAvailability;

  @NonNull
  public final RelativeLayout relativePassengers;

  @NonNull
  public final RelativeLayout relativePrice;

  @NonNull
  public final RelativeLayout relativeWheelchair;

  @NonNull
  public final RecyclerView rvFareTypes;

  @NonNull
  public final RecyclerView rvNewsPrebookings;

  @NonNull
  public final View separatorAddrPassengers;

  @NonNull
  public final View separatorPrebookingsPrice;

  @NonNull
  public final View separatorSummaryPrebookings;

  @NonNull
  public final View separatorToolbarBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBookingsNoAvailability;

  @NonNull
  public final TextView txtCreditCard;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtPassengers;

  @NonNull
  public final TextView txtPayOnBoard;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWheelchair;

  @NonNull
  public final WebView webView;

  @Bindable
  protected ConfirmScheduleRideViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   * Every view argument is stored exactly as given, in the order listed.
   */
  protected ActivityConfirmPrebookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityConfirmPrebooking, Button btnConfirm,
      ImageView checkboxCreditCard, ImageView checkboxPayOnBoard, ImageView imgArrow,
      ImageView imgBookingsNotAvailability, ImageView imgCar, ImageView imgCreditCard,
      ImageView imgPassenger, ImageView imgWheelchair, LayoutProgressCircleBinding includedProgressBar,
      RelativeLayout layoutChooseHowToPay, RelativeLayout layoutPayByCreditCard,
      RelativeLayout layoutPayOnBoard, RelativeLayout layoutTotalPrice, LinearLayout linearDropoff,
      LinearLayout linearPickup, LinearLayout linearSummary, ImageView pinDropoff,
      ImageView pinPickup, RelativeLayout relativeBookingsNotAvailability,
      RelativeLayout relativePassengers, RelativeLayout relativePrice,
      RelativeLayout relativeWheelchair, RecyclerView rvFareTypes, RecyclerView rvNewsPrebookings,
      View separatorAddrPassengers, View separatorPrebookingsPrice,
      View separatorSummaryPrebookings, View separatorToolbarBox, Toolbar toolbar,
      TextView txtBookingsNoAvailability, TextView txtCreditCard, TextView txtDropoff,
      TextView txtPassengers, TextView txtPayOnBoard, TextView txtPayment, TextView txtPickup,
      TextView txtPrice, TextView txtWheelchair, WebView webView) {
    // The super call must come first. The field assignments after it only copy references.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityConfirmPrebooking = activityConfirmPrebooking;
    this.btnConfirm = btnConfirm;
    this.checkboxCreditCard = checkboxCreditCard;
    this.checkboxPayOnBoard = checkboxPayOnBoard;
    this.imgArrow = imgArrow;
    this.imgBookingsNotAvailability = imgBookingsNotAvailability;
    this.imgCar = imgCar;
    this.imgCreditCard = imgCreditCard;
    this.imgPassenger = imgPassenger;
    this.imgWheelchair = imgWheelchair;
    this.includedProgressBar = includedProgressBar;
    this.layoutChooseHowToPay = layoutChooseHowToPay;
    this.layoutPayByCreditCard = layoutPayByCreditCard;
    this.layoutPayOnBoard = layoutPayOnBoard;
    this.layoutTotalPrice = layoutTotalPrice;
    this.linearDropoff = linearDropoff;
    this.linearPickup = linearPickup;
    this.linearSummary = linearSummary;
    this.pinDropoff = pinDropoff;
    this.pinPickup = pinPickup;
    this.relativeBookingsNotAvailability = relativeBookingsNotAvailability;
    this.relativePassengers = relativePassengers;
    this.relativePrice = relativePrice;
    this.relativeWheelchair = relativeWheelchair;
    this.rvFareTypes = rvFareTypes;
    this.rvNewsPrebookings = rvNewsPrebookings;
    this.separatorAddrPassengers = separatorAddrPassengers;
    this.separatorPrebookingsPrice = separatorPrebookingsPrice;
    this.separatorSummaryPrebookings = separatorSummaryPrebookings;
    this.separatorToolbarBox = separatorToolbarBox;
    this.toolbar = toolbar;
    this.txtBookingsNoAvailability = txtBookingsNoAvailability;
    this.txtCreditCard = txtCreditCard;
    this.txtDropoff = txtDropoff;
    this.txtPassengers = txtPassengers;
    this.txtPayOnBoard = txtPayOnBoard;
    this.txtPayment = txtPayment;
    this.txtPickup = txtPickup;
    this.txtPrice = txtPrice;
    this.txtWheelchair = txtWheelchair;
    this.webView = webView;
  }

  /**
   * Inflates with the default component, optionally into root. With attachToRoot false, the result
   * is not added to root, but root still supplies the layout parameters.
   */
  public static ActivityConfirmPrebookingBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and is marked deprecated. Callers should use the overloads without
   * a component, which fill it in from DataBindingUtil.
   */
  @Deprecated
  public static ActivityConfirmPrebookingBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmPrebookingBinding>inflateInternal(inflater, R.layout.activity_confirm_prebooking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static ActivityConfirmPrebookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmPrebookingBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false to inflateInternal, so no parent layout parameters are applied to the
    // inflated root.
    return ViewDataBinding.<ActivityConfirmPrebookingBinding>inflateInternal(inflater, R.layout.activity_confirm_prebooking, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_confirm_prebooking, using the default
   * component.
   */
  public static ActivityConfirmPrebookingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmPrebookingBinding bind(View view, @Nullable Object component) {
    // The result of the ViewDataBinding bind call is cast to this type, with the layout id telling
    // it which binding to create.
    return (ActivityConfirmPrebookingBinding)bind(component, view, R.layout.activity_confirm_prebooking);
  }

  /**
   * Left abstract, so each concrete binding decides how a new model is stored and when the views
   * are refreshed.
   */
  public abstract void setViewModel(@Nullable ConfirmScheduleRideViewModel viewModel);

  /**
   * Returns the last stored model, or null if none has been stored.
   */
  @Nullable
  public ConfirmScheduleRideViewModel getViewModel() {
    return mViewModel;
  }
}
