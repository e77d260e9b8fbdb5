/*
 * Binds the item_component_second_pot layout by inflating it or accepting an existing tree, then
 * resolving nine child views by id into final fields next to the LinearLayout root. Both inflate
 * overloads feed into bind. bind checks each view in turn and calls the private constructor only
 * when none is missing; otherwise it throws with the name of the first missing id. The result only
 * holds view references and does not change after construction.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class ItemComponentSecondPotBinding implements ViewBinding {
    /**
     * This is the view handed to bind, so the layout's top element must be a LinearLayout for the
     * cast in bind to work.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivHeatingActive;

    @NonNull
    public final ImageView ivOperatingMode;

    @NonNull
    public final ImageView ivPot;

    @NonNull
    public final TextView tvDelay;

    @NonNull
    public final TextView tvDelayValue;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvOperatingMode;

    @NonNull
    public final TextView tvPotTemperature;

    /**
     * Reached only from bind after all nine lookups have succeeded, so no field can be null.
     */
    private ItemComponentSecondPotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
            @NonNull ImageView ivHeatingActive, @NonNull ImageView ivOperatingMode,
            @NonNull ImageView ivPot, @NonNull TextView tvDelay, @NonNull TextView tvDelayValue,
            @NonNull TextView tvDetails, @NonNull TextView tvOperatingMode,
            @NonNull TextView tvPotTemperature) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivHeatingActive = ivHeatingActive;
        this.ivOperatingMode = ivOperatingMode;
        this.ivPot = ivPot;
        this.tvDelay = tvDelay;
        this.tvDelayValue = tvDelayValue;
        this.tvDetails = tvDetails;
        this.tvOperatingMode = tvOperatingMode;
        this.tvPotTemperature = tvPotTemperature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComponentSecondPotBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied; the three-argument
        // overload with a real parent avoids that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComponentSecondPotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new view itself rather than the
        // parent, which is what bind needs; the parent is still used to create suitable
        // LayoutParams.
        View root = inflater.inflate(R.layout.item_component_second_pot, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComponentSecondPotBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed check breaks out of this block to the error path; success leaves only through
        // the return at its end.
        missingId: {
            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_heating_active;
            ImageView ivHeatingActive = ViewBindings.findChildViewById(rootView, id);
            if (ivHeatingActive == null) {
                break missingId;
            }

            id = R.id.iv_operating_mode;
            ImageView ivOperatingMode = ViewBindings.findChildViewById(rootView, id);
            if (ivOperatingMode == null) {
                break missingId;
            }

            id = R.id.iv_pot;
            ImageView ivPot = ViewBindings.findChildViewById(rootView, id);
            if (ivPot == null) {
                break missingId;
            }

            id = R.id.tv_delay;
            TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvDelay == null) {
                // When every view up to iv_pot exists but tv_delay does not, id is R.id.tv_delay
                // at this break and the remaining four lookups are skipped.
                break missingId;
            }

            id = R.id.tv_delay_value;
            TextView tvDelayValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDelayValue == null) {
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_operating_mode;
            TextView tvOperatingMode = ViewBindings.findChildViewById(rootView, id);
            if (tvOperatingMode == null) {
                break missingId;
            }

            id = R.id.tv_pot_temperature;
            TextView tvPotTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvPotTemperature == null) {
                break missingId;
            }

            // A root that is not a LinearLayout passes every lookup and fails only at this cast,
            // with ClassCastException.
            return new ItemComponentSecondPotBinding((LinearLayout) rootView, ivEdit,
                    ivHeatingActive, ivOperatingMode, ivPot, tvDelay, tvDelayValue, tvDetails,
                    tvOperatingMode, tvPotTemperature);
        }
        // Produces a message such as "Missing required view with ID:
        // at.calbedor.connect:id/tv_delay".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
