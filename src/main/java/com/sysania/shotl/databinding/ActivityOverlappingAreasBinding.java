/*
 * Declares typed references for the activity_overlapping_areas layout on top of the AndroidX data
 * binding runtime: the root RelativeLayout, a RecyclerView and an AutoSizeTitleToolbar.
 * ActivityOverlappingAreasBindingImpl fills these from its mapped view array. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or the inherited bind, keyed by this
 * layout's id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.shotl.R;
import com.sysania.shotl.common.ui.AutoSizeTitleToolbar;

public abstract class ActivityOverlappingAreasBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityOverlappingAreas;

  @NonNull
  public final RecyclerView rvOverlappingAreas;

  /**
   * The toolbar field has the app's AutoSizeTitleToolbar type, so the layout must declare that
   * class for the subclass's cast to succeed.
   */
  @NonNull
  public final AutoSizeTitleToolbar toolbar;

  /**
   * _localFieldCount is how many observable fields the runtime tracks; the concrete subclass
   * passes 0.
   */
  protected ActivityOverlappingAreasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityOverlappingAreas,
      RecyclerView rvOverlappingAreas, AutoSizeTitleToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityOverlappingAreas = activityOverlappingAreas;
    this.rvOverlappingAreas = rvOverlappingAreas;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOverlappingAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers without a custom DataBindingComponent reach the
    // same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlappingAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
    // binding registered for this layout id.
    return ViewDataBinding.<ActivityOverlappingAreasBinding>inflateInternal(inflater, R.layout.activity_overlapping_areas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverlappingAreasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlappingAreasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached tree without parent layout params.
    return ViewDataBinding.<ActivityOverlappingAreasBinding>inflateInternal(inflater, R.layout.activity_overlapping_areas, null, false, component);
  }

  @NonNull
  public static ActivityOverlappingAreasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOverlappingAreasBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime resolves the binding by layout id; the cast relies on that id mapping to this
    // class's subclass.
    return (ActivityOverlappingAreasBinding)bind(component, view, R.layout.activity_overlapping_areas);
  }
}
