/*
 * Binds the activity_my_rides layout by finding each required view by id, wrapping the
 * connectivity alert and progress circle includes in their own bindings, and keeping everything in
 * final fields. inflate inflates without attaching, adds the root to the parent on request and
 * hands off to bind. bind walks the ids in a fixed order and stops at the first one that is
 * absent, throwing with its resource name, so no partly filled binding is returned.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysania.shotl.R;

/**
 * View binding for activity_my_rides: a tab layout over a pager of the current and history
 * lists, with the connectivity banner and the progress circle included.
 */
public final class ActivityMyRidesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind needs the layout root to be a RelativeLayout or the cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  /**
   * A binding of the included progress circle, built from the view found at
   * R.id.included_progress_bar.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMyRidesBinding(@NonNull RelativeLayout rootView,
      @NonNull AlertMessageConnectivityBinding includedLayoutConnectivity,
      @NonNull LayoutProgressCircleBinding includedProgressBar,
      @NonNull RelativeLayout layoutAlertNoConnectivity, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRidesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_rides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRidesBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the message after a break names the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw; the return inside is the
    // only normal exit.
    missingId: {
      id = R.id.included_layout_connectivity;
      View includedLayoutConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutConnectivity == null) {
        break missingId;
      }
      AlertMessageConnectivityBinding binding_includedLayoutConnectivity = AlertMessageConnectivityBinding.bind(includedLayoutConnectivity);

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ActivityMyRidesBinding((RelativeLayout) rootView,
          binding_includedLayoutConnectivity, binding_includedProgressBar,
          layoutAlertNoConnectivity, pager, tabLayout, toolbar);
    }
    // The resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
