/*
 * Ties the profile layout's views to ProfileViewModel. The constructor maps the view tree into a
 * 14-slot array, fills the parent's fields from fixed slots and calls invalidateAll to request a
 * first full bind. Each source has a bit in mDirtyFlags: the editable StateFlow, the profileData
 * LiveData, the model itself, and a full-invalidation bit. Setters and change callbacks OR in
 * their bit and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-reads only the sources those bits cover, re-registers observers, and pushes text, editability
 * and HTML text into the views.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.sysania.shotl.R;
import com.sysania.shotl.features.profile.ui.ProfileViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without binding expressions are found by id and land in slots 7 to 13. Slots 0 to 6
    // hold the seven views that carry expressions, and the constructor clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.included_progress_bar, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.img_arrow, 9);
    sViewsWithIds.put(R.id.img_wheelchair, 10);
    sViewsWithIds.put(R.id.txt_wheelchair, 11);
    sViewsWithIds.put(R.id.btn_wheelchair, 12);
    sViewsWithIds.put(R.id.btn_logout, 13);
  }

  public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count: the seven expression views plus the seven id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 matches the two observed sources, local ids 0 (editable) and 1 (profileData). Slot 7
    // is the include's root, and it is wrapped in its own binding only when that slot is non-null.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.Button) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , bindings[7] != null ? com.sysania.shotl.databinding.LayoutProgressCircleBinding.bind((android.view.View) bindings[7]) : null
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        );
    this.activityProfile.setTag(null);
    this.etEmail.setTag(null);
    this.etFullname.setTag(null);
    this.relativeWheelchair.setTag(null);
    this.txtChangePassword.setTag(null);
    this.txtDeleteAccount.setTag(null);
    this.txtPhoneNumber.setTag(null);
    setRootTag(root);
    // This sets 0x8 only. Every mask tested in executeBindings includes that bit, so the first
    // pass evaluates all expressions.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since bit 3 alone already forces every branch.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 6 is the viewModel id that setViewModel also passes to notifyPropertyChanged. Any other id
      // returns false, telling the caller this layout has no such variable.
      if (6 == variableId) {
        setViewModel((ProfileViewModel) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  public void setViewModel(@Nullable ProfileViewModel ViewModel) {
    // The model is stored before the flag is raised so the scheduled pass reads the new one.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 2 (0x4) lies in both masks 0xd and 0xe. A new model therefore re-reads editable and
        // profileData and moves both observers onto its own sources.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot the registration calls use: 0 from updateStateFlowRegistration and
    // 1 from updateLiveDataRegistration.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelEditable((StateFlow<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelProfileData((androidx.lifecycle.MutableLiveData<com.sysania.domain.entities.Profile>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEditable(StateFlow<java.lang.Boolean> ViewModelEditable, int fieldId) {
      // Only fieldId 0, a change of the whole value, marks the binding dirty. Other ids return
      // false.
      if (fieldId == 0) {
          synchronized(this) {
                  // 0x1 is in mask 0xd only, so a new editable value re-runs the editability calls
                  // but not the text setters.
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelProfileData(androidx.lifecycle.MutableLiveData<com.sysania.domain.entities.Profile> ViewModelProfileData, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  // 0x2 is in mask 0xe only, so a new profile re-sets the three texts and leaves
                  // editability alone.
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock means a change that arrives mid-pass raises a fresh
        // bit for a later pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelProfileDataPhone = null;
    androidx.lifecycle.MutableLiveData<com.sysania.domain.entities.Profile> viewModelProfileData = null;
    StateFlow<java.lang.Boolean> viewModelEditable = null;
    java.lang.String viewModelProfileDataFullname = null;
    com.sysania.domain.entities.Profile viewModelProfileDataGetValue = null;
    com.sysania.shotl.features.profile.ui.ProfileViewModel viewModel = mViewModel;
    java.lang.String viewModelProfileDataEmail = null;
    // If the model or its flow is null, this stays false. safeUnbox also turns a null Boolean into
    // false, so in both cases the views end up not editable.
    java.lang.Boolean viewModelEditableGetValue = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditable = false;

    if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is bits 0, 2 and 3: editable changed, model replaced, or full invalidation.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editable
                            viewModelEditable = viewModel.getEditable();
                        }
                        // This runs even with a null flow, so slot 0 tracks whatever flow the
                        // current model exposes.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEditable);


                        if (viewModelEditable != null) {
                            // read viewModel.editable.getValue()
                            viewModelEditableGetValue = viewModelEditable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEditable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditableGetValue);
                }
                // 0xe is bits 1, 2 and 3: profile data changed, model replaced, or full
                // invalidation.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.profileData
                            viewModelProfileData = viewModel.getProfileData();
                        }
                }


                if ((dirtyFlags & 0xeL) != 0) {
                        updateLiveDataRegistration(1, viewModelProfileData);

                        if (viewModelProfileData != null) {
                            // read viewModel.profileData.getValue()
                            viewModelProfileDataGetValue = viewModelProfileData.getValue();
                        }


                        // With no profile value, the three strings stay null and the text setters
                        // below receive null.
                        if (viewModelProfileDataGetValue != null) {
                            // read viewModel.profileData.getValue().phone
                            viewModelProfileDataPhone = viewModelProfileDataGetValue.getPhone();
                            // read viewModel.profileData.getValue().email
                            viewModelProfileDataEmail = viewModelProfileDataGetValue.getEmail();
                            // read viewModel.profileData.getValue().fullname
                            viewModelProfileDataFullname = viewModelProfileDataGetValue.getFullname();
                        }
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelProfileDataEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFullname, viewModelProfileDataFullname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPhoneNumber, viewModelProfileDataPhone);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // One flag drives both edit fields, the wheelchair row and the change-password text, so
        // all four switch together.
        com.sysania.shotl.common.ui.ShotlBindingAdapter.setEditTextEditable(this.etEmail, androidxDatabindingViewDataBindingSafeUnboxViewModelEditable);
        com.sysania.shotl.common.ui.ShotlBindingAdapter.setEditTextEditable(this.etFullname, androidxDatabindingViewDataBindingSafeUnboxViewModelEditable);
        com.sysania.shotl.common.ui.ShotlBindingAdapter.setEditTextEditable(this.relativeWheelchair, androidxDatabindingViewDataBindingSafeUnboxViewModelEditable);
        com.sysania.shotl.common.ui.ShotlBindingAdapter.setEditTextEditable(this.txtChangePassword, androidxDatabindingViewDataBindingSafeUnboxViewModelEditable);
    }
    // Only bit 3 reaches here, and only invalidateAll sets it. The HTML text is therefore applied
    // on full binds and not on model or data changes.
    if ((dirtyFlags & 0x8L) != 0) {

        com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtDeleteAccount, txtDeleteAccount.getResources().getString(R.string.delete_your_account));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.editable
      flag 1 (0x2L): viewModel.profileData
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
