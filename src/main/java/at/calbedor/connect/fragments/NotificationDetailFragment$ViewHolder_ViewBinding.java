/*
 * Connects the fields of a NotificationDetailFragment.ViewHolder to the views of one inflated
 * notification detail row and later detaches them. The constructor looks up each view by its ID in
 * the given source view and assigns it to the matching holder field. unbind() clears those fields
 * and can be called only once per binding.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationDetailFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null by unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private NotificationDetailFragment.ViewHolder target;

    public NotificationDetailFragment$ViewHolder_ViewBinding(NotificationDetailFragment.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source view tree for the ID and casts the result to the given
        // class; a missing view or a wrong type fails with an exception whose text names the
        // holder field.
        target.notificationType = Utils.findRequiredViewAsType(source, R.id.notification_type, "field 'notificationType'", ImageView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvFacility = Utils.findRequiredViewAsType(source, R.id.tv_facility, "field 'tvFacility'", TextView.class);
        target.tvNotificationChannel = Utils.findRequiredViewAsType(source, R.id.tv_notification_channel, "field 'tvNotificationChannel'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
        target.cvFacility = Utils.findRequiredViewAsType(source, R.id.cv_facility, "field 'cvFacility'", CardView.class);
        target.tvFacilityName = Utils.findRequiredViewAsType(source, R.id.tv_facility_name, "field 'tvFacilityName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llSolutionList = Utils.findRequiredViewAsType(source, R.id.ll_solution_list, "field 'llSolutionList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotificationDetailFragment.ViewHolder target = this.target;
        // A second unbind() throws, so each binding instance detaches its holder exactly once; the
        // reference is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationType = null;
        target.tvSubject = null;
        target.tvDate = null;
        target.tvFacility = null;
        target.tvNotificationChannel = null;
        target.tvBody = null;
        target.cvFacility = null;
        target.tvFacilityName = null;
        target.tvAddress = null;
        target.llSolutionList = null;
    }
}
