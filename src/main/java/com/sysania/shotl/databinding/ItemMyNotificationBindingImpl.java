package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysania.domain.entities.MyNotification;

/**
 * Binds one notification: its date, title, description and link texts, the "new" label (shown
 * while read is false), the link (shown when there is one) and the my-rides button (shown when
 * the notification names a ride). Dirty bits: 0x1 myNotification, 0x2 full invalidate.
 */
public class ItemMyNotificationBindingImpl extends ItemMyNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is bound, so all are found by tag: slot 0 the root (holder), then binding_1
        // to binding_6 in document order. No view is looked up by id.
        sViewsWithIds = null;
    }

    public ItemMyNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMyNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btnGoToMyRides.setTag(null);
        this.holder.setTag(null);
        this.holderTxtDate.setTag(null);
        this.holderTxtDescription.setTag(null);
        this.holderTxtLink.setTag(null);
        this.holderTxtNew.setTag(null);
        this.holderTxtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the myNotification id, matching notifyPropertyChanged(2).
        if (2 == variableId) {
            setMyNotification((MyNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyNotification(@Nullable MyNotification MyNotification) {
        this.mMyNotification = MyNotification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyNotification myNotification = mMyNotification;
        java.lang.Boolean myNotificationRead = null;
        java.lang.Long myNotificationDay = null;
        java.lang.String myNotificationFormat = null;
        java.lang.String myNotificationDayFormatted = null;
        java.lang.String myNotificationTitle = null;
        java.lang.String myNotificationDescription = null;
        java.lang.String myNotificationLink = null;
        java.lang.String myNotificationRideId = null;
        boolean myNotificationLinkNotEmpty = false;
        int myNotificationReadFalseViewVISIBLEViewGONE = 0;
        int myNotificationLinkViewVISIBLEViewGONE = 0;
        int myNotificationRideIdViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (myNotification != null) {
                    // read myNotification.read
                    myNotificationRead = myNotification.getRead();
                    // read myNotification.day
                    myNotificationDay = myNotification.getDay();
                    // read myNotification.format
                    myNotificationFormat = myNotification.getFormat();
                    // read myNotification.title
                    myNotificationTitle = myNotification.getTitle();
                    // read myNotification.description
                    myNotificationDescription = myNotification.getDescription();
                    // read myNotification.link
                    myNotificationLink = myNotification.getLink();
                    // read myNotification.rideId
                    myNotificationRideId = myNotification.getRideId();
                }

                // read myNotification.read == false ? View.VISIBLE : View.GONE; a null read counts
                // as read, as it can never be marked.
                myNotificationReadFalseViewVISIBLEViewGONE = ((java.lang.Boolean.FALSE.equals(myNotificationRead)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if (myNotificationDay != null && myNotificationFormat != null) {
                    // read DateConverter.getDateByTimestampAndFormatAndTimezone(myNotification.day, myNotification.format, null, null); day is in seconds
                    myNotificationDayFormatted = com.sysania.utils.DateConverter.INSTANCE.getDateByTimestampAndFormatAndTimezone(androidx.databinding.ViewDataBinding.safeUnbox(myNotificationDay), myNotificationFormat, null, null);
                }
                // read myNotification.link != null && !myNotification.link.isEmpty()
                myNotificationLinkNotEmpty = myNotificationLink != null && !myNotificationLink.isEmpty();
                myNotificationLinkViewVISIBLEViewGONE = ((myNotificationLinkNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read myNotification.rideId != null ? View.VISIBLE : View.GONE
                myNotificationRideIdViewVISIBLEViewGONE = ((myNotificationRideId != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnGoToMyRides.setVisibility(myNotificationRideIdViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.holderTxtDate, myNotificationDayFormatted);
            TextViewBindingAdapter.setText(this.holderTxtDescription, myNotificationDescription);
            TextViewBindingAdapter.setText(this.holderTxtLink, myNotificationLink);
            this.holderTxtLink.setVisibility(myNotificationLinkViewVISIBLEViewGONE);
            this.holderTxtNew.setVisibility(myNotificationReadFalseViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.holderTxtTitle, myNotificationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myNotification
        flag 1 (0x2L): null
    flag mapping end*/
}
