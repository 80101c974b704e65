/*
 * Declares the data-binding class for the passenger fare-type layout, which holds an image button,
 * a ConstraintLayout and a RecyclerView, plus a bindable ChooseRideViewModel. The class is
 * abstract: a subclass supplies setViewModel and the work of pushing model values into the views.
 * The static factories pick the layout resource and delegate to ViewDataBinding, which inflates it
 * and returns the matching concrete binding. The overloads without a component argument fill it in
 * with DataBindingUtil's default component, while the ones that take it explicitly are deprecated.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.shotl.R;
import com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel;

public abstract class LayoutPassengerFareTypesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoToPassengerFareTypes;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvPassengerFareTypes;

  /**
   * Last view model given to the binding. It is null until setViewModel is called, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected ChooseRideViewModel mViewModel;

  /**
   * Receives the views already resolved by the subclass. _localFieldCount is passed straight to
   * ViewDataBinding for its own bookkeeping.
   */
  protected LayoutPassengerFareTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoToPassengerFareTypes, ConstraintLayout layout,
      RecyclerView rvPassengerFareTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToPassengerFareTypes = btnGoToPassengerFareTypes;
    this.layout = layout;
    this.rvPassengerFareTypes = rvPassengerFareTypes;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel and arranges the
   * rebind.
   */
  public abstract void setViewModel(@Nullable ChooseRideViewModel viewModel);

  @Nullable
  public ChooseRideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutPassengerFareTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, which stays null unless one was
    // registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassengerFareTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_passenger_fare_types and returns its binding, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<LayoutPassengerFareTypesBinding>inflateInternal(inflater, R.layout.layout_passenger_fare_types, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPassengerFareTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassengerFareTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<LayoutPassengerFareTypesBinding>inflateInternal(inflater, R.layout.layout_passenger_fare_types, null, false, component);
  }

  @NonNull
  public static LayoutPassengerFareTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPassengerFareTypesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method returns a plain ViewDataBinding for the given layout id, so the cast
    // assumes the view was inflated from layout_passenger_fare_types.
    return (LayoutPassengerFareTypesBinding)bind(component, view, R.layout.layout_passenger_fare_types);
  }
}
