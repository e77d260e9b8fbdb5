/*
 * Connects the header-row view holder of the buffer list to views found by id inside the row's
 * layout, and disconnects them again. The constructor fills the holder's fields from the row view
 * in one pass. A missing id, or a view of another type, stops it with an exception that names the
 * field. unbind clears the same fields and forgets the holder, so it must run at most once, and
 * the holder's views must not be used after it.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife binding for {@link ComponentBufferFragment}
 */
public class ComponentBufferFragment$ListAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets this to null, which is how a second unbind call
     * is detected.
     */
    private ComponentBufferFragment.ListAdapter.ViewHolderHeader target;

    public ComponentBufferFragment$ListAdapter$ViewHolderHeader_ViewBinding(ComponentBufferFragment.ListAdapter.ViewHolderHeader target, View source) {
        this.target = target;

        // Lookups run top to bottom, and the first failure aborts the constructor, so fields bound
        // before it stay set.
        target.rlHeatingEdit = Utils.findRequiredViewAsType(source, R.id.rl_heating_edit, "field 'rlHeatingEdit'", RelativeLayout.class);
        target.tvHeatingPhase = Utils.findRequiredViewAsType(source, R.id.tv_heating_phase, "field 'tvHeatingPhase'", TextView.class);
        target.ivHeatingActive = Utils.findRequiredViewAsType(source, R.id.iv_buffer_heating, "field 'ivHeatingActive'", ImageView.class);
        target.rlBufferSensor2 = Utils.findRequiredViewAsType(source, R.id.rl_buffer_sensor2, "field 'rlBufferSensor2'", RelativeLayout.class);
        target.rlBufferSensor3 = Utils.findRequiredViewAsType(source, R.id.rl_buffer_sensor3, "field 'rlBufferSensor3'", RelativeLayout.class);
        target.rlBufferSensor4 = Utils.findRequiredViewAsType(source, R.id.rl_buffer_sensor4, "field 'rlBufferSensor4'", RelativeLayout.class);

        // Views for the four-sensor tank; its two middle labels use the ids
        // tv_buffer_temperature_sensor2 and tv_buffer_temperature_sensor3 rather than the
        // top4/bottom4 naming, so a layout change must keep those ids.
        target.ivBuffer4 = Utils.findRequiredViewAsType(source, R.id.iv_buffer4, "field 'ivBuffer4'", ImageView.class);
        target.tvSensor4Top = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_top4, "field 'tvSensor4Top'", TextView.class);
        target.tvSensor4Second = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_sensor2, "field 'tvSensor4Second'", TextView.class);
        target.tvSensor4Third = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_sensor3, "field 'tvSensor4Third'", TextView.class);
        target.tvSensor4Bottom = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_bottom4, "field 'tvSensor4Bottom'", TextView.class);

        // Views for the three-sensor tank.
        target.ivBuffer3 = Utils.findRequiredViewAsType(source, R.id.iv_buffer3, "field 'ivBuffer3'", ImageView.class);
        target.tvSensor3Top = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_top3, "field 'tvSensor3Top'", TextView.class);
        target.tvSensor3Middle = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_middle3, "field 'tvSensor3Middle'", TextView.class);
        target.tvSensor3Bottom = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_bottom3, "field 'tvSensor3Bottom'", TextView.class);

        // Views for the two-sensor tank.
        target.ivBuffer2 = Utils.findRequiredViewAsType(source, R.id.iv_buffer2, "field 'ivBuffer2'", ImageView.class);
        target.tvSensor2Top = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_top2, "field 'tvSensor2Top'", TextView.class);
        target.tvSensor2Bottom = Utils.findRequiredViewAsType(source, R.id.tv_buffer_temperature_bottom2, "field 'tvSensor2Bottom'", TextView.class);

        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);

        target.tvPumpControl = Utils.findRequiredViewAsType(source, R.id.tv_buffer_pump_control, "field 'tvPumpControl'", TextView.class);
    }

    @Override
    public void unbind() {
        ComponentBufferFragment.ListAdapter.ViewHolderHeader target = this.target;
        // A second call throws here instead of quietly clearing fields on a holder that is no
        // longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a holder that is used
        // again cannot be unbound twice through this object.
        this.target = null;

        // Fields are cleared in the same groups as they were bound, so the holder keeps no
        // reference to the row's views once the row is discarded.
        target.rlHeatingEdit = null;
        target.tvHeatingPhase = null;
        target.ivHeatingActive = null;
        target.rlBufferSensor2 = null;
        target.rlBufferSensor3 = null;
        target.rlBufferSensor4 = null;

        target.ivBuffer4 = null;
        target.tvSensor4Top = null;
        target.tvSensor4Second = null;
        target.tvSensor4Third = null;
        target.tvSensor4Bottom = null;

        target.ivBuffer3 = null;
        target.tvSensor3Top = null;
        target.tvSensor3Middle = null;
        target.tvSensor3Bottom = null;

        target.ivBuffer2 = null;
        target.tvSensor2Top = null;
        target.tvSensor2Bottom = null;

        target.tvDetails = null;
        target.tvPumpControl = null;

    }
}
