/*
 * Binds FacilityListActivity's progressBar and tvNoFacilities fields to the views with ids
 * progress and tv_no_facilities, and nulls them again in unbind. The one-argument constructor uses
 * the activity window's decor view as the root to search, so it must run after the activity has
 * set its content view.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class FacilityListActivity_ViewBinding implements Unbinder {
  private FacilityListActivity target;

  @UiThread
  public FacilityListActivity_ViewBinding(FacilityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityListActivity_ViewBinding(FacilityListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // so a layout change shows up at bind time rather than as a later null access.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    target.tvNoFacilities = Utils.findRequiredViewAsType(source, R.id.tv_no_facilities, "field 'tvNoFacilities'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityListActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvNoFacilities = null;
  }
}
