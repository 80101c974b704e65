/*
 * Binds the delete-favorite confirmation popup, a LinearLayout with a title, a subtitle and yes/no
 * buttons. The inflate overloads create the view tree, optionally attach it to a parent, and pass
 * it to bind. bind resolves the four children by id in a fixed order and throws if one is absent,
 * so each public field is non-null on a returned binding.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupAreYouSureDeleteFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopupAreYouSureDeleteFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAreYouSureDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAreYouSureDeleteFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for LayoutParams. Adding the view in the next step
    // keeps bind pointed at the new root.
    View root = inflater.inflate(R.layout.popup_are_you_sure_delete_favorite, parent, false);
    // Passing true with a null parent fails at addView, because parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAreYouSureDeleteFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This popup looks up btnNo and btnYes in camel case, unlike the cancel-all popup, which
      // uses btn_no and btn_yes. The two pairs are different ids, and a layout must use the one
      // its binding expects.
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if btnNo, btnYes, subtitle and title were all found, in that order. The cast
      // requires a LinearLayout root.
      return new PopupAreYouSureDeleteFavoriteBinding((LinearLayout) rootView, btnNo, btnYes,
          subtitle, title);
    }
    // The resource name of the id where the search stopped forms the exception text, for example a
    // name ending in btnYes when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
