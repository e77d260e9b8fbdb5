/*
 * Connects AutomaticIgnitionActivity to its layout. After the superclass binding has run, the
 * constructor finds the checkbox and four clickable views, assigns the checkbox field and routes
 * each click to the matching activity method. unbind reverses all of this and may run only once.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutomaticIgnitionActivity_ViewBinding extends AbstractAutomaticIgnitionActivity_ViewBinding {
  private AutomaticIgnitionActivity target;

  private View btCancelView;

  private View ivDateView;

  private View ivTimeView;

  private View btSaveView;

  public AutomaticIgnitionActivity_ViewBinding(AutomaticIgnitionActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AutomaticIgnitionActivity_ViewBinding(final AutomaticIgnitionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The findRequired lookups throw if the layout lacks the id, and the description string names
    // the field or method in that error.
    target.cbAutomaticIgnition = Utils.findRequiredViewAsType(source, R.id.cb_automatic_ignition, "field 'cbAutomaticIgnition'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClickCancel'");
    btCancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run a
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date, "method 'onChooseDate'");
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'onChooseTime'");
    ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClickSave'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    AutomaticIgnitionActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.cbAutomaticIgnition = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    ivTimeView.setOnClickListener(null);
    ivTimeView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;

    // This class's references are released before the superclass binding unbinds its own.
    super.unbind();
  }
}
