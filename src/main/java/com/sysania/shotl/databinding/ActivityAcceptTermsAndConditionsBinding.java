/*
 * Wraps the views of the accept-terms layout in one object, so callers reach each child through a
 * typed final field instead of looking it up by id. Both inflate overloads build the view tree and
 * then call bind, which finds each required child by id and passes them all to the private
 * constructor. A missing child therefore fails when the binding is created, not when it is first
 * used. includedProgressBar is a nested binding made by LayoutProgressCircleBinding.bind, and
 * getRoot returns the same ConstraintLayout object that activityAcceptTermsConditions holds.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ActivityAcceptTermsAndConditionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the cast root for both this and
   * activityAcceptTermsConditions, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityAcceptTermsConditions;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final MaterialCheckBox checkboxTerms;

  /**
   * A nested binding rather than a View, so the progress circle's own children are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  private ActivityAcceptTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityAcceptTermsConditions, @NonNull Button btnAccept,
      @NonNull MaterialCheckBox checkboxTerms,
      @NonNull LayoutProgressCircleBinding includedProgressBar, @NonNull Toolbar toolbar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.activityAcceptTermsConditions = activityAcceptTermsConditions;
    this.btnAccept = btnAccept;
    this.checkboxTerms = checkboxTerms;
    this.includedProgressBar = includedProgressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build layout params for it, while false keeps it from
    // attaching; the attach is done below instead. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_accept_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first missing view, and the code after the block reports that name.
    missingId: {
      // The root itself becomes the first field; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout activityAcceptTermsConditions = (ConstraintLayout) rootView;

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      MaterialCheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // Binding the included view right after its null check means a child missing inside the
      // progress layout fails in LayoutProgressCircleBinding.bind before the toolbar and webview
      // are checked.
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityAcceptTermsAndConditionsBinding((ConstraintLayout) rootView,
          activityAcceptTermsConditions, btnAccept, checkboxTerms, binding_includedProgressBar,
          toolbar, webview);
    }
    // Example: if checkbox_terms is absent, id still holds R.id.checkbox_terms, getResourceName
    // returns its full resource name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
