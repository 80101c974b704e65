/*
 * Binds the choose-ride screen's views to a ChooseRideViewModel and keeps one nested binding, for
 * the passenger fare types layout, in step with it. The public constructor walks the root view
 * once to fill a 43-slot array of views. The private constructor hands the typed views to the
 * parent class, clears their tags and schedules a first full bind. Setting the view model, or a
 * change reported by the nested binding, raises bits in mDirtyFlags under this object's lock.
 * executeBindings then takes and clears those bits, reads the ride, its area config and both
 * addresses null-safely, and applies visibilities and texts before binding the nested layout.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChooseRideBindingImpl extends ActivityChooseRideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 is the number of slots, matching the size the public constructor passes to
        // mapBindings, so the valid indexes are 0 to 42.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(4, 
            new String[] {"layout_passenger_fare_types"},
            new int[] {11},
            new int[] {com.sysania.shotl.R.layout.layout_passenger_fare_types});
        // Maps view ids to array slots, for example toolbar to slot 12 and btn_ride_now to slot
        // 42. Slots 0 to 8 and slot 11 do not appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysania.shotl.R.id.included_progress_bar, 9);
        sViewsWithIds.put(com.sysania.shotl.R.id.included_layout_connectivity, 10);
        sViewsWithIds.put(com.sysania.shotl.R.id.toolbar, 12);
        sViewsWithIds.put(com.sysania.shotl.R.id.scroll_view, 13);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_one_way, 14);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_round_trip, 15);
        sViewsWithIds.put(com.sysania.shotl.R.id.layout_information_box, 16);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_pin_pickup, 17);
        sViewsWithIds.put(com.sysania.shotl.R.id.txt_pickup, 18);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_arrow, 19);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_pin_dropoff, 20);
        sViewsWithIds.put(com.sysania.shotl.R.id.txt_dropoff, 21);
        sViewsWithIds.put(com.sysania.shotl.R.id.layout_choose_passengers_package, 22);
        sViewsWithIds.put(com.sysania.shotl.R.id.layout_btn_choose_passengers, 23);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_choose_passengers, 24);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_choose_passengers, 25);
        sViewsWithIds.put(com.sysania.shotl.R.id.layout_btn_choose_packages, 26);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_choose_packages, 27);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_choose_packages, 28);
        sViewsWithIds.put(com.sysania.shotl.R.id.separator_addr_passengers, 29);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_minus_passengers, 30);
        sViewsWithIds.put(com.sysania.shotl.R.id.txt_n_passengers, 31);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_plus_passengers, 32);
        sViewsWithIds.put(com.sysania.shotl.R.id.img_wheelchair, 33);
        sViewsWithIds.put(com.sysania.shotl.R.id.txt_wheelchair, 34);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_wheelchair, 35);
        sViewsWithIds.put(com.sysania.shotl.R.id.layout_packages_selected, 36);
        sViewsWithIds.put(com.sysania.shotl.R.id.txt_n_packages, 37);
        sViewsWithIds.put(com.sysania.shotl.R.id.txt_msg_info, 38);
        sViewsWithIds.put(com.sysania.shotl.R.id.layout_btn_schedule_ride, 39);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_schedule_ride, 40);
        sViewsWithIds.put(com.sysania.shotl.R.id.car_img_btn, 41);
        sViewsWithIds.put(com.sysania.shotl.R.id.btn_ride_now, 42);
    }
    /**
     * Slot 5 has no field in the parent class, so it is kept here. executeBindings shows this view
     * only when payments are not enabled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    /**
     * Fills the slot array by walking root once with sIncludes and sViewsWithIds, then delegates
     * to the private constructor.
     */
    public ActivityChooseRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * bindings must be the 43-slot array from mapBindings. Each slot is cast to the class listed
     * below, so a layout whose views have other classes throws ClassCastException here.
     */
    private ActivityChooseRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the nested fare types binding, watched as
        // local field 0 in onFieldChange. Slots 10 and 9 are wrapped in their bindings only if a
        // view was found there; otherwise the parent receives null for them.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , bindings[10] != null ? com.sysania.shotl.databinding.AlertMessageConnectivityBinding.bind((android.view.View) bindings[10]) : null
            , bindings[9] != null ? com.sysania.shotl.databinding.LayoutProgressCircleBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[36]
            , (com.sysania.shotl.databinding.LayoutPassengerFareTypesBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ScrollView) bindings[13]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tags that located these views during mapBindings, so the views no longer
        // carry those lookup tags.
        this.activityChooseRide.setTag(null);
        this.layoutAlertNoConnectivity.setTag(null);
        this.layoutOneWayRoundTrip.setTag(null);
        // Registers the nested binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutPassengerFareTypes);
        this.layoutPassengersSelected.setTag(null);
        this.layoutWheelchair.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.separatorPassengersWheelchair.setTag(null);
        this.txtEndPoint.setTag(null);
        this.txtStartPoint.setTag(null);
        // Tags the root with this binding so that a lookup from the root view can return this
        // instance.
        setRootTag(root);
        // Comes after every field is assigned, because the bind it schedules reads all of them.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4, the full-invalidation bit. That bit alone passes the 0x6
     * test in executeBindings, so every view driven by the model is rewritten. The nested binding
     * is invalidated as well before a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutPassengerFareTypes.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or if the nested binding has pending work.
     * The nested check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPassengerFareTypes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 6 and returns false for any other id without changing state. A
     * value of the wrong type for id 6 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x2, so the next executeBindings reads the new value.
     * Passing null is accepted and makes every derived view fall back to the defaults described in
     * executeBindings.
     */
    @Override
    public void setViewModel(@Nullable com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the nested binding so that both bindings observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPassengerFareTypes.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the nested fare types binding, is handled. Any other id reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPassengerFareTypes((com.sysania.shotl.databinding.LayoutPassengerFareTypesBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises bit 0x1 and reports a change. Bit 0x1 lies outside the 0x6 mask, so it
     * causes no model reads, only the nested executeBindingsOn call at the end of executeBindings.
     */
    private boolean onChangeLayoutPassengerFareTypes(com.sysania.shotl.databinding.LayoutPassengerFareTypesBinding LayoutPassengerFareTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so changes that arrive during this bind set
     * fresh bits for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRideAreaConfigScheduleRideEnabledViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRideDesiredPickupLocationAddr = null;
        java.lang.String viewModelRideDesiredDropoffLocationAddr = null;
        int viewModelShowWheelchairViewVISIBLEViewGONE = 0;
        com.sysania.shotl.features.chooseride.ui.ChooseRideViewModel viewModel = mViewModel;
        int viewModelRideAreaConfigPaymentsPaymentsEnabledViewGONEViewVISIBLE = 0;

        // Runs only when the model was replaced (0x2) or everything was invalidated (0x4). A
        // change in the nested layout alone (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.showWheelchair()
                boolean viewModelShowWheelchair = false;
                // read viewModel.ride
                com.sysania.domain.entities.Ride viewModelRide = null;
                // read viewModel.ride.area
                com.sysania.domain.entities.Area viewModelRideArea = null;
                // read viewModel.ride.desiredPickupLocation
                com.sysania.domain.entities.ShotlLocation viewModelRideDesiredPickupLocation = null;
                // read viewModel.ride.desiredDropoffLocation
                com.sysania.domain.entities.ShotlLocation viewModelRideDesiredDropoffLocation = null;
                // read viewModel.ride.area.config
                com.sysania.domain.entities.AreaConfig viewModelRideAreaConfig = null;
                // read viewModel.ride.area.config.payments
                com.sysania.domain.entities.PaymentsAreaConfig viewModelRideAreaConfigPayments = null;
                // read viewModel.ride.area.config.scheduleRideEnabled
                boolean viewModelRideAreaConfigScheduleRideEnabled = false;
                // read viewModel.ride.area.config.payments.paymentsEnabled
                boolean viewModelRideAreaConfigPaymentsPaymentsEnabled = false;

                // Each step of the chain is null-guarded, so a null model, ride, area, config or
                // payments leaves the booleans false and the addresses null. Example: with
                // viewModel null, the wheelchair layout and its separator get GONE, the trip-type
                // layout gets GONE, mboundView5 gets VISIBLE and both address texts get null.
                if (viewModel != null) {
                    viewModelShowWheelchair = viewModel.showWheelchair();
                    viewModelRide = viewModel.getRide();
                }

                // Records in the local flag copy which side of the wheelchair condition was
                // chosen: 0x100 for true, 0x80 for false, following the flag mapping below.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelShowWheelchair) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read viewModel.showWheelchair() ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelShowWheelchairViewVISIBLEViewGONE = ((viewModelShowWheelchair) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (viewModelRide != null) {
                    viewModelRideArea = viewModelRide.getArea();
                    viewModelRideDesiredPickupLocation = viewModelRide.getDesiredPickupLocation();
                    viewModelRideDesiredDropoffLocation = viewModelRide.getDesiredDropoffLocation();
                }
                if (viewModelRideArea != null) {
                    viewModelRideAreaConfig = viewModelRideArea.getConfig();
                }
                if (viewModelRideDesiredPickupLocation != null) {
                    // read viewModel.ride.desiredPickupLocation.addr
                    viewModelRideDesiredPickupLocationAddr = viewModelRideDesiredPickupLocation.getAddr();
                }
                if (viewModelRideDesiredDropoffLocation != null) {
                    // read viewModel.ride.desiredDropoffLocation.addr
                    viewModelRideDesiredDropoffLocationAddr = viewModelRideDesiredDropoffLocation.getAddr();
                }
                if (viewModelRideAreaConfig != null) {
                    viewModelRideAreaConfigPayments = viewModelRideAreaConfig.getPayments();
                    viewModelRideAreaConfigScheduleRideEnabled = viewModelRideAreaConfig.getScheduleRideEnabled();
                }

                // Records in the same way which side of scheduleRideEnabled was chosen: 0x40 for
                // true, 0x20 for false.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelRideAreaConfigScheduleRideEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                if (viewModelRideAreaConfigPayments != null) {
                    viewModelRideAreaConfigPaymentsPaymentsEnabled = viewModelRideAreaConfigPayments.getPaymentsEnabled();
                }

                if((dirtyFlags & 0x6L) != 0) {
                    // Records which side of paymentsEnabled was chosen: 0x10 for true, 0x8 for
                    // false.
                    if(viewModelRideAreaConfigPaymentsPaymentsEnabled) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.ride.area.config.scheduleRideEnabled ? android.view.View.VISIBLE : android.view.View.GONE
                viewModelRideAreaConfigScheduleRideEnabledViewVISIBLEViewGONE = ((viewModelRideAreaConfigScheduleRideEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.ride.area.config.payments.paymentsEnabled ? android.view.View.GONE : android.view.View.VISIBLE
                viewModelRideAreaConfigPaymentsPaymentsEnabledViewGONEViewVISIBLE = ((viewModelRideAreaConfigPaymentsPaymentsEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes all model-derived values under the same 0x6 mask, so these views change only
        // after a model change or a full invalidation. One wheelchair value drives both the
        // wheelchair layout and its separator.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutOneWayRoundTrip.setVisibility(viewModelRideAreaConfigScheduleRideEnabledViewVISIBLEViewGONE);
            this.layoutWheelchair.setVisibility(viewModelShowWheelchairViewVISIBLEViewGONE);
            // Uses the inverted mapping: paymentsEnabled true hides this view, and false shows it.
            this.mboundView5.setVisibility(viewModelRideAreaConfigPaymentsPaymentsEnabledViewGONEViewVISIBLE);
            this.separatorPassengersWheelchair.setVisibility(viewModelShowWheelchairViewVISIBLEViewGONE);
            // The dropoff address goes to txtEndPoint and the pickup address to txtStartPoint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEndPoint, viewModelRideDesiredDropoffLocationAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartPoint, viewModelRideDesiredPickupLocationAddr);
        }
        // Runs on every pass, whatever the bits are, so the nested layout binds its own pending
        // changes in the same pass.
        executeBindingsOn(layoutPassengerFareTypes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPassengerFareTypes
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.ride.area.config.payments.paymentsEnabled ? android.view.View.GONE : android.view.View.VISIBLE
        flag 4 (0x10L): viewModel.ride.area.config.payments.paymentsEnabled ? android.view.View.GONE : android.view.View.VISIBLE
        flag 5 (0x20L): viewModel.ride.area.config.scheduleRideEnabled ? android.view.View.VISIBLE : android.view.View.GONE
        flag 6 (0x40L): viewModel.ride.area.config.scheduleRideEnabled ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): viewModel.showWheelchair() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): viewModel.showWheelchair() ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
