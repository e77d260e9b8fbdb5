/*
 * Binds the access screen's views to the activity: three lists, a notification text, two icons and
 * four section layouts. It wires three icon taps to the activity's updateCustomerService,
 * openAddFacilityManager and openAddInstaller methods. Each clickable view is remembered in its
 * own field so unbind can remove its listener. The installer icon is bound for clicks only and
 * gets no field on the activity. Lookups throw if any of the ids is missing from the layout or has
 * an unexpected type.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccessActivty_ViewBinding implements Unbinder {
  private AccessActivty target;

  /**
   * Customer service icon, kept so its click listener can be removed on unbind.
   */
  private View view2131362310;

  /**
   * Facility manager icon, kept for listener removal.
   */
  private View view2131362339;

  /**
   * Installer icon; this is the only reference to it, since the activity has no field for it.
   */
  private View view2131362358;

  public AccessActivty_ViewBinding(AccessActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous click listeners below capture it.
   */
  public AccessActivty_ViewBinding(final AccessActivty target, View source) {
    this.target = target;

    View view;
    target.lvAccountManager = Utils.findRequiredViewAsType(source, R.id.lv_account_manager, "field 'lvAccountManager'", ListView.class);
    target.lvFacilityManager = Utils.findRequiredViewAsType(source, R.id.lv_facility_manager, "field 'lvFacilityManager'", ListView.class);
    target.lvInstaller = Utils.findRequiredViewAsType(source, R.id.lv_installer, "field 'lvInstaller'", ListView.class);
    target.tvEnableNotifcationText = Utils.findRequiredViewAsType(source, R.id.tv_enable_notification, "field 'tvEnableNotifcationText'", TextView.class);
    // One lookup serves both the ivCustomerService field and the updateCustomerService click.
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'updateCustomerService'");
    target.ivCustomerService = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
    view2131362310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateCustomerService();
      }
    });
    // Same pattern for the facility manager icon, which opens the add-facility-manager flow.
    view = Utils.findRequiredView(source, R.id.iv_facility_manager, "field 'ivFacilityManager' and method 'openAddFacilityManager'");
    target.ivFacilityManager = Utils.castView(view, R.id.iv_facility_manager, "field 'ivFacilityManager'", ImageView.class);
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddFacilityManager();
      }
    });
    target.rlAccountManagers = Utils.findRequiredViewAsType(source, R.id.rl_account_managers, "field 'rlAccountManagers'", RelativeLayout.class);
    target.rlFacilityManagers = Utils.findRequiredViewAsType(source, R.id.rl_facility_managers, "field 'rlFacilityManagers'", RelativeLayout.class);
    target.rlInstallers = Utils.findRequiredViewAsType(source, R.id.rl_installers, "field 'rlInstallers'", RelativeLayout.class);
    target.rlCustomerServices = Utils.findRequiredViewAsType(source, R.id.rl_customer_services, "field 'rlCustomerServices'", RelativeLayout.class);
    // Bound for the click only, so the error message names just the method.
    view = Utils.findRequiredView(source, R.id.iv_installer, "method 'openAddInstaller'");
    view2131362358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddInstaller();
      }
    });
  }

  @Override
  public void unbind() {
    AccessActivty target = this.target;
    // Calling unbind again after clearing throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAccountManager = null;
    target.lvFacilityManager = null;
    target.lvInstaller = null;
    target.tvEnableNotifcationText = null;
    target.ivCustomerService = null;
    target.ivFacilityManager = null;
    target.rlAccountManagers = null;
    target.rlFacilityManagers = null;
    target.rlInstallers = null;
    target.rlCustomerServices = null;

    // All three click listeners are removed so the icons no longer reference the activity through
    // the anonymous classes.
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131362358.setOnClickListener(null);
    view2131362358 = null;
  }
}
