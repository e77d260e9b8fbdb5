/*
 * Attaches the fragment's list and swipe-refresh views from the inflated layout and detaches them
 * on unbind. ButterKnife.bind in onCreateView runs the constructor, and each lookup fails if its
 * id is missing or has another widget type.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentCirculationPumpFragment_ViewBinding implements Unbinder {
  private ComponentCirculationPumpFragment target;

  public ComponentCirculationPumpFragment_ViewBinding(ComponentCirculationPumpFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentCirculationPumpFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
