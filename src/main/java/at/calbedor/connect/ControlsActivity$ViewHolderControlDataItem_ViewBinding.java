/*
 * Binds the seven views of a control row into ControlsActivity.ViewHolderControlDataItem: menu
 * icon and area, name, description, components text, type icon, and a nested user list. The
 * constructor assigns them once from the row's root, and unbind nulls them. After unbind the
 * holder's view fields are null and must not be used.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ControlsActivity$ViewHolderControlDataItem_ViewBinding implements Unbinder {
  /**
   * The bound holder; null after unbind, which is also the marker for a repeated call.
   */
  private ControlsActivity.ViewHolderControlDataItem target;

  @UiThread
  public ControlsActivity$ViewHolderControlDataItem_ViewBinding(ControlsActivity.ViewHolderControlDataItem target, View source) {
    this.target = target;

    // Throws, naming the field, if the row layout lacks this id or the view has another type; the
    // same holds for each lookup below.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvComponents = Utils.findRequiredViewAsType(source, R.id.tv_components, "field 'tvComponents'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    // The row embeds its own ListView, which the holder keeps as lvUsers.
    target.lvUsers = Utils.findRequiredViewAsType(source, R.id.lv_users, "field 'lvUsers'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlsActivity.ViewHolderControlDataItem target = this.target;
    // Rejects a second unbind with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.rlMenu = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvComponents = null;
    target.ivType = null;
    // Nulling the nested list drops the holder's reference to it, along with the other views.
    target.lvUsers = null;
  }
}
