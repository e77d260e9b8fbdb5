/*
 * Binds the seven views of one contact list row to the fields of a ViewHolderContactDataItem, and
 * clears them again on unbind. The constructor looks up each view by id inside the given row view
 * through ButterKnife's Utils, which fails if an id is missing or has the wrong view type. unbind
 * drops its own target reference before nulling the fields, so it can run only once per binding.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactInformationActivity$ViewHolderContactDataItem_ViewBinding implements Unbinder {
  private ContactInformationActivity.ViewHolderContactDataItem target;

  @UiThread
  public ContactInformationActivity$ViewHolderContactDataItem_ViewBinding(ContactInformationActivity.ViewHolderContactDataItem target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.ivVisibility = Utils.findRequiredViewAsType(source, R.id.iv_visibility, "field 'ivVisibility'", ImageView.class);
    target.tvVisibility = Utils.findRequiredViewAsType(source, R.id.tv_visibility, "field 'tvVisibility'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactInformationActivity.ViewHolderContactDataItem target = this.target;
    // A null target means unbind has already run, so a second call is rejected with an exception
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvName = null;
    target.tvDescription = null;
    target.ivVisibility = null;
    target.tvVisibility = null;
    target.ivMenu = null;
    target.rlMenu = null;
  }
}
