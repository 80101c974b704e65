/*
 * Wraps one inflated day cell in typed fields. inflate builds the tree detached and hands it to
 * bind, which looks up five children by id in a fixed order. bind stops at the first missing child
 * and reports it by resource name, and it is the only caller of the private constructor.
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

/**
 * View binding for item_day_prebooking, one day of the schedule strip. The root LinearLayout
 * also serves as the holderPrebookingDay field.
 */
public final class ItemDayPrebookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View holderDayMarked;

  @NonNull
  public final View holderDayPrebooked;

  @NonNull
  public final LinearLayout holderPrebookingDay;

  @NonNull
  public final ImageView holderPrebookingDayCar;

  @NonNull
  public final TextView holderPrebookingDayName;

  @NonNull
  public final TextView holderPrebookingDayNumber;

  private ItemDayPrebookingBinding(@NonNull LinearLayout rootView, @NonNull View holderDayMarked,
      @NonNull View holderDayPrebooked, @NonNull LinearLayout holderPrebookingDay,
      @NonNull ImageView holderPrebookingDayCar, @NonNull TextView holderPrebookingDayName,
      @NonNull TextView holderPrebookingDayNumber) {
    this.rootView = rootView;
    this.holderDayMarked = holderDayMarked;
    this.holderDayPrebooked = holderDayPrebooked;
    this.holderPrebookingDay = holderPrebookingDay;
    this.holderPrebookingDayCar = holderPrebookingDayCar;
    this.holderPrebookingDayName = holderPrebookingDayName;
    this.holderPrebookingDayNumber = holderPrebookingDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false and added afterwards, so bind gets the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_day_prebooking, parent, false);
    // A non-null parent is required when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPrebookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder_day_marked;
      // findChildViewById looks only below rootView, so an id set on the root itself is not found.
      View holderDayMarked = ViewBindings.findChildViewById(rootView, id);
      if (holderDayMarked == null) {
        break missingId;
      }

      id = R.id.holder_day_prebooked;
      View holderDayPrebooked = ViewBindings.findChildViewById(rootView, id);
      if (holderDayPrebooked == null) {
        break missingId;
      }

      // The root is cast, not looked up, and a root that is not a LinearLayout fails here with
      // ClassCastException after the two marker lookups.
      LinearLayout holderPrebookingDay = (LinearLayout) rootView;

      id = R.id.holder_prebooking_day_car;
      ImageView holderPrebookingDayCar = ViewBindings.findChildViewById(rootView, id);
      if (holderPrebookingDayCar == null) {
        break missingId;
      }

      id = R.id.holder_prebooking_day_name;
      TextView holderPrebookingDayName = ViewBindings.findChildViewById(rootView, id);
      if (holderPrebookingDayName == null) {
        break missingId;
      }

      id = R.id.holder_prebooking_day_number;
      TextView holderPrebookingDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (holderPrebookingDayNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as holderPrebookingDay.
      return new ItemDayPrebookingBinding((LinearLayout) rootView, holderDayMarked,
          holderDayPrebooked, holderPrebookingDay, holderPrebookingDayCar, holderPrebookingDayName,
          holderPrebookingDayNumber);
    }
    // id holds the id tried last, which is the missing one; for example, a cell without the day
    // name view reports the holder_prebooking_day_name resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
