/*
 * Binds the fragment's pull-to-refresh layout and list view by id from its root view and clears
 * them on unbind. A missing id or a wrong view type makes Butter Knife throw
 * IllegalStateException, and unbind may run only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FacilityDetailFragment_ViewBinding implements Unbinder {
  private FacilityDetailFragment target;

  @UiThread
  public FacilityDetailFragment_ViewBinding(FacilityDetailFragment target, View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the exception above.
    this.target = null;

    target.swipeRefresh = null;
    target.listView = null;
  }
}
