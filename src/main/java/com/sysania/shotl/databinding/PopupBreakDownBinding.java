/*
 * Binds the price-breakdown popup, a RelativeLayout holding a close control, a passenger list,
 * zone and total-price texts, two inner LinearLayouts and an OK button. Construction goes through
 * inflate or bind, and the private constructor only stores what bind found. bind resolves nine
 * children in a fixed order; the first one missing stops the search and is reported by name in a
 * NullPointerException. After that, every field refers to a view inside getRoot's tree.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupBreakDownBinding implements ViewBinding {
  /**
   * Outer view of the popup. bind casts the given root to RelativeLayout, so the layout's top
   * element must stay that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Keeps the id's capitalized spelling, because the field name follows R.id.BtnOk.
   */
  @NonNull
  public final Button BtnOk;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final LinearLayout layoutChooseOptionPaymentMethod;

  /**
   * Typed as RelativeLayout, so the view with id layout_close_popup must be one. findChildViewById
   * returns it through a generic cast, and a mismatch surfaces as ClassCastException at this
   * assignment.
   */
  @NonNull
  public final RelativeLayout layoutClosePopup;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final RecyclerView rvPassengerBreakdown;

  @NonNull
  public final TextView txtPriceAmountCurrency;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtZones;

  private PopupBreakDownBinding(@NonNull RelativeLayout rootView, @NonNull Button BtnOk,
      @NonNull ImageView closePopup, @NonNull LinearLayout layoutChooseOptionPaymentMethod,
      @NonNull RelativeLayout layoutClosePopup, @NonNull LinearLayout layoutPrice,
      @NonNull RecyclerView rvPassengerBreakdown, @NonNull TextView txtPriceAmountCurrency,
      @NonNull TextView txtTotalPrice, @NonNull TextView txtZones) {
    this.rootView = rootView;
    this.BtnOk = BtnOk;
    this.closePopup = closePopup;
    this.layoutChooseOptionPaymentMethod = layoutChooseOptionPaymentMethod;
    this.layoutClosePopup = layoutClosePopup;
    this.layoutPrice = layoutPrice;
    this.rvPassengerBreakdown = rvPassengerBreakdown;
    this.txtPriceAmountCurrency = txtPriceAmountCurrency;
    this.txtTotalPrice = txtTotalPrice;
    this.txtZones = txtZones;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBreakDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBreakDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent only for LayoutParams. Attaching separately keeps the
    // returned view the popup root that bind expects.
    View root = inflater.inflate(R.layout.popup_break_down, parent, false);
    // Requires a non-null parent when true, because addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBreakDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The nine lookups run top to bottom. If close_popup and txt_zones are both absent, the
      // search stops at close_popup and never reaches txt_zones, so only the first is reported.
      id = R.id.BtnOk;
      Button BtnOk = ViewBindings.findChildViewById(rootView, id);
      if (BtnOk == null) {
        break missingId;
      }

      id = R.id.close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.layout_choose_option_payment_method;
      LinearLayout layoutChooseOptionPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseOptionPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_close_popup;
      RelativeLayout layoutClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosePopup == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // The id is camel case, unlike the snake-case ids around it. The layout must declare it
      // exactly as rvPassengerBreakdown.
      id = R.id.rvPassengerBreakdown;
      RecyclerView rvPassengerBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (rvPassengerBreakdown == null) {
        break missingId;
      }

      id = R.id.txt_price_amount_currency;
      TextView txtPriceAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceAmountCurrency == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_zones;
      TextView txtZones = ViewBindings.findChildViewById(rootView, id);
      if (txtZones == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The root cast and each typed local must
      // match the layout's actual view classes.
      return new PopupBreakDownBinding((RelativeLayout) rootView, BtnOk, closePopup,
          layoutChooseOptionPaymentMethod, layoutClosePopup, layoutPrice, rvPassengerBreakdown,
          txtPriceAmountCurrency, txtTotalPrice, txtZones);
    }
    // id still holds the failed lookup, and getResourceName turns it into the qualified name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
