/*
 * Gives typed access to the operating-mode dialog layout: a LinearLayout root and the ListView
 * inside it. Both inflate overloads end in bind, which looks the list up by id and throws before
 * any instance exists if it is absent.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

public final class DialogOperatingModeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView listview;

    private DialogOperatingModeBinding(@NonNull LinearLayout rootView,
            @NonNull ListView listview) {
        this.rootView = rootView;
        this.listview = listview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogOperatingModeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogOperatingModeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by addView only when requested; in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_operating_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogOperatingModeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block to the shared error path, where id
        // still names the view that was not found.
        missingId: {
            id = R.id.listview;
            ListView listview = ViewBindings.findChildViewById(rootView, id);
            if (listview == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new DialogOperatingModeBinding((LinearLayout) rootView, listview);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
