/*
 * Declares typed view references for the activity_my_notifications layout on top of the AndroidX
 * data binding runtime. ActivityMyNotificationsBindingImpl supplies the actual views from its
 * mapped view array. Each inflate and bind overload either calls ViewDataBinding.inflateInternal
 * or the inherited bind, passing this layout's id so the runtime can return a binding for it.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). The fields are
 * final and are assigned once in the protected constructor.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysania.shotl.R;

public abstract class ActivityMyNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMyNotifications;

  @NonNull
  public final TextView emptyMsg;

  /**
   * Wraps the included connectivity-alert layout in its own binding. The subclass builds it from
   * array slot 3.
   */
  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  /**
   * This is a separate RelativeLayout from the included alert binding. The subclass takes it from
   * array slot 1, which has no entry in its id table.
   */
  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RecyclerView rvMyNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable fields the runtime tracks for this binding. The
   * subclass passes 0, since this layout observes none.
   */
  protected ActivityMyNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityMyNotifications, TextView emptyMsg,
      AlertMessageConnectivityBinding includedLayoutConnectivity,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout layoutAlertNoConnectivity,
      RecyclerView rvMyNotifications, SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMyNotifications = activityMyNotifications;
    this.emptyMsg = emptyMsg;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.rvMyNotifications = rvMyNotifications;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without a custom DataBindingComponent get the
    // same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
    // binding mapped to this layout id. The component is passed through untyped as Object.
    return ViewDataBinding.<ActivityMyNotificationsBinding>inflateInternal(inflater, R.layout.activity_my_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree that has no parent layout params.
    return ViewDataBinding.<ActivityMyNotificationsBinding>inflateInternal(inflater, R.layout.activity_my_notifications, null, false, component);
  }

  @NonNull
  public static ActivityMyNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) resolves the binding for the given layout id. The cast
    // holds because that id maps to this class's concrete subclass.
    return (ActivityMyNotificationsBinding)bind(component, view, R.layout.activity_my_notifications);
  }
}
