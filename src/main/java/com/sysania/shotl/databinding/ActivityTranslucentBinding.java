/*
 * Gives typed access to the translucent screen's image and three text views through view binding,
 * with no data variables. Both inflate overloads end in bind. bind checks each required child by
 * id in a fixed order and stops at the first missing one with an exception that names it. The
 * LinearLayout root doubles as getRoot and as the activityTranslucent field.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityTranslucentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityTranslucent;

  @NonNull
  public final ImageView imgCentral;

  @NonNull
  public final TextView txtSubtitle1;

  @NonNull
  public final TextView txtSubtitle2;

  @NonNull
  public final TextView txtTitle;

  private ActivityTranslucentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityTranslucent, @NonNull ImageView imgCentral,
      @NonNull TextView txtSubtitle1, @NonNull TextView txtSubtitle2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.activityTranslucent = activityTranslucent;
    this.imgCentral = imgCentral;
    this.txtSubtitle1 = txtSubtitle1;
    this.txtSubtitle2 = txtSubtitle2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the inflated root, not parent, and it is
    // attached by hand below. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_translucent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslucentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // searched.
      LinearLayout activityTranslucent = (LinearLayout) rootView;

      // Order decides the error. With img_central present and txt_subtitle1 absent, id holds
      // R.id.txt_subtitle1 at the break, and the last two views are never looked up.
      id = R.id.img_central;
      ImageView imgCentral = ViewBindings.findChildViewById(rootView, id);
      if (imgCentral == null) {
        break missingId;
      }

      id = R.id.txt_subtitle1;
      TextView txtSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle1 == null) {
        break missingId;
      }

      id = R.id.txt_subtitle2;
      TextView txtSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityTranslucentBinding((LinearLayout) rootView, activityTranslucent, imgCentral,
          txtSubtitle1, txtSubtitle2, txtTitle);
    }
    // Reached only by a break; getResourceName expands the int id into its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
