/*
 * Finds the facility detail activity's bottom navigation, progress bar and shadow view by id under
 * a root view and stores them in its fields, throwing if a view is missing or of the wrong type;
 * unbind sets them back to null.
 */
package at.calbedor.connect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class FacilityDetailActivity_ViewBinding implements Unbinder {
  private FacilityDetailActivity target;

  public FacilityDetailActivity_ViewBinding(FacilityDetailActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FacilityDetailActivity_ViewBinding(FacilityDetailActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationView'", BottomNavigationView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
  }

  @Override
  public void unbind() {
    FacilityDetailActivity target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.progressBar = null;
    target.shadowView = null;
  }
}
