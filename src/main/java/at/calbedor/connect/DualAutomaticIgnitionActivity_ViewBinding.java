/*
 * Connects the cancel, date, time and save controls of DualAutomaticIgnitionActivity to its
 * handlers. The field bindings of AbstractAutomaticIgnitionActivity_ViewBinding are made first,
 * through super. The constructor keeps each clicked view so unbind can detach its listener. unbind
 * clears this class's listeners and references, then hands on to super.unbind.
 */
package at.calbedor.connect;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DualAutomaticIgnitionActivity_ViewBinding extends AbstractAutomaticIgnitionActivity_ViewBinding {
  /**
   * Separate from the parent binding's own target and nulled by this unbind; a null value rejects
   * a repeat call.
   */
  private DualAutomaticIgnitionActivity target;

  private View btnCancelView;

  private View tvDateView;

  private View tvTimeView;

  private View btnSaveView;

  @UiThread
  public DualAutomaticIgnitionActivity_ViewBinding(DualAutomaticIgnitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualAutomaticIgnitionActivity_ViewBinding(final DualAutomaticIgnitionActivity target, View source) {
    // Runs first, so the inherited fields are bound before any listener can fire.
    super(target, source);

    this.target = target;

    View view;
    // The quoted method name appears only in the exception thrown if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    btnCancelView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "method 'onChooseDate'");
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "method 'onChooseTime'");
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickSave'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    // The check covers only this class's target; the parent's guard runs inside super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // Called last so the parent clears its own bindings too; leaving it out would keep the
    // inherited fields bound.
    super.unbind();
  }
}
