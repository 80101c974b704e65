/*
 * Abstract base of the notification-row data binding: it exposes the row's root, a button and five
 * text views as public final fields, and holds the myNotification variable that
 * ItemMyNotificationBindingImpl binds. Each static factory reaches ViewDataBinding.inflateInternal
 * or bind with the item_my_notification layout id. When no component is passed, it uses
 * DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.domain.entities.MyNotification;
import com.sysania.shotl.R;

/**
 * Data binding for one notification row; the root LinearLayout is the holder field. Its texts
 * come from the myNotification variable, so callers set any title before assigning it.
 */
public abstract class ItemMyNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToMyRides;

  /**
   * The layout root, filled from binding slot 0.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView holderTxtDate;

  @NonNull
  public final TextView holderTxtDescription;

  @NonNull
  public final TextView holderTxtLink;

  @NonNull
  public final TextView holderTxtNew;

  @NonNull
  public final TextView holderTxtTitle;

  /**
   * Set through setMyNotification and read by getMyNotification and by the subclass's
   * executeBindings; null gives empty texts and hides the link, the button and the new label.
   */
  @Bindable
  protected MyNotification mMyNotification;

  /**
   * The subclass passes 0 local fields, since it observes no fields of the notification.
   */
  protected ItemMyNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoToMyRides, LinearLayout holder, TextView holderTxtDate,
      TextView holderTxtDescription, TextView holderTxtLink, TextView holderTxtNew,
      TextView holderTxtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToMyRides = btnGoToMyRides;
    this.holder = holder;
    this.holderTxtDate = holderTxtDate;
    this.holderTxtDescription = holderTxtDescription;
    this.holderTxtLink = holderTxtLink;
    this.holderTxtNew = holderTxtNew;
    this.holderTxtTitle = holderTxtTitle;
  }

  /**
   * In the implementation, assigning stores the value, sets dirty bit 0x1, notifies property 2 and
   * requests a rebind.
   */
  public abstract void setMyNotification(@Nullable MyNotification myNotification);

  @Nullable
  public MyNotification getMyNotification() {
    return mMyNotification;
  }

  @NonNull
  public static ItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMyNotificationBinding>inflateInternal(inflater, R.layout.item_my_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row root gets no parent-based layout params and is not
    // attached.
    return ViewDataBinding.<ItemMyNotificationBinding>inflateInternal(inflater, R.layout.item_my_notification, null, false, component);
  }

  @NonNull
  public static ItemMyNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // For a row view that is already inflated; the result is cast to this abstract type.
    return (ItemMyNotificationBinding)bind(component, view, R.layout.item_my_notification);
  }
}
