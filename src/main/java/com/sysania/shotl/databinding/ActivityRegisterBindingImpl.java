/*
 * Connects the views of the registration layout to typed fields, and sets the HTML text of the
 * resend-code label. A static table maps view ids to slots in a 50-entry array. The public
 * constructor has mapBindings fill that array from the inflated view tree. The private constructor
 * casts each slot and passes it to the superclass in a fixed order, then clears the view tags and
 * schedules a bind. One dirty bit, 0x1, guarded by this object's lock, decides whether
 * executeBindings writes the label. setVariable and onFieldChange store and track nothing.
 */
package com.sysania.shotl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysania.shotl.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Nothing is registered here as an included layout. The two includes at slots 3 and 4 are
     * found by id through sViewsWithIds and are bound by hand in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the bindings array. mapBindings stores the view
        // found under that id at the listed slot. Slots 0 to 2 are absent from this table because
        // those views are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.included_progress_bar, 3);
        sViewsWithIds.put(R.id.included_layout_connectivity, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.step_bar, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.txt_subtitle, 8);
        sViewsWithIds.put(R.id.layout_input1, 9);
        sViewsWithIds.put(R.id.img_input1, 10);
        sViewsWithIds.put(R.id.et_input1, 11);
        sViewsWithIds.put(R.id.layout_phone, 12);
        sViewsWithIds.put(R.id.ccp, 13);
        sViewsWithIds.put(R.id.et_phone, 14);
        sViewsWithIds.put(R.id.layout_input2a, 15);
        sViewsWithIds.put(R.id.img_input2a, 16);
        sViewsWithIds.put(R.id.et_input2a, 17);
        sViewsWithIds.put(R.id.layout_input2b, 18);
        sViewsWithIds.put(R.id.img_input2b, 19);
        sViewsWithIds.put(R.id.et_input2b, 20);
        sViewsWithIds.put(R.id.layout_central_img, 21);
        sViewsWithIds.put(R.id.img_central, 22);
        sViewsWithIds.put(R.id.layout_double_buttons, 23);
        sViewsWithIds.put(R.id.btn_first_choice, 24);
        sViewsWithIds.put(R.id.btn_second_choice, 25);
        sViewsWithIds.put(R.id.layout_location, 26);
        sViewsWithIds.put(R.id.layout_map, 27);
        sViewsWithIds.put(R.id.img_animation, 28);
        sViewsWithIds.put(R.id.layout_input3, 29);
        sViewsWithIds.put(R.id.et_input3_1, 30);
        sViewsWithIds.put(R.id.et_input3_2, 31);
        sViewsWithIds.put(R.id.et_input3_3, 32);
        sViewsWithIds.put(R.id.et_input3_4, 33);
        sViewsWithIds.put(R.id.layout_checkbox, 34);
        sViewsWithIds.put(R.id.ch_1, 35);
        sViewsWithIds.put(R.id.txt_ch1, 36);
        sViewsWithIds.put(R.id.ch_2, 37);
        sViewsWithIds.put(R.id.txt_ch2, 38);
        sViewsWithIds.put(R.id.txt_input4, 39);
        sViewsWithIds.put(R.id.layout_other_data, 40);
        sViewsWithIds.put(R.id.et_birthday, 41);
        sViewsWithIds.put(R.id.sp_input1, 42);
        sViewsWithIds.put(R.id.sp_input2, 43);
        sViewsWithIds.put(R.id.sw_input1, 44);
        sViewsWithIds.put(R.id.layout_checkbox_right, 45);
        sViewsWithIds.put(R.id.txt_ch3, 46);
        sViewsWithIds.put(R.id.ch_3, 47);
        sViewsWithIds.put(R.id.btn_finish, 48);
        sViewsWithIds.put(R.id.btn_locate, 49);
    }

    /**
     * The count 50 sizes the bindings array for slots 0 through 49, and 49 is the highest slot in
     * sViewsWithIds. Adding a view at a higher slot means raising this count too, or the array has
     * no room for it.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass constructor expects at that position, so the
     * arguments must follow that constructor's parameter order exactly. The two include slots are
     * checked for null, and a missing include gives a null nested binding instead of a failed bind
     * call.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[25]
            , (com.hbb20.CountryCodePicker) bindings[13]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[47]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , bindings[4] != null ? com.sysania.shotl.databinding.AlertMessageConnectivityBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? com.sysania.shotl.databinding.LayoutProgressCircleBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Spinner) bindings[42]
            , (android.widget.Spinner) bindings[43]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.Switch) bindings[44]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // These three views were located through their binding tags, so the tags are cleared once
        // read. setRootTag then ties this binding to the root view, and invalidateAll queues the
        // first bind.
        this.activityRegister.setTag(null);
        this.layoutAlertNoConnectivity.setTag(null);
        this.txtSendNewCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single full-rebind bit rather than OR-ing it in, which is
     * enough because 0x1 is the only bit executeBindings checks. The write happens under the same
     * lock that executeBindings uses to read and clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because mDirtyFlags starts
     * with every bit set. It returns true again after each invalidateAll until the next bind runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, so callers get no signal that an id
     * went unused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a request that arrives while binding sets
     * fresh bits for the next pass and is not lost. When bit 0x1 is set, it reads the
     * send_new_code string through txtSendNewCode's own resources and passes it to
     * ShotlBindingAdapter.setTextHtml. When the bit is clear, no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                com.sysania.shotl.common.ui.ShotlBindingAdapter.setTextHtml(this.txtSendNewCode, this.txtSendNewCode.getResources().getString(R.string.send_new_code));
        }
    }
    // bit 0x1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
