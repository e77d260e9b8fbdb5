/*
 * Gives typed access to the dialog layout for removing a facility manager: a LinearLayout root and
 * its message TextView. Every instance comes from bind, which fails with a named error if the text
 * view cannot be found under the root.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class DialogRemoveFacilityManagerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveFacilityManagerText;

    private DialogRemoveFacilityManagerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemoveFacilityManagerText) {
        this.rootView = rootView;
        this.tvRemoveFacilityManagerText = tvRemoveFacilityManagerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogRemoveFacilityManagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the caller decides where the
        // root goes.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemoveFacilityManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only on request, in which case parent
        // must not be null.
        View root = inflater.inflate(R.layout.dialog_remove_facility_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemoveFacilityManagerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single exit for the missing-view case, where id still holds
        // the looked-up resource.
        missingId: {
            id = R.id.tv_remove_facility_manager_text;
            TextView tvRemoveFacilityManagerText = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveFacilityManagerText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast.
            return new DialogRemoveFacilityManagerBinding((LinearLayout) rootView, tvRemoveFacilityManagerText);
        }
        // getResourceName converts the id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
