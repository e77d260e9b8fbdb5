/*
 * Gives typed access to the dialog layout for removing a facility: a LinearLayout root and its
 * message TextView. Both inflate overloads delegate to bind, which is the only path that creates
 * an instance.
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

public final class DialogRemoveFacilityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveFacilityText;

    private DialogRemoveFacilityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemoveFacilityText) {
        this.rootView = rootView;
        this.tvRemoveFacilityText = tvRemoveFacilityText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogRemoveFacilityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemoveFacilityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached; when attachToParent is true it is then added to parent,
        // which must be non-null.
        View root = inflater.inflate(R.layout.dialog_remove_facility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemoveFacilityBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labelled block on a null lookup routes to the error path below, with
        // id still naming the expected view.
        missingId: {
            id = R.id.tv_remove_facility_text;
            TextView tvRemoveFacilityText = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveFacilityText == null) {
                break missingId;
            }

            // Only a LinearLayout root is accepted here; any other view type throws on the cast.
            return new DialogRemoveFacilityBinding((LinearLayout) rootView, tvRemoveFacilityText);
        }
        // The missing view is reported as a NullPointerException whose message carries the
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
