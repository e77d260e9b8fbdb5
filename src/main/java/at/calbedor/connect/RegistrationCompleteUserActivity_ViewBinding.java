/*
 * Connects RegistrationCompleteUserActivity's views to its fields and handlers. The constructor
 * finds the message TextView and the login button under the given root view. It assigns the field
 * and attaches a click listener that calls gotoLogin. unbind later clears the field, the listener
 * and the stored references. unbind works only once, because a second call finds target already
 * null and throws.
 */
package at.calbedor.connect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationCompleteUserActivity_ViewBinding implements Unbinder {
    private RegistrationCompleteUserActivity target;

    private View btGotoLogin;

    @UiThread
    public RegistrationCompleteUserActivity_ViewBinding(RegistrationCompleteUserActivity target) {
        // For an activity, the window's decor view is used as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationCompleteUserActivity_ViewBinding(final RegistrationCompleteUserActivity target, View source) {
        this.target = target;

        // The lookup throws if the id is not present under source; the description string names
        // the field in that error.
        target.tvRegistrationSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_registration_success_message, "field 'tvRegistrationSuccessMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_goto_login, "method 'gotoLogin'");
        // The button is kept in a field so that unbind can detach its listener.
        btGotoLogin = view;
        // The debouncing listener drops clicks that come in quick succession, so gotoLogin is not
        // started twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationCompleteUserActivity target = this.target;
        // A null target marks the bindings as cleared, so a repeated unbind fails loudly instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegistrationSuccessMessage = null;

        btGotoLogin.setOnClickListener(null);
        btGotoLogin = null;

    }
}
