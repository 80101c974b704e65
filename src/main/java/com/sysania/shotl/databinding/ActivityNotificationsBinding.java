/*
 * Holds typed references to the views of the activity_notifications layout. inflate builds the
 * tree and hands its root to bind, which finds the included progress layout, the two
 * RelativeLayout sections and the toolbar by id, in that order. bind throws if any of these views
 * is absent. The root doubles as the activityNotifications field. All fields are final and are set
 * once by the private constructor, so a binding either has every view or is never created.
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

import com.sysania.shotl.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNotifications;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * view.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutManageNotifications;

  @NonNull
  public final RelativeLayout layoutMyNotifications;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotifications,
      @NonNull LayoutProgressCircleBinding includedProgressBar,
      @NonNull RelativeLayout layoutManageNotifications,
      @NonNull RelativeLayout layoutMyNotifications, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityNotifications = activityNotifications;
    this.includedProgressBar = includedProgressBar;
    this.layoutManageNotifications = layoutManageNotifications;
    this.layoutMyNotifications = layoutMyNotifications;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that root is the layout's own top view, which bind casts to
    // RelativeLayout. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed one. For example,
    // if the progress include and the toolbar both exist but layout_my_notifications does not, the
    // first two lookups pass and id ends as R.id.layout_my_notifications.
    missingId: {
      // The root must be a RelativeLayout; anything else throws ClassCastException before the
      // lookups start.
      RelativeLayout activityNotifications = (RelativeLayout) rootView;

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // The included layout's root view is turned into its own binding so callers can reach the
      // views inside it.
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

      id = R.id.layout_manage_notifications;
      RelativeLayout layoutManageNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageNotifications == null) {
        break missingId;
      }

      id = R.id.layout_my_notifications;
      RelativeLayout layoutMyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNotificationsBinding((RelativeLayout) rootView, activityNotifications,
          binding_includedProgressBar, layoutManageNotifications, layoutMyNotifications, toolbar);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
