/*
 * Turns the item_contact_information layout into an object with its LinearLayout root and seven
 * child views found by id. The inflate overloads create the tree and pass it to bind. bind checks
 * each child in turn, constructs the binding only when all are present, and otherwise throws
 * naming the first missing id. Each field is final and set once by the private constructor, so the
 * binding never changes.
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

public final class ItemContactInformationBinding implements ViewBinding {
    /**
     * Set from the view given to bind after a cast, so the layout's top element has to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final ImageView ivVisibility;

    @NonNull
    public final RelativeLayout rlMenu;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVisibility;

    /**
     * Reached only from bind after all seven views were found, so none of the stored references is
     * null.
     */
    private ItemContactInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
            @NonNull ImageView ivType, @NonNull ImageView ivVisibility,
            @NonNull RelativeLayout rlMenu, @NonNull TextView tvDescription,
            @NonNull TextView tvName, @NonNull TextView tvVisibility) {
        this.rootView = rootView;
        this.ivMenu = ivMenu;
        this.ivType = ivType;
        this.ivVisibility = ivVisibility;
        this.rlMenu = rlMenu;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvVisibility = tvVisibility;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored; pass the real parent
        // through the other overload where possible.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated view that bind must receive, while the
        // given parent still sets the LayoutParams.
        View root = inflater.inflate(R.layout.item_contact_information, parent, false);
        if (attachToParent) {
            // Needs a non-null parent, since this line runs whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactInformationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any missing view jumps out of this block to the throw, with id naming that view.
        missingId: {
            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.iv_visibility;
            ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
            if (ivVisibility == null) {
                break missingId;
            }

            id = R.id.rl_menu;
            RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
            if (rlMenu == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                // If every view through rl_menu exists but tv_description does not, id is
                // R.id.tv_description here and the lookups for tv_name and tv_visibility are
                // skipped.
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_visibility;
            TextView tvVisibility = ViewBindings.findChildViewById(rootView, id);
            if (tvVisibility == null) {
                break missingId;
            }

            // This cast is reached only after all lookups pass, so a root of another type fails
            // with ClassCastException here.
            return new ItemContactInformationBinding((LinearLayout) rootView, ivMenu, ivType,
                    ivVisibility, rlMenu, tvDescription, tvName, tvVisibility);
        }
        // Gives a name such as "at.calbedor.connect:id/rl_menu".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resource name so a layout without one of these views fails at
        // bind time with a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
