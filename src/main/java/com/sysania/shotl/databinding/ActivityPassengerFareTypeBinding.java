/*
 * Declares typed references for the activity_passenger_fare_type layout and one bindable variable,
 * a PassengerFareTypeViewModel, on top of the AndroidX data binding runtime. A concrete subclass
 * supplies the views and implements setViewModel. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or the inherited bind with this layout's id. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.shotl.R;
import com.sysania.shotl.features.fares.ui.PassengerFareTypeViewModel;

public abstract class ActivityPassengerFareTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvPassengerFareTypes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected PassengerFareTypeViewModel mViewModel;

  /**
   * Unlike the other binding classes, this one keeps no field for the layout root; the root is
   * held only by the ViewDataBinding superclass.
   */
  protected ActivityPassengerFareTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RecyclerView rvPassengerFareTypes, Toolbar toolbar,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.rvPassengerFareTypes = rvPassengerFareTypes;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
  }

  @Nullable
  public PassengerFareTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PassengerFareTypeViewModel viewModel);

  @NonNull
  public static ActivityPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component so callers without a custom DataBindingComponent reach the
    // same inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, honouring attachToRoot, and returns the binding mapped to
    // this layout id.
    return ViewDataBinding.<ActivityPassengerFareTypeBinding>inflateInternal(inflater, R.layout.activity_passenger_fare_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPassengerFareTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false yields a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityPassengerFareTypeBinding>inflateInternal(inflater, R.layout.activity_passenger_fare_type, null, false, component);
  }

  @NonNull
  public static ActivityPassengerFareTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPassengerFareTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime resolves this layout id to this class's concrete
    // subclass.
    return (ActivityPassengerFareTypeBinding)bind(component, view, R.layout.activity_passenger_fare_type);
  }
}
