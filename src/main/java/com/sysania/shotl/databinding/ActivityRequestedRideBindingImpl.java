/*
 * Connects the views of the requested-ride layout to typed fields and drives the price and
 * payment-choice sections from a RequestedRideViewModel. The static id table and mapBindings fill
 * a 29-slot array, and the private constructor hands the slots to the superclass. Dirty bits are
 * read and cleared under this object's lock: 0x1 is raised by setViewModel and 0x2 by
 * invalidateAll. executeBindings runs its reads and writes whenever either bit is set. It first
 * reads the model's two visibility flags and then walks ride, payment properties and total price,
 * stopping at the first null.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysania.shotl.R;

public class ActivityRequestedRideBindingImpl extends ActivityRequestedRideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are absent from this table because those views are found through binding
        // tags. They are the root, mboundView1, layoutPrice, txtPrice and layoutChooseHowToPay,
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.person_pickup, 9);
        sViewsWithIds.put(R.id.separator1, 10);
        sViewsWithIds.put(R.id.txt_time_to_pickup, 11);
        sViewsWithIds.put(R.id.car_shotl, 12);
        sViewsWithIds.put(R.id.separator2, 13);
        sViewsWithIds.put(R.id.txt_time_of_shotl, 14);
        sViewsWithIds.put(R.id.person_dropoff, 15);
        sViewsWithIds.put(R.id.separator3, 16);
        sViewsWithIds.put(R.id.txt_time_to_dropoff, 17);
        sViewsWithIds.put(R.id.layout_total_price, 18);
        sViewsWithIds.put(R.id.txt_payment, 19);
        sViewsWithIds.put(R.id.layout_pay_by_credit_card, 20);
        sViewsWithIds.put(R.id.img_credit_card, 21);
        sViewsWithIds.put(R.id.txt_credit_card, 22);
        sViewsWithIds.put(R.id.checkbox_credit_card, 23);
        sViewsWithIds.put(R.id.layout_pay_on_board, 24);
        sViewsWithIds.put(R.id.img_car, 25);
        sViewsWithIds.put(R.id.txt_pay_on_board, 26);
        sViewsWithIds.put(R.id.checkbox_pay_on_board, 27);
        sViewsWithIds.put(R.id.btn_confirm, 28);
    }
    /**
     * The view at slot 1 is kept only here, not as a public field of the superclass, so outside
     * code cannot reach it through this binding.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityRequestedRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 sizes the array for slots 0 through 28, and 28 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRequestedRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, so each slot must sit
        // where its field expects it. A null slot 5 yields a null includedProgressBar rather than
        // a failed bind call.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , bindings[5] != null ? com.sysania.shotl.databinding.LayoutProgressCircleBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the binding tags of the five tag-located views after mapping, ties this binding
        // to root, and then queues the first bind.
        this.activityRequestedRide.setTag(null);
        this.layoutChooseHowToPay.setTag(null);
        this.layoutPrice.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 rather than OR-ing it in. That is enough because
                // executeBindings tests the mask 0x3, so 0x2 alone triggers the full pass, just as
                // 0x1 does.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves the model untouched and returns false.
        boolean variableSet = true;
        // 6 is the generated id of the "viewModel" variable
        if (6 == variableId) {
            setViewModel((com.sysania.shotl.features.requestedride.ui.RequestedRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sysania.shotl.features.requestedride.ui.RequestedRideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, so a setViewModel racing with this pass
        // leaves bit 0x1 set for the next bind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults cover a null model or a broken chain: both visibility flags are false, the
        // amount is 0.0f and the currency is null.
        java.lang.String viewModelRidePaymentsRidePropertiesTotalPriceCurrency = null;
        com.sysania.domain.entities.Ride viewModelRide = null;
        float viewModelRidePaymentsRidePropertiesTotalPriceAmount = 0.0f;
        boolean viewModelShowPrice = false;
        com.sysania.shotl.features.requestedride.ui.RequestedRideViewModel viewModel = mViewModel;
        com.sysania.domain.entities.PaymentsRideProperties viewModelRidePaymentsRideProperties = null;
        boolean viewModelShowCreditCardPayOnBoard = false;
        com.sysania.domain.entities.Price viewModelRidePaymentsRidePropertiesTotalPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showPrice()
                    viewModelShowPrice = viewModel.showPrice();
                    // read viewModel.showCreditCardPayOnBoard()
                    viewModelShowCreditCardPayOnBoard = viewModel.showCreditCardPayOnBoard();
                    // read viewModel.getRide()
                    viewModelRide = viewModel.getRide();
                }
            // Records the chosen branch in the local dirtyFlags copy only, with 0x20 or 0x10 for
            // the price and 0x8 or 0x4 for the payment choice. The later write step tests only
            // 0x3.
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
                // Each link of ride, paymentsRideProperties and totalPrice is read only if the
                // previous one was non-null. A null anywhere leaves the amount at 0.0f and the
                // currency null.
                if (viewModelRide != null) {
                    // read viewModel.ride.paymentsRideProperties
                    viewModelRidePaymentsRideProperties = viewModelRide.getPaymentsRideProperties();
                }
                if (viewModelRidePaymentsRideProperties != null) {
                    // read viewModel.ride.paymentsRideProperties.totalPrice
                    viewModelRidePaymentsRidePropertiesTotalPrice = viewModelRidePaymentsRideProperties.getTotalPrice();
                }
                if (viewModelRidePaymentsRidePropertiesTotalPrice != null) {
                    // read viewModel.ride.paymentsRideProperties.totalPrice.amount
                    viewModelRidePaymentsRidePropertiesTotalPriceAmount = viewModelRidePaymentsRidePropertiesTotalPrice.getAmount();
                    // read viewModel.ride.paymentsRideProperties.totalPrice.currency
                    viewModelRidePaymentsRidePropertiesTotalPriceCurrency = viewModelRidePaymentsRidePropertiesTotalPrice.getCurrency();
                }
        }
        // Example: a model with showPrice true, showCreditCardPayOnBoard false and a total price
        // of 12.5 in "EUR" makes layoutPrice VISIBLE, sets layoutChooseHowToPay to GONE, and calls
        // setPrice(txtPrice, 12.5f, "EUR"). With a null model, both layouts are GONE and setPrice
        // gets 0.0f and null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutChooseHowToPay.setVisibility(viewModelShowCreditCardPayOnBoard ? android.view.View.VISIBLE : android.view.View.GONE);
            this.layoutPrice.setVisibility(viewModelShowPrice ? android.view.View.VISIBLE : android.view.View.GONE);
            com.sysania.shotl.common.ui.ShotlBindingAdapter.setPrice(this.txtPrice, viewModelRidePaymentsRidePropertiesTotalPriceAmount, viewModelRidePaymentsRidePropertiesTotalPriceCurrency);
        }
    }
    // bit 0x1: viewModel changed, bit 0x2: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
