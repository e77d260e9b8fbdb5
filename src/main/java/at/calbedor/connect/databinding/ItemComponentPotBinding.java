/*
 * Inflates the item_component_pot layout, or takes an already inflated tree, and exposes its
 * twenty-one named child views and its LinearLayout root as typed final fields. Control runs from
 * either inflate overload into bind, and bind into the private constructor. bind looks up each
 * required child by id and stops at the first one that is absent. It builds the object only when
 * every lookup succeeds, so callers get either an instance with all fields non-null or an
 * exception naming the first missing id. An instance holds nothing but these references and never
 * changes after construction.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemComponentPotBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to LinearLayout, so the layout's top
     * element has to be a LinearLayout; it is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public fields are final and are set only by the constructor, so they all point into the
     * one view tree given to bind; a different tree needs a new bind call.
     */
    @NonNull
    public final ImageView ivHeatingActive;

    @NonNull
    public final ImageView ivOperatingMode;

    @NonNull
    public final ImageView ivPot;

    @NonNull
    public final ImageView ivPotStatus;

    @NonNull
    public final LinearLayout layoutFragmentB;

    @NonNull
    public final LinearLayout layoutFragmentC;

    @NonNull
    public final LinearLayout llHeatingUntil;

    @NonNull
    public final LinearLayout llPotStatus;

    @NonNull
    public final LinearLayout llPotStatus2;

    @NonNull
    public final RelativeLayout rlHeatingEdit;

    @NonNull
    public final RelativeLayout rlMode;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvExtraText;

    @NonNull
    public final TextView tvHeatingEdit;

    @NonNull
    public final TextView tvOperatingMode;

    @NonNull
    public final TextView tvOperatingStatus;

    @NonNull
    public final TextView tvOperatingStatusValue;

    @NonNull
    public final TextView tvPotStatus;

    @NonNull
    public final TextView tvPotTemperature;

    @NonNull
    public final View vDelimiter1;

    @NonNull
    public final View vDelimiter2;

    private ItemComponentPotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeatingActive,
            @NonNull ImageView ivOperatingMode, @NonNull ImageView ivPot, @NonNull ImageView ivPotStatus,
            @NonNull LinearLayout layoutFragmentB, @NonNull LinearLayout layoutFragmentC,
            @NonNull LinearLayout llHeatingUntil, @NonNull LinearLayout llPotStatus,
            @NonNull LinearLayout llPotStatus2, @NonNull RelativeLayout rlHeatingEdit,
            @NonNull RelativeLayout rlMode, @NonNull TextView tvDetails, @NonNull TextView tvExtraText,
            @NonNull TextView tvHeatingEdit, @NonNull TextView tvOperatingMode,
            @NonNull TextView tvOperatingStatus, @NonNull TextView tvOperatingStatusValue,
            @NonNull TextView tvPotStatus, @NonNull TextView tvPotTemperature, @NonNull View vDelimiter1,
            @NonNull View vDelimiter2) {
        this.rootView = rootView;
        this.ivHeatingActive = ivHeatingActive;
        this.ivOperatingMode = ivOperatingMode;
        this.ivPot = ivPot;
        this.ivPotStatus = ivPotStatus;
        this.layoutFragmentB = layoutFragmentB;
        this.layoutFragmentC = layoutFragmentC;
        this.llHeatingUntil = llHeatingUntil;
        this.llPotStatus = llPotStatus;
        this.llPotStatus2 = llPotStatus2;
        this.rlHeatingEdit = rlHeatingEdit;
        this.rlMode = rlMode;
        this.tvDetails = tvDetails;
        this.tvExtraText = tvExtraText;
        this.tvHeatingEdit = tvHeatingEdit;
        this.tvOperatingMode = tvOperatingMode;
        this.tvOperatingStatus = tvOperatingStatus;
        this.tvOperatingStatusValue = tvOperatingStatusValue;
        this.tvPotStatus = tvPotStatus;
        this.tvPotTemperature = tvPotTemperature;
        this.vDelimiter1 = vDelimiter1;
        this.vDelimiter2 = vDelimiter2;
    }

    /**
     * Fulfils the ViewBinding contract by returning the top view of the bound tree, the one a
     * caller places on screen or adds to a parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root element's layout_ attributes have no parent to be resolved
     * against and are not applied; use the three-argument form when the future parent is known.
     */
    @NonNull
    public static ItemComponentPotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; with true and a null parent, addView
     * is called on null and a NullPointerException follows.
     */
    @NonNull
    public static ItemComponentPotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because with true LayoutInflater returns the
        // parent instead of the inflated view and bind would search the wrong tree; passing the
        // parent still lets the inflater build LayoutParams that suit it.
        View root = inflater.inflate(R.layout.item_component_pot, parent, false);
        if (attachToParent) {
            // Adding the view only after inflation keeps root pointing at the inflated top view
            // that bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from item_component_pot and throws, rather than returning
     * null, when that tree lacks any required view.
     */
    @NonNull
    public static ItemComponentPotBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed check jumps straight to the error path below with break; the success path
        // leaves this block only through the return.
        missingId: {
            id = R.id.iv_heating_active;
            // Lookups run in field order, and that order decides which id is reported when several
            // views are absent.
            ImageView ivHeatingActive = ViewBindings.findChildViewById(rootView, id);
            if (ivHeatingActive == null) {
                break missingId;
            }

            id = R.id.iv_operating_mode;
            ImageView ivOperatingMode = ViewBindings.findChildViewById(rootView, id);
            if (ivOperatingMode == null) {
                // If iv_heating_active is found but iv_operating_mode is not, the jump happens
                // here with id still R.id.iv_operating_mode, and the remaining nineteen lookups
                // are never made.
                break missingId;
            }

            id = R.id.iv_pot;
            ImageView ivPot = ViewBindings.findChildViewById(rootView, id);
            if (ivPot == null) {
                break missingId;
            }

            id = R.id.iv_pot_status;
            ImageView ivPotStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPotStatus == null) {
                break missingId;
            }

            id = R.id.layout_fragment_b;
            LinearLayout layoutFragmentB = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentB == null) {
                break missingId;
            }

            id = R.id.layout_fragment_c;
            LinearLayout layoutFragmentC = ViewBindings.findChildViewById(rootView, id);
            if (layoutFragmentC == null) {
                break missingId;
            }

            id = R.id.ll_heating_until;
            LinearLayout llHeatingUntil = ViewBindings.findChildViewById(rootView, id);
            if (llHeatingUntil == null) {
                break missingId;
            }

            id = R.id.ll_pot_status;
            LinearLayout llPotStatus = ViewBindings.findChildViewById(rootView, id);
            if (llPotStatus == null) {
                break missingId;
            }

            id = R.id.ll_pot_status2;
            LinearLayout llPotStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (llPotStatus2 == null) {
                break missingId;
            }

            id = R.id.rl_heating_edit;
            RelativeLayout rlHeatingEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlHeatingEdit == null) {
                break missingId;
            }

            id = R.id.rl_mode;
            RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
            if (rlMode == null) {
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_extra_text;
            TextView tvExtraText = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraText == null) {
                break missingId;
            }

            id = R.id.tv_heating_edit;
            TextView tvHeatingEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvHeatingEdit == null) {
                break missingId;
            }

            id = R.id.tv_operating_mode;
            TextView tvOperatingMode = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatingMode == null) {
                break missingId;
            }

            id = R.id.tv_operating_status;
            TextView tvOperatingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatingStatus == null) {
                break missingId;
            }

            id = R.id.tv_operating_status_value;
            TextView tvOperatingStatusValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatingStatusValue == null) {
                break missingId;
            }

            id = R.id.tv_pot_status;
            TextView tvPotStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPotStatus == null) {
                break missingId;
            }

            id = R.id.tv_pot_temperature;
            TextView tvPotTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvPotTemperature == null) {
                break missingId;
            }

            id = R.id.v_delimiter_1;
            View vDelimiter1 = ViewBindings.findChildViewById(rootView, id);
            if (vDelimiter1 == null) {
                break missingId;
            }

            id = R.id.v_delimiter_2;
            View vDelimiter2 = ViewBindings.findChildViewById(rootView, id);
            if (vDelimiter2 == null) {
                break missingId;
            }

            // This cast is reached only after all twenty-one lookups succeed, so a root that is
            // not a LinearLayout fails here with ClassCastException instead of the missing-view
            // message.
            return new ItemComponentPotBinding((LinearLayout) rootView, ivHeatingActive,
                    ivOperatingMode, ivPot, ivPotStatus, layoutFragmentB, layoutFragmentC,
                    llHeatingUntil, llPotStatus, llPotStatus2, rlHeatingEdit, rlMode, tvDetails,
                    tvExtraText, tvHeatingEdit, tvOperatingMode, tvOperatingStatus,
                    tvOperatingStatusValue, tvPotStatus, tvPotTemperature, vDelimiter1, vDelimiter2);
        }
        // getResourceName gives the full name, e.g. "at.calbedor.connect:id/iv_pot" if iv_pot were
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout mismatch surface at bind time instead of later as a null
        // field access; concat joins the fixed prefix and the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
