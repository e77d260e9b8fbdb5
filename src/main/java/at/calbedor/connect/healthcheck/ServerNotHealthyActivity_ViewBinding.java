/*
 * Connects ServerNotHealthyActivity's layout views to its fields. Construction looks up the retry
 * progress bar and the retry button by id and assigns them to the activity. unbind clears both
 * fields, so the activity stops holding the views.
 */
package at.calbedor.connect.healthcheck;

import android.view.View;
import android.widget.Button;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class ServerNotHealthyActivity_ViewBinding implements Unbinder {
  private ServerNotHealthyActivity target;

  public ServerNotHealthyActivity_ViewBinding(ServerNotHealthyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ServerNotHealthyActivity_ViewBinding(ServerNotHealthyActivity target, View source) {
    this.target = target;

    target.retryProgressBar = Utils.findRequiredViewAsType(source, R.id.retry_progress, "field 'retryProgressBar'", CircleProgressBar.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    ServerNotHealthyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retryProgressBar = null;
    target.retryButton = null;
  }
}
