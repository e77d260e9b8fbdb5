/*
 * Gives typed access to the dialog layout for removing an account manager: a LinearLayout root and
 * its message TextView. Inflation always runs through bind, so a returned instance always holds
 * both views.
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

public final class DialogRemoveAccountManagerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRemoveAccountManagerText;

    private DialogRemoveAccountManagerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemoveAccountManagerText) {
        this.rootView = rootView;
        this.tvRemoveAccountManagerText = tvRemoveAccountManagerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull DialogRemoveAccountManagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment, so layout parameters
        // from a parent are not applied.
        return inflate(inflater, null, false);
    }

    public static @NonNull DialogRemoveAccountManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps root as the
        // inflated view itself, which bind needs.
        View root = inflater.inflate(R.layout.dialog_remove_account_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull DialogRemoveAccountManagerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a null lookup jump straight to the error path, keeping the id of
        // the missing view for the message.
        missingId: {
            id = R.id.tv_remove_account_manager_text;
            TextView tvRemoveAccountManagerText = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveAccountManagerText == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the supplied root is not a LinearLayout.
            return new DialogRemoveAccountManagerBinding((LinearLayout) rootView, tvRemoveAccountManagerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
