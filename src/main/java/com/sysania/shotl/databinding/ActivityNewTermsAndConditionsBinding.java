/*
 * Holds typed references to the views of the activity_new_terms_and_conditions layout: the root
 * RelativeLayout and its two buttons. inflate builds the tree and passes its root to bind, which
 * finds both buttons by id or throws naming the first one that is missing. The root also serves as
 * the activityNewTermsAndConditions field, so both refer to the same view.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityNewTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNewTermsAndConditions;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnReviewTerms;

  private ActivityNewTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNewTermsAndConditions, @NonNull Button btnNotNow,
      @NonNull Button btnReviewTerms) {
    this.rootView = rootView;
    this.activityNewTermsAndConditions = activityNewTermsAndConditions;
    this.btnNotNow = btnNotNow;
    this.btnReviewTerms = btnReviewTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that root is the layout's top view itself, and attaching is
    // done separately. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, btnNotNow then btn_review_terms, and each sets id first.
    // Breaking out therefore reports the first missing button: if both are absent, the message
    // names btnNotNow.
    missingId: {
      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout activityNewTermsAndConditions = (RelativeLayout) rootView;

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_review_terms;
      Button btnReviewTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewTerms == null) {
        break missingId;
      }

      return new ActivityNewTermsAndConditionsBinding((RelativeLayout) rootView,
          activityNewTermsAndConditions, btnNotNow, btnReviewTerms);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
