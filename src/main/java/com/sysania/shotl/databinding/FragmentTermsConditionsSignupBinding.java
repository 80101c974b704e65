/*
 * Gives typed access to the views of the fragment_terms_conditions_signup layout. These are
 * checkboxes and texts for terms and privacy policy, an image, a title, a subtitle, a send button
 * and an included progress bar binding. It also holds a SignupViewModel that the subclass applies
 * through setViewModel. Instances come from an inflate overload or from bind on an existing root.
 * The overloads without a component use DataBindingUtil's default one and defer to the deprecated
 * forms that name the layout id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.features.signup.ui.SignupViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class FragmentTermsConditionsSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendDetail;

  @NonNull
  public final MaterialCheckBox chPrivacyPolicy;

  @NonNull
  public final MaterialCheckBox chTermsConditions;

  @NonNull
  public final ImageView imgTerms;

  /**
   * Kept as a nested binding, so the included progress bar's own views are reached through it.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTermsConditions;

  @NonNull
  public final TextView txtTitle;

  /**
   * Read by the subclass only when it handles a click, and it may be null until setViewModel is
   * called.
   */
  @Bindable
  protected SignupViewModel mViewModel;

  protected FragmentTermsConditionsSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSendDetail, MaterialCheckBox chPrivacyPolicy,
      MaterialCheckBox chTermsConditions, ImageView imgTerms,
      ProgressBarConstraintBinding includedProgressBar, TextView txtPrivacyPolicy,
      TextView txtSubtitle, TextView txtTermsConditions, TextView txtTitle) {
    // The subclass passes 0 as the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendDetail = btnSendDetail;
    this.chPrivacyPolicy = chPrivacyPolicy;
    this.chTermsConditions = chTermsConditions;
    this.imgTerms = imgTerms;
    this.includedProgressBar = includedProgressBar;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSubtitle = txtSubtitle;
    this.txtTermsConditions = txtTermsConditions;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind as well as store the
   * model.
   */
  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    // Returns the stored model, and it is null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentTermsConditionsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsConditionsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the layout inflated and the binding class inflateInternal returns.
    return ViewDataBinding.<FragmentTermsConditionsSignupBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionsSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsConditionsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root stays detached and gets no layout parameters from a parent, so
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentTermsConditionsSignupBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions_signup, null, false, component);
  }

  /**
   * The view must be the root of fragment_terms_conditions_signup, because the layout id passed to
   * bind below picks the binding class.
   */
  public static FragmentTermsConditionsSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsConditionsSignupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view's layout matches the id given here.
    return (FragmentTermsConditionsSignupBinding)bind(component, view, R.layout.fragment_terms_conditions_signup);
  }
}
