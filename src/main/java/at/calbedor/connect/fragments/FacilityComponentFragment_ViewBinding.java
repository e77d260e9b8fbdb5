package at.calbedor.connect.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the facility component screen's tab bar and view pager from the inflated layout to the
 * fragment's fields.
 */
public class FacilityComponentFragment_ViewBinding implements Unbinder {
  private FacilityComponentFragment target;

  @UiThread
  public FacilityComponentFragment_ViewBinding(FacilityComponentFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view there has a different
    // class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityComponentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind on this binding throws instead of running
    // again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
