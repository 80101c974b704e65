/*
 * Declares typed fields for the views of the activity_requested_ride layout and a bindable slot
 * for a RequestedRideViewModel. A concrete subclass fills the fields through the protected
 * constructor and implements setViewModel. The static inflate and bind methods build that subclass
 * through ViewDataBinding, keyed by R.layout.activity_requested_ride. The overloads without a
 * component argument pass DataBindingUtil's default component to the overloads that take one.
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

import com.sysania.shotl.R;
import com.sysania.shotl.features.requestedride.ui.RequestedRideViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityRequestedRideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityRequestedRide;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView carShotl;

  @NonNull
  public final ImageView checkboxCreditCard;

  @NonNull
  public final ImageView checkboxPayOnBoard;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCreditCard;

  /**
   * Marked nullable unlike the other view fields: the implementation passes null here when the
   * included progress layout was not found in the inflated tree.
   */
  @Nullable
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutChooseHowToPay;

  @NonNull
  public final RelativeLayout layoutPayByCreditCard;

  @NonNull
  public final RelativeLayout layoutPayOnBoard;

  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutTotalPrice;

  @NonNull
  public final ImageView personDropoff;

  @NonNull
  public final ImageView personPickup;

  /**
   * The three separators are typed as plain View, so callers can rely only on View methods for
   * them.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCreditCard;

  @NonNull
  public final TextView txtPayOnBoard;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTimeOfShotl;

  @NonNull
  public final TextView txtTimeToDropoff;

  @NonNull
  public final TextView txtTimeToPickup;

  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setViewModel and read by its executeBindings each time the bind
   * runs. It is null until setViewModel is called, and getViewModel returns it as-is.
   */
  @Bindable
  protected RequestedRideViewModel mViewModel;

  /**
   * Each argument is stored unchanged into the field of the same name. The subclass must pass the
   * views in exactly this parameter order, since many neighbouring parameters share a type and a
   * swap would still compile. _localFieldCount goes to ViewDataBinding as the number of
   * observables the binding tracks.
   */
  protected ActivityRequestedRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityRequestedRide, AppBarLayout appbar, Button btnConfirm,
      ImageView carShotl, ImageView checkboxCreditCard, ImageView checkboxPayOnBoard,
      ImageView imgCar, ImageView imgCreditCard, LayoutProgressCircleBinding includedProgressBar,
      RelativeLayout layoutChooseHowToPay, RelativeLayout layoutPayByCreditCard,
      RelativeLayout layoutPayOnBoard, RelativeLayout layoutPrice, RelativeLayout layoutTotalPrice,
       ImageView personDropoff,
       ImageView personPickup,  View separator1,  View separator2,
       View separator3,  Toolbar toolbar,  TextView txtCreditCard,  TextView txtPayOnBoard,  TextView txtPayment,  TextView txtPrice,  TextView txtTimeOfShotl,
       TextView txtTimeToDropoff,  TextView txtTimeToPickup,  WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRequestedRide = activityRequestedRide;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.carShotl = carShotl;
    this.checkboxCreditCard = checkboxCreditCard;
    this.checkboxPayOnBoard = checkboxPayOnBoard;
    this.imgCar = imgCar;
    this.imgCreditCard = imgCreditCard;
    this.includedProgressBar = includedProgressBar;
    this.layoutChooseHowToPay = layoutChooseHowToPay;
    this.layoutPayByCreditCard = layoutPayByCreditCard;
    this.layoutPayOnBoard = layoutPayOnBoard;
    this.layoutPrice = layoutPrice;
    this.layoutTotalPrice = layoutTotalPrice;
    this.personDropoff = personDropoff;
    this.personPickup = personPickup;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.toolbar = toolbar;
    this.txtCreditCard = txtCreditCard;
    this.txtPayOnBoard = txtPayOnBoard;
    this.txtPayment = txtPayment;
    this.txtPrice = txtPrice;
    this.txtTimeOfShotl = txtTimeOfShotl;
    this.txtTimeToDropoff = txtTimeToDropoff;
    this.txtTimeToPickup = txtTimeToPickup;
    this.webView = webView;
  }

  /**
   * The subclass stores the model in mViewModel and marks the binding dirty, so the views reflect
   * the new model on the next bind.
   */
  public abstract void setViewModel(@Nullable RequestedRideViewModel viewModel);

  @Nullable
  public RequestedRideViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRequestedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_requested_ride through ViewDataBinding.inflateInternal and
    // returns the binding created for that layout with the given component.
    return ViewDataBinding.<ActivityRequestedRideBinding>inflateInternal(inflater, R.layout.activity_requested_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestedRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view's layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRequestedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestedRideBinding>inflateInternal(inflater, R.layout.activity_requested_ride, null, false, component);
  }

  /**
   * Attaches a binding to a view that is already inflated, using the default component.
   */
  public static ActivityRequestedRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestedRideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so that ViewDataBinding builds the binding for this layout. The cast
    // assumes the view came from activity_requested_ride.
    return (ActivityRequestedRideBinding)bind(component, view, R.layout.activity_requested_ride);
  }
}
