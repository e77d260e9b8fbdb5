package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;

import at.calbedor.connect.fragments.OnboardingPageFragment;
import at.calbedor.connect.tablet.RegisterFacilityTabActivity;

/**
 * "No facilities yet" page shown to a user without facilities; its button opens the facility
 * registration. Keeps the drawer of BaseActivity, so settings and logout stay reachable.
 */
public class OnboardingPageActivity extends BaseActivity implements OnboardingPageFragment.OnboardingPageallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        getSupportActionBar().setTitle(R.string.NAVIGATION___FACILITY_DASHBOARD);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new OnboardingPageFragment(), "OnboardingPageFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void onAddFacilityClicked() {
        Intent intent;
        if (getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(this, RegisterFacilityTabActivity.class);
        } else {
            intent = new Intent(this, RegisterFacilityActivity.class);
        }
        startActivity(intent);
    }
}
