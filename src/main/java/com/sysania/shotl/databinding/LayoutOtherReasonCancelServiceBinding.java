/*
 * Binds the free-text cancellation-reason layout, exposing its title, subtitle, reason text field
 * and send button as final fields. The inflate overloads and bind follow the same path: inflate
 * detached, optionally add the view to the parent, then resolve every child by id. A lookup that
 * fails ends construction with a NullPointerException naming the first absent id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class LayoutOtherReasonCancelServiceBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to LinearLayout, so the layout must keep a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendResponse;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  private LayoutOtherReasonCancelServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendResponse, @NonNull EditText etOtherReason,
      @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSendResponse = btnSendResponse;
    this.etOtherReason = etOtherReason;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherReasonCancelServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherReasonCancelServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens in the next step so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_other_reason_cancel_service, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherReasonCancelServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null ends the search. A layout missing both
      // the button and the title therefore reports only btn_send_response.
      id = R.id.btn_send_response;
      Button btnSendResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnSendResponse == null) {
        break missingId;
      }

      id = R.id.et_other_reason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (etOtherReason == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every child was found, so all four fields are non-null when the binding is handed back.
      return new LayoutOtherReasonCancelServiceBinding((LinearLayout) rootView, btnSendResponse,
          etOtherReason, txtSubtitle, txtTitle);
    }
    // getResourceName yields the package-qualified name, which makes the exception text point at
    // the exact view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
