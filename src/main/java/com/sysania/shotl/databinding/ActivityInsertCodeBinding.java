/*
 * Abstract binding for the insert-code layout. It gives typed access to that layout's views and to
 * the nested progress binding, and has no bindable variable or view model. Static inflate and bind
 * methods create instances through ViewDataBinding with R.layout.activity_insert_code, and a
 * subclass supplies the views through the protected constructor.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public abstract class ActivityInsertCodeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityInsertCode;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final EditText etInputCode1;

  @NonNull
  public final EditText etInputCode2;

  @NonNull
  public final EditText etInputCode3;

  @NonNull
  public final EditText etInputCode4;

  /**
   * This is the nested binding for the included progress layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutInputCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRequestNewCode;

  /**
   * There is no view model parameter or field. _localFieldCount tells the base class how many
   * observable values a subclass watches, and each view argument is stored as is.
   */
  protected ActivityInsertCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityInsertCode, Button btnAccept, EditText etInputCode1,
      EditText etInputCode2, EditText etInputCode3, EditText etInputCode4,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout layoutInputCode,
      Toolbar toolbar, TextView txtRequestNewCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInsertCode = activityInsertCode;
    this.btnAccept = btnAccept;
    this.etInputCode1 = etInputCode1;
    this.etInputCode2 = etInputCode2;
    this.etInputCode3 = etInputCode3;
    this.etInputCode4 = etInputCode4;
    this.includedProgressBar = includedProgressBar;
    this.layoutInputCode = layoutInputCode;
    this.toolbar = toolbar;
    this.txtRequestNewCode = txtRequestNewCode;
  }

  @NonNull
  public static ActivityInsertCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and leaves the root unattached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root.
    return ViewDataBinding.<ActivityInsertCodeBinding>inflateInternal(inflater, R.layout.activity_insert_code, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityInsertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsertCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityInsertCodeBinding>inflateInternal(inflater, R.layout.activity_insert_code, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInsertCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInsertCodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from activity_insert_code; the cast holds only when
    // the view belongs to that layout.
    return (ActivityInsertCodeBinding)bind(bindingComponent, view, R.layout.activity_insert_code);
  }
}
