/*
 * Holds typed references to the views of the activity_my_favorites layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id and
 * throws if any is absent. The root view also serves as the activityMyFavorites field, so both
 * names refer to the same RelativeLayout. The constructor is private, so instances come only from
 * inflate or bind.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMyFavorites;

  /**
   * This is the binding of an included layout rather than a raw view; bind finds the include's
   * root by id and wraps it with LayoutProgressCircleBinding.bind.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyFavorites,
      @NonNull LayoutProgressCircleBinding includedProgressBar, @NonNull RecyclerView rvPlaces,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMyFavorites = activityMyFavorites;
    this.includedProgressBar = includedProgressBar;
    this.rvPlaces = rvPlaces;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that root is the layout's own top view, which bind casts to
    // RelativeLayout; attaching is done by hand afterwards. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result, so breaking out of this labeled block
    // leaves id naming the view that was missing. For example, if rv_places is absent, id holds
    // R.id.rv_places and the exception message names it.
    missingId: {
      // A root that is not a RelativeLayout fails here with a ClassCastException before any lookup
      // runs.
      RelativeLayout activityMyFavorites = (RelativeLayout) rootView;

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

      id = R.id.rv_places;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyFavoritesBinding((RelativeLayout) rootView, activityMyFavorites,
          binding_includedProgressBar, rvPlaces, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
