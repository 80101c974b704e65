/*
 * Binds the cancel-all-scheduled-rides confirmation popup, a LinearLayout with yes and no buttons.
 * Callers inflate it or bind an existing view. Both routes end in bind, which finds btn_no and
 * then btn_yes, and throws with the first absent id's name instead of returning a partial binding.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupCancelAllScheduleRidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  private PopupCancelAllScheduleRidesBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCancelAllScheduleRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCancelAllScheduleRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the popup root. The parent only provides LayoutParams until
    // it is added below.
    View root = inflater.inflate(R.layout.popup_cancel_all_schedule_rides, parent, false);
    // When attaching, parent must be non-null, since addView is invoked without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCancelAllScheduleRidesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Uses snake-case ids, which differ from the btnNo and btnYes ids of the delete-favorite
      // popup.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // Both buttons were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PopupCancelAllScheduleRidesBinding((LinearLayout) rootView, btnNo, btnYes);
    }
    // Builds the message from the resource name of the button that was not found, for example
    // btn_yes when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
