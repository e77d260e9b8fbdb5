/*
 * Wraps the item_component_solar layout in an object holding its LinearLayout root and seven child
 * views found by id. inflate creates the tree and hands it to bind. bind checks the children one
 * by one and constructs the binding only when all are present; otherwise it reports the first
 * missing id in a NullPointerException. The fields are final and set once, so a binding stays tied
 * to the tree it was built from.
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

public final class ItemComponentSolarBinding implements ViewBinding {
    /**
     * Holds the view given to bind after a cast, so the layout must have a LinearLayout as its top
     * element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHeatingActive;

    @NonNull
    public final ImageView ivSolar;

    @NonNull
    public final RelativeLayout rlHeatingEdit;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvHeatingEdit;

    @NonNull
    public final TextView tvSolarCollectorPump;

    @NonNull
    public final TextView tvSolarCollectorValue;

    /**
     * Only bind calls this, and only once all seven views were found, so every field it sets is
     * non-null.
     */
    private ItemComponentSolarBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivHeatingActive, @NonNull ImageView ivSolar,
            @NonNull RelativeLayout rlHeatingEdit, @NonNull TextView tvDetails,
            @NonNull TextView tvHeatingEdit, @NonNull TextView tvSolarCollectorPump,
            @NonNull TextView tvSolarCollectorValue) {
        this.rootView = rootView;
        this.ivHeatingActive = ivHeatingActive;
        this.ivSolar = ivSolar;
        this.rlHeatingEdit = rlHeatingEdit;
        this.tvDetails = tvDetails;
        this.tvHeatingEdit = tvHeatingEdit;
        this.tvSolarCollectorPump = tvSolarCollectorPump;
        this.tvSolarCollectorValue = tvSolarCollectorValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComponentSolarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes cannot be resolved and are dropped;
        // prefer the overload with a parent when one exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComponentSolarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated view instead of the parent, while
        // the parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_component_solar, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise addView is called
            // on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComponentSolarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks to the throw below, leaving id set to the view that was not
        // found.
        missingId: {
            id = R.id.iv_heating_active;
            ImageView ivHeatingActive = ViewBindings.findChildViewById(rootView, id);
            if (ivHeatingActive == null) {
                break missingId;
            }

            id = R.id.iv_solar;
            ImageView ivSolar = ViewBindings.findChildViewById(rootView, id);
            if (ivSolar == null) {
                break missingId;
            }

            id = R.id.rl_heating_edit;
            RelativeLayout rlHeatingEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlHeatingEdit == null) {
                // For instance, with iv_heating_active and iv_solar present but rl_heating_edit
                // absent, control leaves here with id equal to R.id.rl_heating_edit and four
                // lookups are skipped.
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_heating_edit;
            TextView tvHeatingEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvHeatingEdit == null) {
                break missingId;
            }

            id = R.id.tv_solar_collector_pump;
            TextView tvSolarCollectorPump = ViewBindings.findChildViewById(rootView, id);
            if (tvSolarCollectorPump == null) {
                break missingId;
            }

            id = R.id.tv_solar_collector_value;
            TextView tvSolarCollectorValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSolarCollectorValue == null) {
                break missingId;
            }

            // The cast runs after all lookups pass, so a non-LinearLayout root surfaces as a
            // ClassCastException, not as a missing-view error.
            return new ItemComponentSolarBinding((LinearLayout) rootView, ivHeatingActive, ivSolar,
                    rlHeatingEdit, tvDetails, tvHeatingEdit, tvSolarCollectorPump,
                    tvSolarCollectorValue);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the layout entry that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
