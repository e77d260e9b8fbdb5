/*
 * Binds the cascade header row's buffer tank value label, priority edit area and details caption
 * to its holder. unbind clears them and rejects a repeated call with an exception. Each id must be
 * present in the header layout with the listed view type, or construction fails.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife bindings for header of {@link ComponentCascadeFragment}
 */
public class ComponentCascadeFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    private ComponentCascadeFragment.ListAdapter.ViewHolderHeader target;

    public ComponentCascadeFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentCascadeFragment.ListAdapter.ViewHolderHeader target, View source) {
        this.target = target;

        // These three fields are what the adapter's header branch writes to on every getView call
        // for position 0.
        target.tvBufferTankValue = Utils.findRequiredViewAsType(source, R.id.tv_buffer_tank_value, "field 'tvBufferTankValue'", TextView.class);
        target.rlEditPriorities = Utils.findRequiredViewAsType(source, R.id.rl_edit_priorities, "field 'rlEditPriorities'", RelativeLayout.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        ComponentCascadeFragment.ListAdapter.ViewHolderHeader target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBufferTankValue = null;
        target.rlEditPriorities = null;
        target.tvDetails = null;
    }
}
