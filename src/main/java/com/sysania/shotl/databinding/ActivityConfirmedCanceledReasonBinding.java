/*
 * Wraps an inflated activity_confirmed_canceled_reason view tree whose root is a RelativeLayout,
 * resolving its car image, tick image and message text once into final fields. inflate turns the
 * layout resource into views and passes the root to bind, which looks up each child by id and
 * throws at the first one missing. getRoot returns the same root that is also exposed as
 * activityConfirmedCanceledReason.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * A view binding class for the layout file {@code activity_confirmed_canceled_reason.xml}.
 */
public final class ActivityConfirmedCanceledReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityConfirmedCanceledReason;

  @NonNull
  public final ImageView car;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView txtMessage;

  private ActivityConfirmedCanceledReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConfirmedCanceledReason, @NonNull ImageView car,
      @NonNull ImageView tick, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.activityConfirmedCanceledReason = activityConfirmedCanceledReason;
    this.car = car;
    this.tick = tick;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmedCanceledReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmedCanceledReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only afterwards. parent must therefore
    // be non-null whenever attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_confirmed_canceled_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmedCanceledReasonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error below, with id still
    // holding the id that was not found.
    missingId: {
      // The root itself is this field, so a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout activityConfirmedCanceledReason = (RelativeLayout) rootView;

      id = R.id.car;
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ActivityConfirmedCanceledReasonBinding((RelativeLayout) rootView,
          activityConfirmedCanceledReason, car, tick, txtMessage);
    }
    // Converts the numeric id into its resource name, so a failed car lookup reports the name of
    // R.id.car in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
