/*
 * Binds the pickup-box layout, a LinearLayout with a single address TextView. Callers either
 * inflate it, optionally attaching it to a parent, or bind an existing view, and both routes
 * resolve txt_search_addr before a binding is created.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class LayoutPickupBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSearchAddr;

  private LayoutPickupBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSearchAddr) {
    this.rootView = rootView;
    this.txtSearchAddr = txtSearchAddr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent only for LayoutParams, so bind always receives the new root
    // view.
    View root = inflater.inflate(R.layout.layout_pickup_box, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only required child. If it is not under rootView, control drops to the throw below.
      id = R.id.txt_search_addr;
      TextView txtSearchAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchAddr == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type raises ClassCastException
      // here.
      return new LayoutPickupBoxBinding((LinearLayout) rootView, txtSearchAddr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
