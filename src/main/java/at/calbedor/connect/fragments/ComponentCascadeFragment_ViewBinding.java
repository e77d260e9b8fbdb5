/*
 * Fills the cascade fragment's list and custom swipe-refresh fields from the layout inflated in
 * onCreateView. unbind nulls both fields and throws if it is called again. Either id being absent,
 * or having another view type, fails binding with the field named.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Butterknife bindings for {@link ComponentCascadeFragment}
 */
public class ComponentCascadeFragment_ViewBinding implements Unbinder {
    private ComponentCascadeFragment target;

    public ComponentCascadeFragment_ViewBinding(ComponentCascadeFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        // The swipe layout must be the custom subclass, because the fragment's field has that
        // type.
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ComponentCascadeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.swipeRefresh = null;
    }
}
