/*
 * Binds the single list view of InfoSettingsFragment by id from its root view and nulls it on
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoSettingsFragment_ViewBinding implements Unbinder {
  private InfoSettingsFragment target;

  @UiThread
  public InfoSettingsFragment_ViewBinding(InfoSettingsFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no listview of type ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
