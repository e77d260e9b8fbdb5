/*
 * Binds ControlsActivity's list view field under the given root, using the window decor view when
 * no root is passed, and clears it on unbind; a second unbind throws IllegalStateException.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ControlsActivity_ViewBinding implements Unbinder {
  private ControlsActivity target;

  public ControlsActivity_ViewBinding(ControlsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ControlsActivity_ViewBinding(ControlsActivity target, View source) {
    this.target = target;

    // The view with id lv_controls must exist and be a ListView, or binding throws.
    target.lvControls = Utils.findRequiredViewAsType(source, R.id.lv_controls, "field 'lvControls'", ListView.class);
  }

  @Override
  public void unbind() {
    ControlsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvControls = null;
  }
}
