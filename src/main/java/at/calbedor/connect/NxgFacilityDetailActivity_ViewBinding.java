/*
 * Butter Knife binding that fills the shadow view, progress bar and toolbar fields of
 * NxgFacilityDetailActivity and clears them on unbind. All three lookups are required, so a layout
 * missing any of them fails at bind time, and unbind can run only once.
 */
package at.calbedor.connect;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class NxgFacilityDetailActivity_ViewBinding implements Unbinder {
  private NxgFacilityDetailActivity target;

  public NxgFacilityDetailActivity_ViewBinding(NxgFacilityDetailActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NxgFacilityDetailActivity_ViewBinding(NxgFacilityDetailActivity target, View source) {
    this.target = target;

    // The shadow view is bound as a plain View, so no type check is made.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NxgFacilityDetailActivity target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowView = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}
