/*
 * Fills the buffer fragment's list view and swipe-refresh fields from its inflated layout and
 * clears them again in unbind. It fails with an exception that names the field if either id is
 * missing or has the wrong view type. unbind may be called only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife binding for {@link ComponentBufferFragment}
 */
public class ComponentBufferFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private ComponentBufferFragment target;

    public ComponentBufferFragment_ViewBinding(ComponentBufferFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComponentBufferFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.swipeRefresh = null;
    }
}
