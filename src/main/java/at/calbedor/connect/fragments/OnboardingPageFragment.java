/*
 * Shows the onboarding page with a welcome text, a note that contains the signed-in user's e-mail,
 * and a button that asks the host activity to start adding a facility. The host must implement
 * OnboardingPageallback, which onAttach stores. onCreateView then binds the views, wires the
 * button to that callback and fills the texts from stored user data and the injected
 * AccessTokenHolder.
 */
package at.calbedor.connect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.calbedor.connect.R;
import at.calbedor.connect.prefs.UserDataManager;
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class OnboardingPageFragment extends Fragment {

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;

    @BindView(R.id.tv_if_not_owner2)
    TextView tvIfNotOwner2;

    @BindView(R.id.bt_register_facility)
    Button btRegisterFacility;

    /**
     * Resolved through Koin only when getValue is first called, which happens in initTextViews.
     */
    private final Lazy<AccessTokenHolder> tokenHolderLazy = KoinJavaComponent.inject(AccessTokenHolder.class);

    private OnboardingPageallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);

        btRegisterFacility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on onAttach having stored the callback, which happens before
                // onCreateView.
                callback.onAddFacilityClicked();
            }
        });

        initTextViews();

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a message naming the context if the host does not
            // implement the callback.
            callback = (OnboardingPageallback) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString()
                    + " must implement OnboardingPageallback");
        }
    }

    private void initTextViews() {
        // Both values are read once at view creation, so the texts show the data stored at that
        // moment.
        String userFirstName = UserDataManager.getInstance(getContext()).getUserData().getFirstName();
        String userEmail = tokenHolderLazy.getValue().getUserName();

        // Each string resource serves as a format pattern; the first name or the e-mail fills its
        // placeholder.
        tvWelcome.setText(String.format(getString(R.string.BOARDING___WELCOME), userFirstName));
        tvIfNotOwner2.setText(String.format(getString(R.string.BOARDING___CASE_B_TEXT), userEmail));
    }

    public interface OnboardingPageallback {
        void onAddFacilityClicked();
    }
}
