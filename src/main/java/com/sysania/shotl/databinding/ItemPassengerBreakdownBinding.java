/*
 * Gives typed access to the three text views of the item_passenger_breakdown layout through view
 * binding, so it holds references only and sets no data. inflate creates the view tree and hands
 * it to bind. bind looks up each required child by id and fails at once with a
 * NullPointerException that names the first id it cannot find. The root view, returned by getRoot,
 * must be a LinearLayout.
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

public final class ItemPassengerBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPassengerAmount;

  @NonNull
  public final TextView txtPassengerType;

  private ItemPassengerBreakdownBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCount,
      @NonNull TextView txtPassengerAmount, @NonNull TextView txtPassengerType) {
    this.rootView = rootView;
    this.txtCount = txtCount;
    this.txtPassengerAmount = txtPassengerAmount;
    this.txtPassengerType = txtPassengerType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPassengerBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPassengerBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so layout params still come from parent while attaching is
    // done explicitly below. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_passenger_breakdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPassengerBreakdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first view that
    // was not found; the views after it are never looked up. findChildViewById matches descendants
    // of rootView, not rootView itself.
    missingId: {
      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txt_passenger_amount;
      TextView txtPassengerAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerAmount == null) {
        break missingId;
      }

      id = R.id.txt_passenger_type;
      TextView txtPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPassengerBreakdownBinding((LinearLayout) rootView, txtCount,
          txtPassengerAmount, txtPassengerType);
    }
    // Turns the numeric id into its resource name so the message says which view is missing; a
    // layout lacking txt_count, for example, fails with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
