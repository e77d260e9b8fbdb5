/*
 * Looks up the start-priority screen's views in a view hierarchy, stores them in package-visible
 * fields of EditStartPrioritiesActivity, and clears them again in unbind. The one-argument
 * constructor uses the activity window's decor view as the root, so the activity's layout must
 * already be set when it runs. Each lookup is required: ButterKnife's Utils throws if an id is
 * absent or the view has another type, naming the quoted field in its message.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class EditStartPrioritiesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditStartPrioritiesActivity target;

  public EditStartPrioritiesActivity_ViewBinding(EditStartPrioritiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditStartPrioritiesActivity_ViewBinding(EditStartPrioritiesActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", CircleProgressBar.class);
    // Bound as a plain View, so no type check is made for this one.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.tvMasterStartPriority = Utils.findRequiredViewAsType(source, R.id.tv_master_start_priority, "field 'tvMasterStartPriority'", TextView.class);
    target.tvSlave1StartPriority = Utils.findRequiredViewAsType(source, R.id.tv_slave_1_start_priority, "field 'tvSlave1StartPriority'", TextView.class);
    target.tvSlave2StartPriority = Utils.findRequiredViewAsType(source, R.id.tv_slave_2_start_priority, "field 'tvSlave2StartPriority'", TextView.class);
    target.tvSlave3StartPriority = Utils.findRequiredViewAsType(source, R.id.tv_slave_3_start_priority, "field 'tvSlave3StartPriority'", TextView.class);
    target.rlMasterStartPriority = Utils.findRequiredViewAsType(source, R.id.rl_master_start_priority, "field 'rlMasterStartPriority'", RelativeLayout.class);
    target.rlSlave1StartPriority = Utils.findRequiredViewAsType(source, R.id.rl_slave_1_start_priority, "field 'rlSlave1StartPriority'", RelativeLayout.class);
    target.rlSlave2StartPriority = Utils.findRequiredViewAsType(source, R.id.rl_slave_2_start_priority, "field 'rlSlave2StartPriority'", RelativeLayout.class);
    target.rlSlave3StartPriority = Utils.findRequiredViewAsType(source, R.id.rl_slave_3_start_priority, "field 'rlSlave3StartPriority'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditStartPrioritiesActivity target = this.target;
    // unbind is allowed once per binding; a second call finds target already null and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.shadowView = null;
    target.tvMasterStartPriority = null;
    target.tvSlave1StartPriority = null;
    target.tvSlave2StartPriority = null;
    target.tvSlave3StartPriority = null;
    target.rlMasterStartPriority = null;
    target.rlSlave1StartPriority = null;
    target.rlSlave2StartPriority = null;
    target.rlSlave3StartPriority = null;
  }
}
