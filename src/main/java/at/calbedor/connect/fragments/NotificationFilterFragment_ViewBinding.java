/*
 * Connects a NotificationFilterFragment's swipeRefresh and listView fields to views found by ID in
 * its layout, and later clears them. Each binding instance allows only one unbind() call.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFilterFragment_ViewBinding implements Unbinder {
    private NotificationFilterFragment target;

    public NotificationFilterFragment_ViewBinding(NotificationFilterFragment target, View source) {
        this.target = target;

        // The lookup requires the view to exist and to match the given type; otherwise it throws
        // an exception that names the field.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        NotificationFilterFragment target = this.target;
        // The null target marks this binding as already cleared, so a repeated unbind() fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefresh = null;
        target.listView = null;
    }
}
