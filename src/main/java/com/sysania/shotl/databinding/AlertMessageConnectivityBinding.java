/*
 * Gives typed access to the banner's single text view: inflate builds the layout detached and
 * passes it to bind, the only place an instance is created, which checks that the text view
 * exists.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * View binding for alert_message_connectivity, the no-connection banner. Screens include it as
 * included_layout_connectivity and write the message into txtNoSignal.
 */
public final class AlertMessageConnectivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtNoSignal;

  private AlertMessageConnectivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtNoSignal) {
    this.rootView = rootView;
    this.txtNoSignal = txtNoSignal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertMessageConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertMessageConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind always receives the layout's own root
    // rather than parent; attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.alert_message_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertMessageConnectivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.txt_no_signal;
      TextView txtNoSignal = ViewBindings.findChildViewById(rootView, id);
      if (txtNoSignal == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new AlertMessageConnectivityBinding((FrameLayout) rootView, txtNoSignal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
