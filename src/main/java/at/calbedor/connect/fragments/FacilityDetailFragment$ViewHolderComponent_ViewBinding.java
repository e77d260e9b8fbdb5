/*
 * Binds the five views of a facility component row to the fields of a
 * FacilityDetailFragment.ViewHolderComponent and later clears them. The constructor looks each
 * view up by id under the given source view. Butter Knife's findRequiredViewAsType throws
 * IllegalStateException when an id is absent or the view has another type, and names the field
 * from the description string. unbind nulls every field and works only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FacilityDetailFragment$ViewHolderComponent_ViewBinding implements Unbinder {
  private FacilityDetailFragment.ViewHolderComponent target;

  @UiThread
  public FacilityDetailFragment$ViewHolderComponent_ViewBinding(FacilityDetailFragment.ViewHolderComponent target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityDetailFragment.ViewHolderComponent target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.ivType = null;
    target.ivIndicator = null;
    target.ivStatus = null;
  }
}
