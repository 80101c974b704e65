/*
 * Concrete binding for the contact screen. It finds the layout's views, watches the view model's
 * contactInfoData LiveData, and copies that data into the text and visibility of the contact
 * views. setViewModel, invalidateAll and LiveData changes only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock, then
 * recomputes every displayed value. The email, contact-times and external-URL views are shown only
 * when their string is non-null and non-empty.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.sysania.domain.entities.ContactInfoArea;
import com.sysania.shotl.R;
import com.sysania.shotl.common.ui.ShotlBindingAdapter;
import com.sysania.shotl.features.contact.ui.ContactInfoViewModel;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are located by resource id and stored at fixed
        // slots 6 to 15 of the bindings array. The root (slot 0) and the expression-bound views
        // (slots 1 to 5) are found by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.img_app_contact_us, 8);
        sViewsWithIds.put(R.id.relative_select_area, 9);
        sViewsWithIds.put(R.id.sp_areas, 10);
        sViewsWithIds.put(R.id.linear_contact_info, 11);
        sViewsWithIds.put(R.id.relative_call_us, 12);
        sViewsWithIds.put(R.id.call_use_number, 13);
        sViewsWithIds.put(R.id.title_email, 14);
        sViewsWithIds.put(R.id.version_name, 15);
    }
    /**
     * This is the root ConstraintLayout from slot 0, kept here so that its lookup tag can be
     * cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: the root, five expression-bound views and ten
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the contactInfoData LiveData that
        // executeBindings registers. The included progress view is wrapped in its own binding, or
        // becomes null when slot 6 was not found.
        super(bindingComponent, root, 1
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (bindings[6] != null) ? LayoutProgressCircleBinding.bind((View) bindings[6]) : null
            , (RelativeLayout) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[12]
            , (FrameLayout) bindings[9]
            , (Spinner) bindings[10]
            , (TextView) bindings[14]
            , (Toolbar) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then stores this
        // binding on the root view so it can be found from there.
        this.contactTimes.setTag(null);
        this.email.setTag(null);
        this.layoutContactEmail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumer.setTag(null);
        this.txtExternalInfoUrl.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, the views show the layout's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own gives a full pass: executeBindings counts it in the 0x7 data mask
                // and also uses it alone to set the static HTML text. During construction this
                // call replaces the field's all-ones initial value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit set since executeBindings last took the flags is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and the value is ignored, and a wrong
        // type for id 6 throws ClassCastException.
        if (6 == variableId) {
            setViewModel((ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read contactInfoData from the new view model and
            // re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners for id 6 are told before the rebind is scheduled, so they see the new
        // view model without waiting for the pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contactInfoData LiveData registered in executeBindings. There is no
        // other local field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContactInfoData((MutableLiveData<ContactInfoArea>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContactInfoData(MutableLiveData<ContactInfoArea> ViewModelContactInfoData, int fieldId) {
        // A LiveData value change arrives with fieldId 0. It sets 0x1 and returns true, which
        // makes the base class schedule a rebind; any other fieldId changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that arrives
        // during the pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContactInfoDataEmailNotNull = false;
        String viewModelContactInfoDataContactTimes = null;
        ContactInfoViewModel viewModel = mViewModel;
        String viewModelContactInfoDataEmail = null;
        ContactInfoArea viewModelContactInfoDataValue = null;
        boolean viewModelContactInfoDataContactTimesNotNull = false;
        MutableLiveData<ContactInfoArea> viewModelContactInfoData = null;
        boolean viewModelContactInfoDataContactTimesNotEmpty = false;
        String viewModelContactInfoDataExternalInfoUrl = null;
        boolean viewModelContactInfoDataEmailNotEmpty = false;
        String viewModelContactInfoDataPhone = null;
        boolean viewModelContactInfoDataExternalInfoUrlNotNull = false;
        boolean viewModelContactInfoDataExternalInfoUrlNotEmpty = false;

        // 0x7 covers a data change (0x1), a new view model (0x2) and full invalidation (0x4). Any
        // of them re-reads all four strings from the current LiveData value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.contactInfoData
                    viewModelContactInfoData = viewModel.getContactInfoData();
                }
                // Registering on each such pass ties observation to the current view model's
                // LiveData. With no view model, the null argument drops any earlier observer, so
                // stale data no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelContactInfoData);


                if (viewModelContactInfoData != null) {
                    // read viewModel.contactInfoData.getValue()
                    viewModelContactInfoDataValue = viewModelContactInfoData.getValue();
                }


                if (viewModelContactInfoDataValue != null) {
                    // read viewModel.contactInfoData.getValue().getEmail()
                    viewModelContactInfoDataEmail = viewModelContactInfoDataValue.getEmail();
                    // read viewModel.contactInfoData.getValue().getContactTimes()
                    viewModelContactInfoDataContactTimes = viewModelContactInfoDataValue.getContactTimes();
                    // read viewModel.contactInfoData.getValue().getPhone()
                    viewModelContactInfoDataPhone = viewModelContactInfoDataValue.getPhone();
                    // read viewModel.contactInfoData.getValue().getExternalInfoUrl()
                    viewModelContactInfoDataExternalInfoUrl = viewModelContactInfoDataValue.getExternalInfoUrl();
                }


                // read viewModel.contactInfoData.getValue().getEmail() != null
                viewModelContactInfoDataEmailNotNull = (viewModelContactInfoDataEmail) != null;
                // read viewModel.contactInfoData.getValue().getContactTimes() != null
                viewModelContactInfoDataContactTimesNotNull = (viewModelContactInfoDataContactTimes) != null;
                // read viewModel.contactInfoData.getValue().getExternalInfoUrl() != null
                viewModelContactInfoDataExternalInfoUrlNotNull = (viewModelContactInfoDataExternalInfoUrl) != null;
            // The null checks are recorded as extra bits 0x8 to 0x100 in the local copy only, so
            // each isEmpty call below runs only on a non-null string. For example, email "" sets
            // 0x100 and isEmpty returns true, so the email row is hidden; email null sets 0x80 and
            // skips the call.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContactInfoDataEmailNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContactInfoDataContactTimesNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelContactInfoDataExternalInfoUrlNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // The ternary's false branch has no effect here, because 0x40 is set only for a non-null
        // URL.
        if ((dirtyFlags & 0x40L) != 0) {
            // read !viewModel.contactInfoData.getValue().getExternalInfoUrl().isEmpty()
            viewModelContactInfoDataExternalInfoUrlNotEmpty = !((viewModelContactInfoDataExternalInfoUrl) != null ? viewModelContactInfoDataExternalInfoUrl.isEmpty() : false);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read !viewModel.contactInfoData.getValue().getContactTimes().isEmpty()
            viewModelContactInfoDataContactTimesNotEmpty = !((viewModelContactInfoDataContactTimes) != null ? viewModelContactInfoDataContactTimes.isEmpty() : false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read !viewModel.contactInfoData.getValue().getEmail().isEmpty()
            viewModelContactInfoDataEmailNotEmpty = !((viewModelContactInfoDataEmail) != null ? viewModelContactInfoDataEmail.isEmpty() : false);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // a missing value hides its view
            if (!viewModelContactInfoDataContactTimesNotNull) {
                viewModelContactInfoDataContactTimesNotEmpty = false;
            }
            if (!viewModelContactInfoDataExternalInfoUrlNotNull) {
                viewModelContactInfoDataExternalInfoUrlNotEmpty = false;
            }
            if (!viewModelContactInfoDataEmailNotNull) {
                viewModelContactInfoDataEmailNotEmpty = false;
            }

            // All six view updates run together whenever any 0x7 bit is set, even if only one
            // string changed. The phone text has no visibility rule and is passed on as is,
            // including null.
            ShotlBindingAdapter.setTextWithLineFeed(this.contactTimes, viewModelContactInfoDataContactTimes);
            ShotlBindingAdapter.setVisibility(this.contactTimes, viewModelContactInfoDataContactTimesNotEmpty);
            TextViewBindingAdapter.setText(this.email, viewModelContactInfoDataEmail);
            ShotlBindingAdapter.setVisibility(this.layoutContactEmail, viewModelContactInfoDataEmailNotEmpty);
            TextViewBindingAdapter.setText(this.phoneNumer, viewModelContactInfoDataPhone);
            ShotlBindingAdapter.setVisibility(this.txtExternalInfoUrl, viewModelContactInfoDataExternalInfoUrlNotEmpty);
        }
        // Only a full invalidation, at construction or from invalidateAll, sets this text from a
        // string resource; setViewModel and data changes leave it as it is. The URL string itself
        // controls only the view's visibility.
        if ((dirtyFlags & 0x4L) != 0) {
            ShotlBindingAdapter.setTextHtml(this.txtExternalInfoUrl, this.txtExternalInfoUrl.getResources().getString(R.string.contact_extra_information));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.contactInfoData
        0x2L: viewModel
        0x4L: _all
        0x8L: contact times is null
        0x10L: contact times is not null
        0x20L: external info url is null
        0x40L: external info url is not null
        0x80L: email is null
        0x100L: email is not null
    */
}
