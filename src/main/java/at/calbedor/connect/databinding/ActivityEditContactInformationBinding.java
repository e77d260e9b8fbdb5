/*
 * Wraps the contact-information edit screen's view tree so that each widget can be reached through
 * a final field, without repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind on a view that is
 * already inflated. bind resolves every widget by id in a fixed order. It either returns an
 * instance whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find.
 */
package at.calbedor.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.calbedor.connect.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityEditContactInformationBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private and exposed through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btTest;

  @NonNull
  public final CheckBox cbVisible;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final View horzSeperator;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final Spinner spContactType;

  @NonNull
  public final TextInputLayout tlValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactType;

  @NonNull
  public final TextView tvMessageTries;

  @NonNull
  public final TextView tvTestMessageReceived;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ActivityEditContactInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btCancel, @NonNull Button btSave,
      @NonNull Button btTest, @NonNull CheckBox cbVisible, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etValue, @NonNull View horzSeperator, @NonNull ImageView ivTest,
      @NonNull Spinner spContactType, @NonNull TextInputLayout tlValue, @NonNull Toolbar toolbar,
      @NonNull TextView tvContactType, @NonNull TextView tvMessageTries,
      @NonNull TextView tvTestMessageReceived) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.btTest = btTest;
    this.cbVisible = cbVisible;
    this.etDescription = etDescription;
    this.etValue = etValue;
    this.horzSeperator = horzSeperator;
    this.ivTest = ivTest;
    this.spContactType = spContactType;
    this.tlValue = tlValue;
    this.toolbar = toolbar;
    this.tvContactType = tvContactType;
    this.tvMessageTries = tvMessageTries;
    this.tvTestMessageReceived = tvTestMessageReceived;
  }

  /**
   * Returns the exact view bind received, with the narrower LinearLayout type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityEditContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; a parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_contact_information, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null one this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContactInformationBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor. For example, if
    // app_bar and bt_cancel are found but bt_save is not, id is R.id.bt_save at the break, and
    // only that id is reported even if later views are also absent.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView rather than rootView itself, so the
      // root's own id never matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_test;
      Button btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.cb_visible;
      CheckBox cbVisible = ViewBindings.findChildViewById(rootView, id);
      if (cbVisible == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_value;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.horz_seperator;
      View horzSeperator = ViewBindings.findChildViewById(rootView, id);
      if (horzSeperator == null) {
        break missingId;
      }

      id = R.id.iv_test;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.sp_contact_type;
      Spinner spContactType = ViewBindings.findChildViewById(rootView, id);
      if (spContactType == null) {
        break missingId;
      }

      id = R.id.tl_value;
      TextInputLayout tlValue = ViewBindings.findChildViewById(rootView, id);
      if (tlValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contact_type;
      TextView tvContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType == null) {
        break missingId;
      }

      id = R.id.tv_message_tries;
      TextView tvMessageTries = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTries == null) {
        break missingId;
      }

      id = R.id.tv_test_message_received;
      TextView tvTestMessageReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvTestMessageReceived == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEditContactInformationBinding((LinearLayout) rootView, appBar, btCancel,
          btSave, btTest, cbVisible, etDescription, etValue, horzSeperator, ivTest, spContactType,
          tlValue, toolbar, tvContactType, tvMessageTries, tvTestMessageReceived);
    }
    // getResourceName converts the integer id into its full resource name so the message is
    // readable; an id the resources cannot resolve makes this call throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
