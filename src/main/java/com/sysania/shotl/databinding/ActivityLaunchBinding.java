/*
 * Abstract base of the launch screen's binding: public final fields for every view and include,
 * set once in the constructor, the bindable view model, and static factories. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_launch, which return the
 * generated subclass; the forms without a component fill in the default one.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.sysania.shotl.R;
import com.sysania.shotl.features.launch.ui.LaunchViewModel;

/**
 * Data binding for the phone-number screen. The subtitle follows the view model's
 * visibilitySubtitle; the hidden environment switcher is the included layout_environment.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  /**
   * The include's own binding, through which its views are reached.
   */
  @NonNull
  public final LayoutEnvironmentBinding includedLayoutEnvironment;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLegalDocuments;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until setViewModel; the subclass then observes visibilitySubtitle.
   */
  @Bindable
  protected LaunchViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; the view arguments must come in
   * the order the subclass passes them.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, CountryCodePicker ccp, EditText etPhone,
      LayoutEnvironmentBinding includedLayoutEnvironment,
      LayoutProgressCircleBinding includedProgressBar, LinearLayout layoutPhone, Toolbar toolbar,
      TextView txtLegalDocuments, TextView txtSubtitle, TextView txtTitle) {
    // The superclass keeps the component and root and sizes its observer slots by
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.includedLayoutEnvironment = includedLayoutEnvironment;
    this.includedProgressBar = includedProgressBar;
    this.layoutPhone = layoutPhone;
    this.toolbar = toolbar;
    this.txtLegalDocuments = txtLegalDocuments;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable LaunchViewModel viewModel);

  @Nullable
  public LaunchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds its views in one step.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches; the caller adds getRoot() to a parent itself.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, component);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View view) {
    // For a view already inflated from activity_launch.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which subclass to build from the view.
    return (ActivityLaunchBinding)bind(component, view, R.layout.activity_launch);
  }
}
