/*
 * Connects a cancel button of a layout to NxgChangeFacilityInfosFragment: the constructor wires a
 * debounced listener that passes the clicked view to onButtonCancelClicked. unbind, allowed once,
 * removes that listener again, and no fragment field receives a view.
 */
package at.calbedor.connect.fragments.nxg;

import android.view.View;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * NxgChangeFacilityInfosFragment view binding.
 */
public final class NxgChangeFacilityInfosFragment_ViewBinding implements Unbinder {
   /**
    * Nulled by unbind, which then throws on a second call.
    */
   private NxgChangeFacilityInfosFragment target;

   private View view1668;

   public NxgChangeFacilityInfosFragment_ViewBinding(final NxgChangeFacilityInfosFragment target, View source) {
      this.target = target;

      View view;
      view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onButtonCancelClicked'");
      view1668 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // Unlike listeners that call a method with no argument, this one forwards the clicked
            // view p0.
            target.onButtonCancelClicked(p0);
         }
      });
   }

   @Override
   public void unbind() {
      NxgChangeFacilityInfosFragment target = this.target;
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      view1668.setOnClickListener(null);
      view1668 = null;
   }
}
