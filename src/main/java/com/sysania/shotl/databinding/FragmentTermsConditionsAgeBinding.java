/*
 * Gives typed access to the views of the fragment_terms_conditions_age layout. These are three
 * checkboxes with matching texts for terms, privacy policy and age, plus an image, a title, a
 * subtitle, a send button and an included progress bar binding. It also holds a SignupViewModel
 * that a subclass must apply through setViewModel. Callers get an instance by inflating the layout
 * or by binding an existing root. The shorter inflate and bind overloads supply DataBindingUtil's
 * default component and defer to the deprecated forms.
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

public abstract class FragmentTermsConditionsAgeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSendDetail;

  @NonNull
  public final MaterialCheckBox chAgeVerified;

  @NonNull
  public final MaterialCheckBox chPrivacyPolicy;

  @NonNull
  public final MaterialCheckBox chTermsConditions;

  @NonNull
  public final ImageView imgTerms;

  /**
   * Held as a nested binding, so the views inside the included progress bar are reached through
   * this object.
   */
  @NonNull
  public final ProgressBarConstraintBinding includedProgressBar;

  @NonNull
  public final TextView txtAgeVerified;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTermsConditions;

  @NonNull
  public final TextView txtTitle;

  /**
   * Read by the subclass when it binds texts and handles clicks, and it may be null until
   * setViewModel is called.
   */
  @Bindable
  protected SignupViewModel mViewModel;

  protected FragmentTermsConditionsAgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSendDetail, MaterialCheckBox chAgeVerified,
      MaterialCheckBox chPrivacyPolicy, MaterialCheckBox chTermsConditions, ImageView imgTerms,
      ProgressBarConstraintBinding includedProgressBar, TextView txtAgeVerified,
      TextView txtPrivacyPolicy, TextView txtSubtitle, TextView txtTermsConditions,
      TextView txtTitle) {
    // The local field count tells the base class how many observable fields it watches, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendDetail = btnSendDetail;
    this.chAgeVerified = chAgeVerified;
    this.chPrivacyPolicy = chPrivacyPolicy;
    this.chTermsConditions = chTermsConditions;
    this.imgTerms = imgTerms;
    this.includedProgressBar = includedProgressBar;
    this.txtAgeVerified = txtAgeVerified;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSubtitle = txtSubtitle;
    this.txtTermsConditions = txtTermsConditions;
    this.txtTitle = txtTitle;
  }

  /**
   * Left abstract so the subclass can store the model and also mark its bindings dirty and
   * schedule a rebind, which a plain field write would not do.
   */
  public abstract void setViewModel(@Nullable SignupViewModel viewModel);

  @Nullable
  public SignupViewModel getViewModel() {
    // Returns the stored model as it stands, and it is null before any call to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static FragmentTermsConditionsAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsConditionsAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both the layout inflated and the binding class inflateInternal builds,
    // which keeps the generic return type correct.
    return ViewDataBinding.<FragmentTermsConditionsAgeBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions_age, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionsAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsConditionsAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root is not attached and its layout parameters are not taken from a
    // parent, so the caller adds it to a container later.
    return ViewDataBinding.<FragmentTermsConditionsAgeBinding>inflateInternal(inflater, R.layout.fragment_terms_conditions_age, null, false, component);
  }

  /**
   * The view must come from fragment_terms_conditions_age, because the layout id passed to bind
   * below selects the binding class.
   */
  public static FragmentTermsConditionsAgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsConditionsAgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout matches the id passed here.
    return (FragmentTermsConditionsAgeBinding)bind(component, view, R.layout.fragment_terms_conditions_age);
  }
}
