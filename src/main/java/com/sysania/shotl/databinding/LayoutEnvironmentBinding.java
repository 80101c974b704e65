/*
 * Gives typed access to the views of the environment-picker layout: a RelativeLayout holding a URL
 * text field, a radio group and four radio buttons. Instances come only from the static factories,
 * because the constructor is private. Both inflate overloads end in bind. bind looks up each
 * required child once and throws if any is absent, so a returned binding has every field set.
 * getRoot returns the outer view for the caller to place on screen.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutEnvironmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever root it is given to RelativeLayout, so a
   * root of another type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etUrlEnvironment;

  @NonNull
  public final MaterialRadioButton rbLocal;

  @NonNull
  public final MaterialRadioButton rbPro;

  @NonNull
  public final MaterialRadioButton rbSandbox;

  @NonNull
  public final MaterialRadioButton rbStaging;

  @NonNull
  public final RadioGroup rgEnvironments;

  private LayoutEnvironmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etUrlEnvironment, @NonNull MaterialRadioButton rbLocal,
      @NonNull MaterialRadioButton rbPro, @NonNull MaterialRadioButton rbSandbox,
      @NonNull MaterialRadioButton rbStaging, @NonNull RadioGroup rgEnvironments) {
    this.rootView = rootView;
    this.etUrlEnvironment = etUrlEnvironment;
    this.rbLocal = rbLocal;
    this.rbPro = rbPro;
    this.rbSandbox = rbSandbox;
    this.rbStaging = rbStaging;
    this.rgEnvironments = rgEnvironments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not turned into LayoutParams,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches. The parent only supplies LayoutParams for the root. Attaching
    // with the inflater would make it return the parent instead of the new root, and bind would
    // then be handed the wrong view.
    View root = inflater.inflate(R.layout.layout_environment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnvironmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_url_environment;
      TextInputEditText etUrlEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (etUrlEnvironment == null) {
        break missingId;
      }

      id = R.id.rb_local;
      MaterialRadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbLocal == null) {
        break missingId;
      }

      id = R.id.rb_pro;
      MaterialRadioButton rbPro = ViewBindings.findChildViewById(rootView, id);
      if (rbPro == null) {
        break missingId;
      }

      id = R.id.rb_sandbox;
      MaterialRadioButton rbSandbox = ViewBindings.findChildViewById(rootView, id);
      if (rbSandbox == null) {
        break missingId;
      }

      id = R.id.rb_staging;
      MaterialRadioButton rbStaging = ViewBindings.findChildViewById(rootView, id);
      if (rbStaging == null) {
        break missingId;
      }

      id = R.id.rg_environments;
      RadioGroup rgEnvironments = ViewBindings.findChildViewById(rootView, id);
      if (rgEnvironments == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. For example, if rb_sandbox is absent, the
      // break leaves id at R.id.rb_sandbox, so rb_staging and rg_environments are never searched
      // and the error names rb_sandbox.
      return new LayoutEnvironmentBinding((RelativeLayout) rootView, etUrlEnvironment, rbLocal,
          rbPro, rbSandbox, rbStaging, rgEnvironments);
    }
    // Converts the numeric id into its full resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
