/*
 * Binds the list view and the custom swipe-to-refresh layout of the influence fragment from its
 * root view. unbind() clears both fields and throws if the bindings were already cleared.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentHeatingCircuitInfluenceFragment_ViewBinding implements Unbinder {
  private ComponentHeatingCircuitInfluenceFragment target;

  public ComponentHeatingCircuitInfluenceFragment_ViewBinding(ComponentHeatingCircuitInfluenceFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The lookup checks the class, so the view under swiperefresh must be a
    // CustomSwipeRefreshLayout or a subclass of it.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentHeatingCircuitInfluenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
