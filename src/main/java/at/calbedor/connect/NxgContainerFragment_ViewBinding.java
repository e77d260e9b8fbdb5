/*
 * Butter Knife binding that puts views found under a source view into fields of
 * NxgContainerFragment and clears them again on unbind. Required lookups fail when their view is
 * missing, while optional ones leave the field null for layouts without that view. unbind works
 * once and then throws.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NxgContainerFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks that the bindings have already been cleared.
   */
  private NxgContainerFragment target;

  public NxgContainerFragment_ViewBinding(NxgContainerFragment target, View source) {
    this.target = target;

    // The swipe layout and both phone-only containers are optional, so layouts without them leave
    // the fields null, and fragment code must check for that.
    target.swipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A required view that is missing throws an IllegalStateException naming the field, so a
    // layout without recyclerView or bottom_navigation fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigationView'", BottomNavigationView.class);
    target.componentDetailsPhone = Utils.findOptionalViewAsType(source, R.id.componentDetailsPhone, "field 'componentDetailsPhone'", LinearLayout.class);
    target.facilityOverviewPhone = Utils.findOptionalViewAsType(source, R.id.facilityOverviewPhone, "field 'facilityOverviewPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NxgContainerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views after unbinding.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.navigationView = null;
    target.componentDetailsPhone = null;
    target.facilityOverviewPhone = null;
  }
}
