package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import at.calbedor.connect.tablet.TermsUseTabActivity;
import at.calbedor.connect.tablet.PrivacyTabActivity;
import at.calbedor.connect.utils.CommonUtils;

/**
 * Phone "app info" page from the drawer: app version, imprint, and links to the terms of use and
 * the privacy page (on tablets InfoSettingsTabActivity shows AppInfoTabFragment instead).
 */
public class AppInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_app_info includes fragment_app_info_phone.
        setContentView(R.layout.activity_app_info);

        getSupportActionBar().setTitle(R.string.INFO___INFO_TITLE);

        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(getString(R.string.app_version) + " " + CommonUtils.getAppVersionName(getApplicationContext()));

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        findViewById(R.id.rl_tos).setOnClickListener(v ->
                startActivity(new Intent(this, isTablet ? TermsUseTabActivity.class : TermsUseActivity.class)));
        findViewById(R.id.rl_privacy).setOnClickListener(v ->
                startActivity(new Intent(this, isTablet ? PrivacyTabActivity.class : PrivacyActivity.class)));
    }
}
