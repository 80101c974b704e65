/*
 * Holds the route popup's title, stop list and accept button, and offers the static entry points
 * that either inflate popup_info_route or bind a view already inflated from it. Each factory ends
 * in ViewDataBinding with that layout id, which returns the concrete subclass. The constructor
 * just keeps the three views.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.shotl.R;

/**
 * Data binding for the route popup of a confirmed ride: a title, the list of stops and a close
 * button. It has no variables.
 */
public abstract class PopupInfoRouteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final RecyclerView rvStops;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views are stored
   * in the order the subclass casts them from its slots.
   */
  protected PopupInfoRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, RecyclerView rvStops, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.rvStops = rvStops;
    this.txtTitle = txtTitle;
  }

  /**
   * Uses whatever default component DataBindingUtil holds. When attachToRoot is true, the popup is
   * added to root.
   */
  @NonNull
  public static PopupInfoRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInfoRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupInfoRouteBinding>inflateInternal(inflater, R.layout.popup_info_route, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the inflater drops the root's layout_ attributes until the view
   * is placed somewhere.
   */
  @NonNull
  public static PopupInfoRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInfoRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupInfoRouteBinding>inflateInternal(inflater, R.layout.popup_info_route, null, false, component);
  }

  /**
   * For a view that was inflated from popup_info_route by other means.
   */
  @NonNull
  public static PopupInfoRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupInfoRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupInfoRouteBinding)bind(component, view, R.layout.popup_info_route);
  }
}
