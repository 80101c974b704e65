/*
 * Abstract binding for the contact screen layout. It holds typed references to that layout's views
 * and to the contact view model, and its static inflate and bind methods create instances through
 * ViewDataBinding with R.layout.activity_contact_us. A concrete subclass fills the view fields
 * through the protected constructor and implements setViewModel. Callers inflate or bind first,
 * then set the view model so the views can be filled on the next binding pass.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.contact.ui.ContactInfoViewModel;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView callUseNumber;

  @NonNull
  public final TextView contactTimes;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView imgAppContactUs;

  /**
   * This is the nested binding of the included progress layout, not a view, so that layout's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutContactEmail;

  @NonNull
  public final ConstraintLayout linearContactInfo;

  @NonNull
  public final TextView phoneNumer;

  @NonNull
  public final RelativeLayout relativeCallUs;

  @NonNull
  public final FrameLayout relativeSelectArea;

  @NonNull
  public final Spinner spAreas;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtExternalInfoUrl;

  @NonNull
  public final TextView versionName;

  @Bindable
  protected ContactInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches; the
   * contact subclass passes 1 for its single LiveData. Each view argument is stored as is in its
   * public final field.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView callUseNumber, TextView contactTimes, TextView email, ImageView imgAppContactUs,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout layoutContactEmail,
      ConstraintLayout linearContactInfo, TextView phoneNumer, RelativeLayout relativeCallUs,
      FrameLayout relativeSelectArea, Spinner spAreas, TextView titleEmail, Toolbar toolbar,
      TextView txtExternalInfoUrl, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callUseNumber = callUseNumber;
    this.contactTimes = contactTimes;
    this.email = email;
    this.imgAppContactUs = imgAppContactUs;
    this.includedProgressBar = includedProgressBar;
    this.layoutContactEmail = layoutContactEmail;
    this.linearContactInfo = linearContactInfo;
    this.phoneNumer = phoneNumer;
    this.relativeCallUs = relativeCallUs;
    this.relativeSelectArea = relativeSelectArea;
    this.spAreas = spAreas;
    this.titleEmail = titleEmail;
    this.toolbar = toolbar;
    this.txtExternalInfoUrl = txtExternalInfoUrl;
    this.versionName = versionName;
  }

  /**
   * Implementations store the view model, mark it dirty and request a rebind instead of updating
   * the views at once.
   */
  public abstract void setViewModel(@Nullable ContactInfoViewModel viewModel);

  @Nullable
  public ContactInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, and like the two-argument overload it leaves
    // the result unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must place the returned
    // root view itself, for example with setContentView.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from activity_contact_us; the cast holds only when
    // the view belongs to that layout.
    return (ActivityContactUsBinding)bind(bindingComponent, view, R.layout.activity_contact_us);
  }
}
