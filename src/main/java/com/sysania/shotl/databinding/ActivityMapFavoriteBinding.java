/*
 * Binds the activity_map_favorite layout by looking up each required view by id and keeping it in
 * a final field, with the included connectivity alert wrapped in its own binding. inflate always
 * inflates without attaching, adds the root afterwards when asked, then delegates to bind. bind
 * checks the views in a fixed order and stops at the first missing id, throwing with that id's
 * resource name, so a binding either holds every view or is not created. There is no view model or
 * observation here; callers use the fields directly.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * View binding for activity_map_favorite. The map itself is a fragment found by R.id.map, not a
 * field here.
 */
public final class ActivityMapFavoriteBinding implements ViewBinding {
  /**
   * The inflated tree's root, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final View centerView;

  /**
   * A binding of the included alert layout, built from the view found at
   * R.id.included_layout_connectivity.
   */
  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final ImageView pinView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddress;

  private ActivityMapFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAccept,
      @NonNull View centerView, @NonNull AlertMessageConnectivityBinding includedLayoutConnectivity,
      @NonNull RelativeLayout layoutAlertNoConnectivity, @NonNull ImageView pinView,
      @NonNull ProgressBar progressBarLoading, @NonNull Toolbar toolbar,
      @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.centerView = centerView;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.pinView = pinView;
    this.progressBarLoading = progressBarLoading;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the add
    // happens explicitly below; with attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_map_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFavoriteBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the return inside is
    // the only normal exit.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.included_layout_connectivity;
      View includedLayoutConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutConnectivity == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as its root is found, before the remaining lookups
      // run.
      AlertMessageConnectivityBinding binding_includedLayoutConnectivity = AlertMessageConnectivityBinding.bind(includedLayoutConnectivity);

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.pin_view;
      ImageView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; casting the root throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityMapFavoriteBinding((RelativeLayout) rootView, btnAccept, centerView,
          binding_includedLayoutConnectivity, layoutAlertNoConnectivity, pinView,
          progressBarLoading, toolbar, txtAddress);
    }
    // getResourceName turns the failed integer id into its readable resource name, so a missing
    // txt_address is reported by that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
