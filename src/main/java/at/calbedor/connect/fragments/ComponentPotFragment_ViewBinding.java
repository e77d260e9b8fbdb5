/*
 * Binds the list view and the swipe-to-refresh layout of the pot fragment from its root view.
 * unbind() nulls both fields and throws on a second call.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentPotFragment_ViewBinding implements Unbinder {
  private ComponentPotFragment target;

  public ComponentPotFragment_ViewBinding(ComponentPotFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Here the refresh view is checked against the plain androidx SwipeRefreshLayout rather than
    // the custom layout, so that class or any subclass of it under swiperefresh passes.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentPotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
