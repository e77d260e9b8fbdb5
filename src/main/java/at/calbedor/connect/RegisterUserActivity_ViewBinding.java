/*
 * Connects each annotated view field of RegisterUserActivity to its view in a layout, and releases
 * them again. The constructor looks up 22 views by id in a source view, by default the activity
 * window's decor view, and assigns them directly into the activity's package-visible fields.
 * unbind nulls the same fields. A binding can be released only once: the target reference is
 * cleared on unbind, and a second call throws.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterUserActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; null marks the binding as released.
     */
    private RegisterUserActivity target;

    public RegisterUserActivity_ViewBinding(RegisterUserActivity target) {
        // Searches the window's decor view, which holds the content set with setContentView, so
        // this must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterUserActivity_ViewBinding(RegisterUserActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is missing from the source view or
        // the view has a different type, and the quoted field name is used in that error message.
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUsername'", TextInputEditText.class);
        target.etClientNumber = Utils.findRequiredViewAsType(source, R.id.et_client_number, "field 'etClientNumber'", TextInputEditText.class);
        target.spSalutation = Utils.findRequiredViewAsType(source, R.id.sp_salutation, "field 'spSalutation'", Spinner.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextInputEditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", TextInputEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", TextInputEditText.class);
        target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", TextInputEditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextInputEditText.class);
        target.etPostCode = Utils.findRequiredViewAsType(source, R.id.et_post_code, "field 'etPostCode'", TextInputEditText.class);
        target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", Spinner.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
        target.etPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'etPasswordRepeat'", TextInputEditText.class);
        target.cbTos = Utils.findRequiredViewAsType(source, R.id.cb_tos, "field 'cbTos'", AppCompatCheckBox.class);
        target.tvTos = Utils.findRequiredViewAsType(source, R.id.tv_tos, "field 'tvTos'", TextView.class);
        target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
        target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", Button.class);
        target.tlPassword = Utils.findRequiredViewAsType(source, R.id.tl_password, "field 'tlPassword'", TextInputLayout.class);
        target.tlPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.tl_password_repeat, "field 'tlPasswordRepeat'", TextInputLayout.class);
        target.tlClientNumber = Utils.findRequiredViewAsType(source, R.id.tl_client_number, "field 'tlClientNumber'", TextInputLayout.class);
        target.tlUsername = Utils.findRequiredViewAsType(source, R.id.tl_user_name, "field 'tlUsername'", TextInputLayout.class);
        target.tvSalutation = Utils.findRequiredViewAsType(source, R.id.tv_salutation, "field 'tvSalutation'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterUserActivity target = this.target;
        // A second unbind fails with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds a reference to the activity.
        this.target = null;

        // After this point the activity's view fields are null, so code that reads them must not
        // run after unbind.
        target.etUsername = null;
        target.etClientNumber = null;
        target.spSalutation = null;
        target.etTitle = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etStreet = null;
        target.etCity = null;
        target.etPostCode = null;
        target.spCountry = null;
        target.etPassword = null;
        target.etPasswordRepeat = null;
        target.cbTos = null;
        target.tvTos = null;
        target.btCancel = null;
        target.btRegister = null;
        target.tlPassword = null;
        target.tlPasswordRepeat = null;
        target.tlClientNumber = null;
        target.tlUsername = null;
        target.tvSalutation = null;
        target.tvCountry = null;
    }
}
