/*
 * Binds a ConfirmScheduleRideViewModel to the prebooking confirmation layout, where the model
 * drives only visibility. The price row and the separator above it follow showPrice(), and the
 * pay-method chooser follows showCreditCardPayOnBoard(). The static id table tells mapBindings
 * which slot of the bindings array each view goes into, and the private constructor hands those
 * views to the superclass and arms a first rebind. setViewModel and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes those bits
 * and pushes the three visibilities to the views.
 */
package com.sysania.shotl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;

public class ActivityConfirmPrebookingBindingImpl extends ActivityConfirmPrebookingBinding  {

    /**
     * No include table is registered, so the progress-circle include is bound by hand from its
     * slot in the private constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a fixed index in the bindings array, covering indices 4 to
        // 40. Indices 0 to 3 are not listed and hold the root and the three views whose tags the
        // private constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.separator_toolbar_box, 6);
        sViewsWithIds.put(R.id.linear_summary, 7);
        sViewsWithIds.put(R.id.linear_pickup, 8);
        sViewsWithIds.put(R.id.pin_pickup, 9);
        sViewsWithIds.put(R.id.txt_pickup, 10);
        sViewsWithIds.put(R.id.img_arrow, 11);
        sViewsWithIds.put(R.id.linear_dropoff, 12);
        sViewsWithIds.put(R.id.pin_dropoff, 13);
        sViewsWithIds.put(R.id.txt_dropoff, 14);
        sViewsWithIds.put(R.id.separator_addr_passengers, 15);
        sViewsWithIds.put(R.id.relative_passengers, 16);
        sViewsWithIds.put(R.id.img_passenger, 17);
        sViewsWithIds.put(R.id.txt_passengers, 18);
        sViewsWithIds.put(R.id.rv_fare_types, 19);
        sViewsWithIds.put(R.id.relative_wheelchair, 20);
        sViewsWithIds.put(R.id.img_wheelchair, 21);
        sViewsWithIds.put(R.id.txt_wheelchair, 22);
        sViewsWithIds.put(R.id.separator_summary_prebookings, 23);
        sViewsWithIds.put(R.id.relative_bookings_not_availability, 24);
        sViewsWithIds.put(R.id.img_bookings_not_availability, 25);
        sViewsWithIds.put(R.id.txt_bookings_no_availability, 26);
        sViewsWithIds.put(R.id.rv_news_prebookings, 27);
        sViewsWithIds.put(R.id.layout_total_price, 28);
        sViewsWithIds.put(R.id.txt_payment, 29);
        sViewsWithIds.put(R.id.txt_price, 30);
        sViewsWithIds.put(R.id.layout_pay_by_credit_card, 31);
        sViewsWithIds.put(R.id.img_credit_card, 32);
        sViewsWithIds.put(R.id.txt_credit_card, 33);
        sViewsWithIds.put(R.id.checkbox_credit_card, 34);
        sViewsWithIds.put(R.id.layout_pay_on_board, 35);
        sViewsWithIds.put(R.id.img_car, 36);
        sViewsWithIds.put(R.id.txt_pay_on_board, 37);
        sViewsWithIds.put(R.id.checkbox_pay_on_board, 38);
        sViewsWithIds.put(R.id.btn_confirm, 39);
        sViewsWithIds.put(R.id.webView, 40);
    }

    public ActivityConfirmPrebookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 41 slots, one for each index 0 to 40
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmPrebookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields passed to ViewDataBinding, which is why
        // onFieldChange has nothing to handle. Each slot is cast to the type of the matching
        // superclass parameter, so the argument order must match that constructor. Slot 4 may be
        // empty, and then includedProgressBar is null.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , bindings[4] != null ? LayoutProgressCircleBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.webkit.WebView) bindings[40]
            );
        // Clears the layout tags on the four views that are not in sViewsWithIds: the root and the
        // three views executeBindings toggles. setRootTag then marks the root with this binding.
        this.activityConfirmPrebooking.setTag(null);
        this.layoutChooseHowToPay.setTag(null);
        this.relativePrice.setTag(null);
        this.separatorPrebookingsPrice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the invalidate-all bit. Because
        // mViewModel is still null at this point, the first pass hides all three bound views until
        // setViewModel supplies a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x2 alone passes the 0x3 test in
                // executeBindings and makes it reread everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts, and it is the same id that setViewModel
        // passes to notifyPropertyChanged. Any other id returns false and changes nothing, and a
        // value of the wrong type fails the cast.
        if (6 == variableId) {
            setViewModel((com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideViewModel ViewModel) {
        // The model is stored before bit 0x1 is raised, so the next executeBindings reads it. The
        // views change only on the scheduled rebind, and setting null later hides all three views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to map, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setViewModel that arrives while
        // the views are being updated then sets fresh bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysania.shotl.features.scheduleride.confirm.ui.ConfirmScheduleRideViewModel viewModel = mViewModel;
        boolean viewModelShowPrice = false;
        int viewModelShowPriceViewVISIBLEViewGONE = 0;
        boolean viewModelShowCreditCardPayOnBoard = false;
        int viewModelShowCreditCardPayOnBoardViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both booleans false, so the price row, its separator and the
                // pay chooser all end up GONE.
                if (viewModel != null) {
                    // read viewModel.showPrice()
                    viewModelShowPrice = viewModel.showPrice();
                    // read viewModel.showCreditCardPayOnBoard()
                    viewModelShowCreditCardPayOnBoard = viewModel.showCreditCardPayOnBoard();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowCreditCardPayOnBoard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.showPrice() ? View.VISIBLE : View.GONE
                viewModelShowPriceViewVISIBLEViewGONE = ((viewModelShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showCreditCardPayOnBoard() ? View.VISIBLE : View.GONE
                viewModelShowCreditCardPayOnBoardViewVISIBLEViewGONE = ((viewModelShowCreditCardPayOnBoard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showPrice() true and showCreditCardPayOnBoard() false leave relativePrice and
        // separatorPrebookingsPrice VISIBLE and layoutChooseHowToPay GONE. GONE also removes that
        // view's space from the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutChooseHowToPay.setVisibility(viewModelShowCreditCardPayOnBoardViewVISIBLEViewGONE);
            this.relativePrice.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
            this.separatorPrebookingsPrice.setVisibility(viewModelShowPriceViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showCreditCardPayOnBoard() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.showCreditCardPayOnBoard() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showPrice() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showPrice() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
