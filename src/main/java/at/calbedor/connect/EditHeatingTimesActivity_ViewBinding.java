/*
 * Binds the progress spinner and shadow overlay of EditHeatingTimesActivity into its fields and
 * nulls them on unbind. Used with one argument, the binding searches the activity window's decor
 * view, so the content view must already be set.
 */
package at.calbedor.connect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class EditHeatingTimesActivity_ViewBinding implements Unbinder {
  private EditHeatingTimesActivity target;

  @UiThread
  public EditHeatingTimesActivity_ViewBinding(EditHeatingTimesActivity target) {
    // The whole window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHeatingTimesActivity_ViewBinding(EditHeatingTimesActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    // shadowView is bound as a plain View, so its type isn't checked.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditHeatingTimesActivity target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.shadowView = null;
  }
}
