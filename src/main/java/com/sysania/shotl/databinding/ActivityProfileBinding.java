/*
 * Holds typed references to the profile screen's views and to the ProfileViewModel they show. It
 * also offers static factories that either inflate R.layout.activity_profile or attach to a view
 * tree already inflated from that layout. Both factory paths hand the layout id to the
 * ViewDataBinding base class, which builds the concrete subclass and passes the views into the
 * protected constructor. The model setter is abstract so that subclass can mark its own dirty
 * state and schedule a rebind each time the model is replaced.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.profile.ui.ProfileViewModel;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityProfile;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView btnWheelchair;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullname;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgWheelchair;

  /**
   * This is a nested binding for the included progress layout, not a view, so the progress
   * layout's own views are reached through it.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout relativeWheelchair;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtDeleteAccount;

  @NonNull
  public final TextView txtPhoneNumber;

  @NonNull
  public final TextView txtWheelchair;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Each argument is stored in the field of the same name, so a subclass must pass the views in
   * exactly this order. _localFieldCount tells the base class how many observable sources the
   * subclass will track.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityProfile, Button btnLogout, ImageView btnWheelchair, EditText etEmail,
      EditText etFullname, ImageView imgArrow, ImageView imgWheelchair,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout relativeWheelchair,
      Toolbar toolbar, TextView txtChangePassword, TextView txtDeleteAccount,
      TextView txtPhoneNumber, TextView txtWheelchair) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProfile = activityProfile;
    this.btnLogout = btnLogout;
    this.btnWheelchair = btnWheelchair;
    this.etEmail = etEmail;
    this.etFullname = etFullname;
    this.imgArrow = imgArrow;
    this.imgWheelchair = imgWheelchair;
    this.includedProgressBar = includedProgressBar;
    this.relativeWheelchair = relativeWheelchair;
    this.toolbar = toolbar;
    this.txtChangePassword = txtChangePassword;
    this.txtDeleteAccount = txtDeleteAccount;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtWheelchair = txtWheelchair;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless the app has
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view has
    // no parent yet.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is neither attached nor given parent
    // layout parameters.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding for this layout id and returns it as a ViewDataBinding,
    // hence the cast.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
