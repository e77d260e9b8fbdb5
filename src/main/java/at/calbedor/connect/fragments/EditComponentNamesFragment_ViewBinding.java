/*
 * Binds the one list view of the component-name editing screen to the fragment's field, and clears
 * it again in unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditComponentNamesFragment_ViewBinding implements Unbinder {
  private EditComponentNamesFragment target;

  @UiThread
  public EditComponentNamesFragment_ViewBinding(EditComponentNamesFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditComponentNamesFragment target = this.target;
    // Calling unbind twice throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
