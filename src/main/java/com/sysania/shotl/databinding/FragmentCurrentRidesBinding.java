/*
 * Declares the current-rides fragment's data binding, with two views (an empty-message TextView
 * and the rides RecyclerView) and no variables. Subclasses pass the found views into the
 * constructor. The static inflate and bind overloads go through ViewDataBinding with
 * fragment_current_rides and use DataBindingUtil's default component when none is given.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.shotl.R;

public abstract class FragmentCurrentRidesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RecyclerView rvCurrentRides;

  /**
   * The fields are stored as given; the subclass that maps the layout decides which views arrive.
   */
  protected FragmentCurrentRidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMsg, RecyclerView rvCurrentRides) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMsg = emptyMsg;
    this.rvCurrentRides = rvCurrentRides;
  }

  @NonNull
  public static FragmentCurrentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, which passes a null root and false,
    // so that view is not attached.
    return ViewDataBinding.<FragmentCurrentRidesBinding>inflateInternal(inflater, R.layout.fragment_current_rides, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCurrentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrentRidesBinding>inflateInternal(inflater, R.layout.fragment_current_rides, null, false, component);
  }

  public static FragmentCurrentRidesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrentRidesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_current_rides.
    return (FragmentCurrentRidesBinding)bind(component, view, R.layout.fragment_current_rides);
  }
}
