/*
 * Fills the tab fragment's list view and no-more-access text view from the inflated layout, and
 * sets both fields back to null in unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AuthorizedAccessTabFragment_ViewBinding implements Unbinder {
  private AuthorizedAccessTabFragment target;

  @UiThread
  public AuthorizedAccessTabFragment_ViewBinding(AuthorizedAccessTabFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tvNoMoreAccess = Utils.findRequiredViewAsType(source, R.id.tv_no_more_access, "field 'tvNoMoreAccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizedAccessTabFragment target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind on the same binding
    // finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvNoMoreAccess = null;
  }
}
