/*
 * Gives typed access to the dialog layout for removing a facility control: a LinearLayout root and
 * its message TextView. Callers either inflate the layout or pass an existing root to bind, which
 * checks that the text view is present.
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

public final class DialogRemoveFacilityControlBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveFacilityControlText;

    private DialogRemoveFacilityControlBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemoveFacilityControlText) {
        this.rootView = rootView;
        this.tvRemoveFacilityControlText = tvRemoveFacilityControlText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogRemoveFacilityControlBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the returned root is not part of any
        // hierarchy yet.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemoveFacilityControlBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView afterwards keeps root as the inflated view, so
        // bind below works on the layout's own root.
        View root = inflater.inflate(R.layout.dialog_remove_facility_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemoveFacilityControlBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup leaves the labelled block early, so construction is skipped and id is kept
        // for the error message.
        missingId: {
            id = R.id.tv_remove_facility_control_text;
            TextView tvRemoveFacilityControlText = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveFacilityControlText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new DialogRemoveFacilityControlBinding((LinearLayout) rootView, tvRemoveFacilityControlText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
