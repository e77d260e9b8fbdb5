/*
 * Binds the differential control fragment's list and its swipe-refresh container from the inflated
 * root, and nulls both on unbind. A second unbind throws, because target is cleared by the first
 * call.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentDifferentialControlFragment_ViewBinding implements Unbinder {
  private ComponentDifferentialControlFragment target;

  public ComponentDifferentialControlFragment_ViewBinding(ComponentDifferentialControlFragment target,
          View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The view under R.id.swiperefresh is bound as CustomSwipeRefreshLayout, so the layout used by
    // this fragment must declare that class or a subclass, or the lookup throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentDifferentialControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
