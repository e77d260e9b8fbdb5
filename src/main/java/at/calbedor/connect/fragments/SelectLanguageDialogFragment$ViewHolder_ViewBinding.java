/*
 * Binds a language row's TextView into its ViewHolder field from the row view, and clears that
 * field on unbind.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectLanguageDialogFragment$ViewHolder_ViewBinding implements Unbinder {
  private SelectLanguageDialogFragment.ViewHolder target;

  public SelectLanguageDialogFragment$ViewHolder_ViewBinding(SelectLanguageDialogFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectLanguageDialogFragment.ViewHolder target = this.target;
    // Unbinding is allowed only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguage = null;
  }
}
