/*
 * Assigns the list view and the custom pull-to-refresh layout of the unknown-component screen to
 * the fragment's fields, and sets both fields to null again in unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;
import at.calbedor.connect.views.CustomSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentUnknownFragment_ViewBinding implements Unbinder {
  private ComponentUnknownFragment target;

  @UiThread
  public ComponentUnknownFragment_ViewBinding(ComponentUnknownFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The view under this id must be the custom refresh layout itself; a plain SwipeRefreshLayout
    // there makes the lookup throw.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentUnknownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
