/*
 * Links one detail row's holder to the views inside that row. The constructor finds the name text,
 * the value text and the notification icon in the given row view, checks each view's type and
 * stores it on the holder. unbind clears these fields again, and it may be called only once.
 */
package at.calbedor.connect.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.calbedor.connect.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ComponentBoilerFragment$ListAdapter$ViewHolderDetail_ViewBinding implements Unbinder
{
   /**
    * Set to null by unbind, so a second unbind sees null and throws IllegalStateException instead
    * of clearing the fields twice.
    */
   private ComponentBoilerFragment.ListAdapter.ViewHolderDetail target;

   public ComponentBoilerFragment$ListAdapter$ViewHolderDetail_ViewBinding(ComponentBoilerFragment.ListAdapter.ViewHolderDetail target, View source)
   {
      this.target = target;

      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
      target.notificationStateImageView = Utils.findRequiredViewAsType(source, R.id.notification_state, "field 'notificationStateImageView'", ImageView.class);
   }

   @Override
   public void unbind()
   {
      ComponentBoilerFragment.ListAdapter.ViewHolderDetail target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvName = null;
      target.tvValue = null;
      target.notificationStateImageView = null;
   }
}
