/*
 * Puts the five views of an account-manager row into the fields of
 * AccessActivty.ViewHolderAccountManagerItem, and clears them again on unbind. The constructor
 * looks up each view by id under source and assigns it. unbind first drops the held target and
 * then nulls those fields, so the holder must not touch its views after that.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccessActivty$ViewHolderAccountManagerItem_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as cleared.
   */
  private AccessActivty.ViewHolderAccountManagerItem target;

  @UiThread
  public AccessActivty$ViewHolderAccountManagerItem_ViewBinding(AccessActivty.ViewHolderAccountManagerItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if source has no view with this id
    // or the view has another type. The row layout must therefore contain all five ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivEnableMessages = Utils.findRequiredViewAsType(source, R.id.iv_enable_messages, "field 'ivEnableMessages'", ImageView.class);
    target.tvEnableNotification = Utils.findRequiredViewAsType(source, R.id.tv_enable_notification, "field 'tvEnableNotification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessActivty.ViewHolderAccountManagerItem target = this.target;
    // A second unbind call stops here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.ivEnableMessages = null;
    target.tvEnableNotification = null;
  }
}
