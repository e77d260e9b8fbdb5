/*
 * Binds the fragment's list view and swipe-refresh layout from the inflated fragment layout and
 * nulls both on unbind; ButterKnife.bind in onCreateView reaches this constructor.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentSecondPotFragment_ViewBinding implements Unbinder {
  private ComponentSecondPotFragment target;

  public ComponentSecondPotFragment_ViewBinding(ComponentSecondPotFragment target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentSecondPotFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
