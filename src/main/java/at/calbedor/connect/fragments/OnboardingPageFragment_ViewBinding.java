/*
 * Assigns the welcome text, owner note and register button of an OnboardingPageFragment layout to
 * the fragment's fields, and clears them again in unbind, which may run only once per binding.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnboardingPageFragment_ViewBinding implements Unbinder {
  private OnboardingPageFragment target;

  /**
   * Each lookup throws, quoting the field description, if the id is missing or the view has
   * another type.
   */
  public OnboardingPageFragment_ViewBinding(OnboardingPageFragment target, View source) {
    this.target = target;

    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.tvIfNotOwner2 = Utils.findRequiredViewAsType(source, R.id.tv_if_not_owner2, "field 'tvIfNotOwner2'", TextView.class);
    target.btRegisterFacility = Utils.findRequiredViewAsType(source, R.id.bt_register_facility, "field 'btRegisterFacility'", Button.class);
  }

  @Override
  public void unbind() {
    OnboardingPageFragment target = this.target;
    // A repeated unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcome = null;
    target.tvIfNotOwner2 = null;
    target.btRegisterFacility = null;
  }
}
