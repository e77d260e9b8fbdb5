/*
 * Binds the progress spinner and shadow overlay of ComponentNamesActivity into its fields, and
 * nulls them on unbind. The one-argument constructor searches from the activity window's decor
 * view, so it must run after the content view is set.
 */
package at.calbedor.connect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class ComponentNamesActivity_ViewBinding implements Unbinder {
  private ComponentNamesActivity target;

  @UiThread
  public ComponentNamesActivity_ViewBinding(ComponentNamesActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComponentNamesActivity_ViewBinding(ComponentNamesActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    // findRequiredView returns a plain View, since shadowView needs no specific type.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComponentNamesActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.shadowView = null;
  }
}
