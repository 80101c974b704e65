/*
 * Wraps one menu row: inflate creates the tree without attaching it during inflation, and bind
 * casts the root before looking up the image and text children by id, throwing with the missing
 * resource name if either is absent.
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
 * View binding for item_menu_navigator, one row of the drawer menu. The root LinearLayout also
 * serves as the layoutMenuItem field.
 */
public final class ItemMenuNavigatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMenuItem;

  @NonNull
  public final ImageView navItemImg;

  @NonNull
  public final TextView navItemText;

  private ItemMenuNavigatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMenuItem, @NonNull ImageView navItemImg,
      @NonNull TextView navItemText) {
    this.rootView = rootView;
    this.layoutMenuItem = layoutMenuItem;
    this.navItemImg = navItemImg;
    this.navItemText = navItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so the returned binding always wraps the row
    // root.
    View root = inflater.inflate(R.layout.item_menu_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuNavigatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before either id lookup.
      LinearLayout layoutMenuItem = (LinearLayout) rootView;

      id = R.id.nav_item_img;
      ImageView navItemImg = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps to the throw with id set to nav_item_img.
      if (navItemImg == null) {
        break missingId;
      }

      id = R.id.nav_item_text;
      TextView navItemText = ViewBindings.findChildViewById(rootView, id);
      if (navItemText == null) {
        break missingId;
      }

      // layoutMenuItem and rootView are the same object.
      return new ItemMenuNavigatorBinding((LinearLayout) rootView, layoutMenuItem, navItemImg,
          navItemText);
    }
    // Reached only by break; id is assigned before each break, so it names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
