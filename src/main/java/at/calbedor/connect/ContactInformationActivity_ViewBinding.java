/*
 * Looks up the activity's list view by id and assigns it to listView, then nulls it on unbind. The
 * one-argument constructor searches the activity window's decor view; unbind clears its own
 * reference first, so it can run only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactInformationActivity_ViewBinding implements Unbinder {
  private ContactInformationActivity target;

  @UiThread
  public ContactInformationActivity_ViewBinding(ContactInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactInformationActivity_ViewBinding(ContactInformationActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInformationActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
