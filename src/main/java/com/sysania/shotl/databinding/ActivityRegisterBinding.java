/*
 * Holds typed references to every view of the registration layout, including two nested bindings
 * for the included connectivity-alert and progress layouts. It also offers inflate and bind
 * factories keyed on R.layout.activity_register. It declares no bindable variable and no setter,
 * so it carries view references only. The ViewDataBinding base class creates the concrete binding
 * for that layout id, and that binding passes the views into the protected constructor. Callers
 * then reach each view through these final fields.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityRegister;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnFirstChoice;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final Button btnSecondChoice;

  /**
   * Typed as the picker's own class, so its country methods are reachable without a cast.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox ch1;

  @NonNull
  public final CheckBox ch2;

  @NonNull
  public final CheckBox ch3;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etInput1;

  /**
   * Typed as TextInputEditText rather than EditText, so Material text-field methods are available
   * on these two inputs.
   */
  @NonNull
  public final TextInputEditText etInput2a;

  @NonNull
  public final TextInputEditText etInput2b;

  @NonNull
  public final EditText etInput31;

  @NonNull
  public final EditText etInput32;

  @NonNull
  public final EditText etInput33;

  @NonNull
  public final EditText etInput34;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView imgAnimation;

  @NonNull
  public final ImageView imgCentral;

  @NonNull
  public final ImageView imgInput1;

  @NonNull
  public final ImageView imgInput2a;

  @NonNull
  public final ImageView imgInput2b;

  /**
   * These are nested bindings, not views. The connectivity alert and the progress layout are
   * separate layouts whose own views are reached through these objects.
   */
  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RelativeLayout layoutCentralImg;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final RelativeLayout layoutCheckboxRight;

  @NonNull
  public final LinearLayout layoutDoubleButtons;

  @NonNull
  public final LinearLayout layoutInput1;

  @NonNull
  public final LinearLayout layoutInput2a;

  @NonNull
  public final LinearLayout layoutInput2b;

  @NonNull
  public final RelativeLayout layoutInput3;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final RelativeLayout layoutOtherData;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final Spinner spInput1;

  @NonNull
  public final Spinner spInput2;

  @NonNull
  public final ProgressBar stepBar;

  @NonNull
  public final Switch swInput1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCh1;

  @NonNull
  public final TextView txtCh2;

  @NonNull
  public final TextView txtCh3;

  @NonNull
  public final TextView txtInput4;

  @NonNull
  public final TextView txtSendNewCode;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Each argument lands in the field of the same name, so a caller must pass views in exactly this
   * order. Many neighbours share a type (three CheckBoxes, nine RelativeLayouts, five
   * LinearLayouts), and swapping two of them compiles but routes each view to the wrong field.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityRegister, Button btnFinish, Button btnFirstChoice, Button btnLocate,
      Button btnSecondChoice, CountryCodePicker ccp, CheckBox ch1, CheckBox ch2, CheckBox ch3,
      EditText etBirthday, EditText etInput1, TextInputEditText etInput2a,
      TextInputEditText etInput2b, EditText etInput31, EditText etInput32, EditText etInput33,
      EditText etInput34, AppCompatEditText etPhone, ImageView imgAnimation, ImageView imgCentral,
      ImageView imgInput1, ImageView imgInput2a, ImageView imgInput2b,
      AlertMessageConnectivityBinding includedLayoutConnectivity,
      LayoutProgressCircleBinding includedProgressBar, RelativeLayout layoutAlertNoConnectivity,
      RelativeLayout layoutCentralImg, LinearLayout layoutCheckbox,
      RelativeLayout layoutCheckboxRight, LinearLayout layoutDoubleButtons,
      LinearLayout layoutInput1, LinearLayout layoutInput2a, LinearLayout layoutInput2b,
      RelativeLayout layoutInput3, RelativeLayout layoutLocation, RelativeLayout layoutMap,
      RelativeLayout layoutOtherData, RelativeLayout layoutPhone, Spinner spInput1, Spinner spInput2,
      ProgressBar stepBar, Switch swInput1, Toolbar toolbar, TextView txtCh1, TextView txtCh2,
      TextView txtCh3, TextView txtInput4, TextView txtSendNewCode, TextView txtSubtitle,
      TextView txtTitle) {
    // _localFieldCount tells the base class how many observable slots the concrete binding
    // reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityRegister = activityRegister;
    this.btnFinish = btnFinish;
    this.btnFirstChoice = btnFirstChoice;
    this.btnLocate = btnLocate;
    this.btnSecondChoice = btnSecondChoice;
    this.ccp = ccp;
    this.ch1 = ch1;
    this.ch2 = ch2;
    this.ch3 = ch3;
    this.etBirthday = etBirthday;
    this.etInput1 = etInput1;
    this.etInput2a = etInput2a;
    this.etInput2b = etInput2b;
    this.etInput31 = etInput31;
    this.etInput32 = etInput32;
    this.etInput33 = etInput33;
    this.etInput34 = etInput34;
    this.etPhone = etPhone;
    this.imgAnimation = imgAnimation;
    this.imgCentral = imgCentral;
    this.imgInput1 = imgInput1;
    this.imgInput2a = imgInput2a;
    this.imgInput2b = imgInput2b;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutCentralImg = layoutCentralImg;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutCheckboxRight = layoutCheckboxRight;
    this.layoutDoubleButtons = layoutDoubleButtons;
    this.layoutInput1 = layoutInput1;
    this.layoutInput2a = layoutInput2a;
    this.layoutInput2b = layoutInput2b;
    this.layoutInput3 = layoutInput3;
    this.layoutLocation = layoutLocation;
    this.layoutMap = layoutMap;
    this.layoutOtherData = layoutOtherData;
    this.layoutPhone = layoutPhone;
    this.spInput1 = spInput1;
    this.spInput2 = spInput2;
    this.stepBar = stepBar;
    this.swInput1 = swInput1;
    this.toolbar = toolbar;
    this.txtCh1 = txtCh1;
    this.txtCh2 = txtCh2;
    this.txtCh3 = txtCh3;
    this.txtInput4 = txtInput4;
    this.txtSendNewCode = txtSendNewCode;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with DataBindingUtil's default component, so
    // callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent context. It attaches the view only
    // when attachToRoot is true and returns the binding for the new view tree.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The same default-component forwarding, for the form that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false build the view detached and without parent layout parameters, leaving
    // placement to the caller.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_register, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id and returns a ViewDataBinding, which
    // is cast back to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
