/*
 * Declares the binding for the activity_confirmed_ride layout. It holds final fields for the
 * buttons, toolbar, info panels and text views, two nullable bindings for included layouts, and a
 * bindable ConfirmedRideViewModel that a subclass stores through setViewModel. The static inflate
 * and bind factories delegate to ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default one. The concrete binding for the layout then fills every field
 * through the protected constructor.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityConfirmedRideBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityConfirmedRide;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInfoRoute;

  @NonNull
  public final FloatingActionButton fbtnCenterCamera;

  /**
   * Null when the layout has no view for this include, so callers check before use; the same holds
   * for includedProgressBar.
   */
  @Nullable
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  @Nullable
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final LinearLayout layoutInfoDriver;

  @NonNull
  public final RelativeLayout layoutInfoOverMap;

  @NonNull
  public final RelativeLayout layoutInfoPaymentStatus;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtCarModel;

  @NonNull
  public final TextView txtChangePaymentMethod;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDriverName;

  @NonNull
  public final TextView txtInfoPaymentStatus;

  @NonNull
  public final TextView txtRequireAuthentication;

  /**
   * Written by the subclass in setViewModel; getViewModel returns whatever was last set, which may
   * be null.
   */
  @Bindable
  protected ConfirmedRideViewModel mViewModel;

  /**
   * Receives views that the subclass has already found and cast. _localFieldCount is the number of
   * observed fields that ViewDataBinding tracks for change callbacks.
   */
  protected ActivityConfirmedRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityConfirmedRide, AppBarLayout appbar, Button btnCancel,
      Button btnInfoRoute, FloatingActionButton fbtnCenterCamera,
      AlertMessageConnectivityBinding includedLayoutConnectivity,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout layoutAlertNoConnectivity,
      LinearLayout layoutInfoDriver, RelativeLayout layoutInfoOverMap,
      RelativeLayout layoutInfoPaymentStatus, MaterialToolbar toolbar, TextView txtCarModel,
      TextView txtChangePaymentMethod, TextView txtCode, TextView txtDriverName,
      TextView txtInfoPaymentStatus, TextView txtRequireAuthentication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityConfirmedRide = activityConfirmedRide;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnInfoRoute = btnInfoRoute;
    this.fbtnCenterCamera = fbtnCenterCamera;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutInfoDriver = layoutInfoDriver;
    this.layoutInfoOverMap = layoutInfoOverMap;
    this.layoutInfoPaymentStatus = layoutInfoPaymentStatus;
    this.toolbar = toolbar;
    this.txtCarModel = txtCarModel;
    this.txtChangePaymentMethod = txtChangePaymentMethod;
    this.txtCode = txtCode;
    this.txtDriverName = txtDriverName;
    this.txtInfoPaymentStatus = txtInfoPaymentStatus;
    this.txtRequireAuthentication = txtRequireAuthentication;
  }

  /**
   * ActivityConfirmedRideBindingImpl stores the model and schedules a rebind rather than updating
   * the views at once.
   */
  public abstract void setViewModel(@Nullable ConfirmedRideViewModel viewModel);

  @Nullable
  public ConfirmedRideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityConfirmedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so binding adapters registered through it apply
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding for it. With
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.<ActivityConfirmedRideBinding>inflateInternal(inflater, R.layout.activity_confirmed_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmedRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityConfirmedRideBinding>inflateInternal(inflater, R.layout.activity_confirmed_ride, null, false, component);
  }

  @NonNull
  public static ActivityConfirmedRideBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from activity_confirmed_ride.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmedRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (ActivityConfirmedRideBinding)bind(component, view, R.layout.activity_confirmed_ride);
  }
}
