/*
 * Gives typed access to the dialog layout for removing an installer: a LinearLayout root and its
 * message TextView. Inflation and wrapping both end in bind, which returns an instance only when
 * the text view exists.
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

public final class DialogRemoveInstallerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveInstallerText;

    private DialogRemoveInstallerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemoveInstallerText) {
        this.rootView = rootView;
        this.tvRemoveInstallerText = tvRemoveInstallerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogRemoveInstallerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemoveInstallerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is added to parent only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.dialog_remove_installer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemoveInstallerBinding bind(@NonNull View rootView) {
        int id;
        // If the lookup returns null, control leaves the labelled block and falls through to the
        // exception, carrying the id that failed.
        missingId: {
            id = R.id.tv_remove_installer_text;
            TextView tvRemoveInstallerText = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveInstallerText == null) {
                break missingId;
            }

            // The given root must be a LinearLayout, or the cast throws.
            return new DialogRemoveInstallerBinding((LinearLayout) rootView, tvRemoveInstallerText);
        }
        // The error message names the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
