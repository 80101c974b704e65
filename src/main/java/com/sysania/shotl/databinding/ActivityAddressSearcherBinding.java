/*
 * Wraps the views of the address-search layout, with its RelativeLayout root, a search field, a
 * RecyclerView, a toolbar and an included progress layout, in typed final fields. Both inflate
 * overloads build the view tree and then call bind, which checks each required id in turn and
 * passes the views to the private constructor. A missing child therefore throws when the binding
 * is created.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityAddressSearcherBinding implements ViewBinding {
  /**
   * Returned by getRoot and passed in as the same object as activityAddressSearcher.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAddressSearcher;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddressSearcherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAddressSearcher, @NonNull EditText etSearch,
      @NonNull LayoutProgressCircleBinding includedProgressBar, @NonNull RecyclerView rvPlaces,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityAddressSearcher = activityAddressSearcher;
    this.etSearch = etSearch;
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
  public static ActivityAddressSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearcherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it naming the first
    // child that was not found.
    missingId: {
      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout activityAddressSearcher = (RelativeLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding at once, so a problem inside the progress
      // layout surfaces before rv_places and toolbar are looked up.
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

      return new ActivityAddressSearcherBinding((RelativeLayout) rootView,
          activityAddressSearcher, etSearch, binding_includedProgressBar, rvPlaces, toolbar);
    }
    // Example: without rv_places, id is R.id.rv_places here, and the NullPointerException message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
