/*
 * Gives typed access to the dialog layout for removing a control user: a LinearLayout root and its
 * message TextView, reached through inflate or by wrapping an existing tree with bind.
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

public final class DialogRemoveControlUserBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveControlUserText;

    private DialogRemoveControlUserBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemoveControlUserText) {
        this.rootView = rootView;
        this.tvRemoveControlUserText = tvRemoveControlUserText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogRemoveControlUserBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemoveControlUserBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and parent must then be
        // non-null; otherwise the caller attaches the root itself.
        View root = inflater.inflate(R.layout.dialog_remove_control_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemoveControlUserBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the labelled block early skips construction, so no binding is created when the
        // text view is missing.
        missingId: {
            id = R.id.tv_remove_control_user_text;
            TextView tvRemoveControlUserText = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveControlUserText == null) {
                break missingId;
            }

            // The supplied root must be a LinearLayout; any other type fails the cast.
            return new DialogRemoveControlUserBinding((LinearLayout) rootView, tvRemoveControlUserText);
        }
        // The exception names the missing view by its resource name rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
