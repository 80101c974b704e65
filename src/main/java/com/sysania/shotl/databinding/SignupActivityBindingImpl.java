/*
 * Concrete binding for signup_activity, which declares no variables. The static table gives the
 * toolbar and step bar ids slots 1 and 2 of the array that `mapBindings` fills; slot 0 holds the
 * root ConstraintLayout. The constructor casts those slots into the base fields and then
 * invalidates to schedule a first pass. `mDirtyFlags`, guarded by `this`, records whether a pass
 * is pending. `executeBindings` has nothing to apply, so it only clears the flags.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public class SignupActivityBindingImpl extends SignupActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indexes the private constructor reads from `bindings`.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.step_bar, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starting with every bit set makes `hasPendingBindings` true until the first `executeBindings`.
   * The constructor's `invalidateAll` narrows this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SignupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SignupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the binding on the root. `invalidateAll` then requests the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // With no variables in the layout, nothing is stored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the same lock makes `hasPendingBindings` report false until the
      // next invalidation.
      mDirtyFlags = 0;
    }
  }
}
