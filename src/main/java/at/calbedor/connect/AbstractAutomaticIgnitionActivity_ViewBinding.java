/*
 * Looks up nine views of the automatic ignition screen by id and stores each in the matching field
 * of the target activity, then clears those fields again in unbind. The one-argument constructor
 * uses the window's decor view as the root and hands off to the two-argument one. This means the
 * content view must already be set, or the lookups fail. Each lookup throws if its id is absent or
 * the view has a different type, so the layout must contain all nine views.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class AbstractAutomaticIgnitionActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, and serves as the marker that
   * bindings are still live.
   */
  private AbstractAutomaticIgnitionActivity target;

  public AbstractAutomaticIgnitionActivity_ViewBinding(
      AbstractAutomaticIgnitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractAutomaticIgnitionActivity_ViewBinding(
      AbstractAutomaticIgnitionActivity target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.spIgnition = Utils.findRequiredViewAsType(source, R.id.sp_ignition, "field 'spIgnition'", Spinner.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvIgniteWhen = Utils.findRequiredViewAsType(source, R.id.tv_ignite_when, "field 'tvIgniteWhen'", TextView.class);
    target.tvLabelDate = Utils.findRequiredViewAsType(source, R.id.tv_label_date, "field 'tvLabelDate'", TextView.class);
    target.tvLabelTime = Utils.findRequiredViewAsType(source, R.id.tv_label_time, "field 'tvLabelTime'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    AbstractAutomaticIgnitionActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the cleared state at once.
    this.target = null;

    target.tvTime = null;
    target.tvDate = null;
    target.spIgnition = null;
    target.llDate = null;
    target.llTime = null;
    target.tvIgniteWhen = null;
    target.tvLabelDate = null;
    target.tvLabelTime = null;
    target.progressBar = null;
  }
}
