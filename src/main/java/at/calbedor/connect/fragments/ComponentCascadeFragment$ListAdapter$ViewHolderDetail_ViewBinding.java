/*
 * Binds a cascade detail row's name label, value label and notification state icon to the holder
 * when the row is inflated. unbind nulls those three fields and throws if it is called a second
 * time. A row layout that lacks one of these ids fails at construction with the field named.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife bindings details {@link ComponentCascadeFragment}
 */
public class ComponentCascadeFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder {
    private ComponentCascadeFragment.ListAdapter.ViewHolderDetail target;

    public ComponentCascadeFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentCascadeFragment.ListAdapter.ViewHolderDetail target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        // The icon is later passed to the fragment's notification setup for each detail row, so
        // the row layout must contain an ImageView with this id.
        target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ComponentCascadeFragment.ListAdapter.ViewHolderDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvValue = null;
        target.notificationStateImageView = null;
    }
}
