/*
 * Binds a ComponentBoilerFragment's list view and custom swipe-refresh layout from its root view,
 * and nulls both on unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentBoilerFragment_ViewBinding implements Unbinder {
  private ComponentBoilerFragment target;

  public ComponentBoilerFragment_ViewBinding(ComponentBoilerFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a missing or mistyped view fails while the binding is built.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentBoilerFragment target = this.target;
    // Calling unbind twice on one binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
