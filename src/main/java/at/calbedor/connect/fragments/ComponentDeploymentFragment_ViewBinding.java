/*
 * Binds the fragment's list and its swipe-refresh container from the inflated root view, and nulls
 * both on unbind. ButterKnife.bind in onCreateView runs this, so the fields are ready before the
 * refresh listener is attached there.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentDeploymentFragment_ViewBinding implements Unbinder {
  private ComponentDeploymentFragment target;

  public ComponentDeploymentFragment_ViewBinding(ComponentDeploymentFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // The view under R.id.swiperefresh must be a SwipeRefreshLayout, or the lookup throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ComponentDeploymentFragment target = this.target;
    // A repeated unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefresh = null;
  }
}
