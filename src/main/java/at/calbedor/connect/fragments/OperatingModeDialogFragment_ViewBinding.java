/*
 * Connects the fragment's listView field to the ListView with id listview inside the source view,
 * and clears it again in unbind. A second unbind throws, because the first one sets target to
 * null.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OperatingModeDialogFragment_ViewBinding implements Unbinder {
  private OperatingModeDialogFragment target;

  @UiThread
  public OperatingModeDialogFragment_ViewBinding(OperatingModeDialogFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a ListView; the quoted field name goes into that
    // error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatingModeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
