/*
 * Gives typed access to nine child views of the item_request_prebooking layout through view
 * binding, so it holds references and sets no data. inflate creates the tree and passes it to
 * bind, which looks up the children by id in a fixed order. If a child is absent, bind throws a
 * NullPointerException naming the first one not found. The root must be a LinearLayout, and
 * getRoot returns it so the item can be attached or displayed.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * The constructor is private, so instances come only from inflate or bind, which guarantees that
 * every view field is non-null.
 */
public final class ItemRequestPrebookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView holderImgCar;

  @NonNull
  public final ImageView holderImgClock;

  @NonNull
  public final ImageView holderImgDelete;

  @NonNull
  public final TextView holderTxtDate;

  @NonNull
  public final TextView holderTxtHour;

  @NonNull
  public final TextView holderTxtPickupAt;

  @NonNull
  public final TextView holderTxtRideN;

  @NonNull
  public final RelativeLayout relativeFirstLine;

  @NonNull
  public final RelativeLayout relativeThirdLine;

  private ItemRequestPrebookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView holderImgCar, @NonNull ImageView holderImgClock,
      @NonNull ImageView holderImgDelete, @NonNull TextView holderTxtDate,
      @NonNull TextView holderTxtHour, @NonNull TextView holderTxtPickupAt,
      @NonNull TextView holderTxtRideN, @NonNull RelativeLayout relativeFirstLine,
      @NonNull RelativeLayout relativeThirdLine) {
    this.rootView = rootView;
    this.holderImgCar = holderImgCar;
    this.holderImgClock = holderImgClock;
    this.holderImgDelete = holderImgDelete;
    this.holderTxtDate = holderTxtDate;
    this.holderTxtHour = holderTxtHour;
    this.holderTxtPickupAt = holderTxtPickupAt;
    this.holderTxtRideN = holderTxtRideN;
    this.relativeFirstLine = relativeFirstLine;
    this.relativeThirdLine = relativeThirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so layout params still come from parent while attaching is
    // explicit below. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_request_prebooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestPrebookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching. If holder_img_delete is absent, for example, the block
    // exits after two successful lookups with id still holding holder_img_delete, and that name
    // goes into the message. findChildViewById searches descendants of rootView, not rootView
    // itself.
    missingId: {
      id = R.id.holder_img_car;
      ImageView holderImgCar = ViewBindings.findChildViewById(rootView, id);
      if (holderImgCar == null) {
        break missingId;
      }

      id = R.id.holder_img_clock;
      ImageView holderImgClock = ViewBindings.findChildViewById(rootView, id);
      if (holderImgClock == null) {
        break missingId;
      }

      id = R.id.holder_img_delete;
      ImageView holderImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (holderImgDelete == null) {
        break missingId;
      }

      id = R.id.holder_txt_date;
      TextView holderTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtDate == null) {
        break missingId;
      }

      id = R.id.holder_txt_hour;
      TextView holderTxtHour = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtHour == null) {
        break missingId;
      }

      id = R.id.holder_txt_pickup_at;
      TextView holderTxtPickupAt = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtPickupAt == null) {
        break missingId;
      }

      id = R.id.holder_txt_ride_n;
      TextView holderTxtRideN = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtRideN == null) {
        break missingId;
      }

      id = R.id.relative_first_line;
      RelativeLayout relativeFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirstLine == null) {
        break missingId;
      }

      id = R.id.relative_third_line;
      RelativeLayout relativeThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeThirdLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRequestPrebookingBinding((LinearLayout) rootView, holderImgCar, holderImgClock,
          holderImgDelete, holderTxtDate, holderTxtHour, holderTxtPickupAt, holderTxtRideN,
          relativeFirstLine, relativeThirdLine);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
