/*
 * Connects the item_component_user layout to code by giving its LinearLayout root and seven child
 * views as typed final fields. inflate builds the tree and passes it to bind, which finds each
 * child by id in a fixed order. bind creates the binding through the private constructor only if
 * none is missing; the first missing view ends the search and is named in a NullPointerException.
 * After construction the binding only refers to these views and is never modified.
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

public final class ItemComponentUserBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout, so that must be the type of the layout's top
     * element.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivEnableMessages;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEnableNotification;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * bind is the only caller and invokes it only after all seven lookups returned views, which
     * keeps every field non-null.
     */
    private ItemComponentUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
            @NonNull ImageView ivEnableMessages, @NonNull RelativeLayout rlDelete,
            @NonNull TextView tvEmail, @NonNull TextView tvEnableNotification,
            @NonNull TextView tvName, @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivEnableMessages = ivEnableMessages;
        this.rlDelete = rlDelete;
        this.tvEmail = tvEmail;
        this.tvEnableNotification = tvEnableNotification;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComponentUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied; use the
        // three-argument overload when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComponentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not the parent, comes back for bind,
        // while the parent still decides the LayoutParams type.
        View root = inflater.inflate(R.layout.item_component_user, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemComponentUserBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A missing view breaks out of this block to the throw; the success path leaves it only
        // through the return.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_enable_messages;
            ImageView ivEnableMessages = ViewBindings.findChildViewById(rootView, id);
            if (ivEnableMessages == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                // If iv_delete and iv_enable_messages are found but rl_delete is not, the break
                // here leaves id as R.id.rl_delete and the last four lookups never run.
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_enable_notification;
            TextView tvEnableNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvEnableNotification == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast comes after all lookups succeed, so a root of another type throws
            // ClassCastException here instead of the missing-view error.
            return new ItemComponentUserBinding((LinearLayout) rootView, ivDelete, ivEnableMessages,
                    rlDelete, tvEmail, tvEnableNotification, tvName, tvPhone);
        }
        // For example: "Missing required view with ID: at.calbedor.connect:id/tv_phone".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time with the view's name makes a layout mismatch show up at once
        // instead of later as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
