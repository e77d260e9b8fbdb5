/*
 * Connects a NotificationFilterDialogFragment's swipeRefresh and listView fields to views found by
 * ID in its layout, and later clears them. Each binding instance can be unbound only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterDialogFragment_ViewBinding implements Unbinder {
    private NotificationFilterDialogFragment target;

    public NotificationFilterDialogFragment_ViewBinding(NotificationFilterDialogFragment target, View source) {
        this.target = target;

        // A missing view or a view of another type stops the lookup with an exception that names
        // the field being bound.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        NotificationFilterDialogFragment target = this.target;
        // The target is nulled before its fields are cleared, so calling unbind() again throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.listView = null;
    }
}
