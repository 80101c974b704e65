/*
 * Wraps the favorite-summary layout in typed, non-null view references found by id, with no data
 * variables. Both inflate overloads end in bind. bind looks up each required child in a fixed
 * order and stops at the first one that is absent. The root view serves both as getRoot and as the
 * activitySummaryFavorite field, and the included progress bar is exposed through its own nested
 * binding.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivitySummaryFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySummaryFavorite;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etFavName;

  @NonNull
  public final LinearLayout favAddress;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final RelativeLayout favMap;

  /**
   * Holds the nested binding for the included progress bar rather than the raw view.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddress;

  private ActivitySummaryFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySummaryFavorite, @NonNull Button btnSave,
      @NonNull EditText etFavName, @NonNull LinearLayout favAddress, @NonNull ImageView favIcon,
      @NonNull RelativeLayout favMap, @NonNull LayoutProgressCircleBinding includedProgressBar,
      @NonNull Toolbar toolbar, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.activitySummaryFavorite = activitySummaryFavorite;
    this.btnSave = btnSave;
    this.etFavName = etFavName;
    this.favAddress = favAddress;
    this.favIcon = favIcon;
    this.favMap = favMap;
    this.includedProgressBar = includedProgressBar;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent. The view is then
    // added by hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_summary_favorite, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id names the missing view, and the
    // ids after it are never checked. For example, if btn_save is found but et_fav_name is not,
    // the exception names et_fav_name.
    missingId: {
      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout activitySummaryFavorite = (RelativeLayout) rootView;

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_fav_name;
      EditText etFavName = ViewBindings.findChildViewById(rootView, id);
      if (etFavName == null) {
        break missingId;
      }

      id = R.id.fav_address;
      LinearLayout favAddress = ViewBindings.findChildViewById(rootView, id);
      if (favAddress == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.fav_map;
      RelativeLayout favMap = ViewBindings.findChildViewById(rootView, id);
      if (favMap == null) {
        break missingId;
      }

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The nested binding is built only after the included view has been found.
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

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

      return new ActivitySummaryFavoriteBinding((RelativeLayout) rootView, activitySummaryFavorite,
          btnSave, etFavName, favAddress, favIcon, favMap, binding_includedProgressBar, toolbar,
          txtAddress);
    }
    // Reached only by a break. getResourceName turns the int id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
