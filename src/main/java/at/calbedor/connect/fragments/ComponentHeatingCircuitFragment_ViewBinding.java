/*
 * Attaches the list and swipe-to-refresh views found in the root view to the heating-circuit
 * fragment. unbind() nulls both fields again and throws if it is called a second time.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentHeatingCircuitFragment_ViewBinding implements Unbinder {
  private ComponentHeatingCircuitFragment target;

  public ComponentHeatingCircuitFragment_ViewBinding(ComponentHeatingCircuitFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The lookup checks the class, so the view under swiperefresh must be a
    // CustomSwipeRefreshLayout, or this throws when the fragment binds.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentHeatingCircuitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
