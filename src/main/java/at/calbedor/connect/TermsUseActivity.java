/*
 * Shows the terms of use as web content. onCreate picks a language code and appends it to a fixed
 * content address for the NB page, then hands the result to a WebViewFragment placed in
 * content_frame. The toolbar serves as the action bar, with an up arrow that closes the screen.
 * Every pause cancels outstanding requests through EvoRestClient.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.databinding.ActivityTermsUseBinding;
import at.calbedor.connect.fragments.WebViewFragment;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

/**
 * Terms of use page in a WebViewFragment; the twin of PrivacyActivity with the "NB" page.
 */
public class TermsUseActivity extends AppCompatActivity {

    // intent params
    public static final String PARAM_LANG_CODE = "langCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsUseBinding binding = ActivityTermsUseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CommonUtils.adjustFontScale(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.TERMS_OF_USE___TERMS_OF_USE_TITLE);

        String languageCode;
        // Whether the extra is present decides this, not its value; the configured app language is
        // read only when the caller passed no extra at all.
        if (getIntent().hasExtra(PARAM_LANG_CODE)) {
            languageCode = getIntent().getStringExtra(PARAM_LANG_CODE);
        } else {
            languageCode = AppConfigManager.getInstance(this).getAppLanguage();
        }
        String link = "https://connect-api.vendor.example/app/v1.0/resources/webView/getWebViewContent/NB/" + languageCode;

        // On recreation onCreate runs again and replaces any restored fragment with a new one;
        // commitAllowingStateLoss lets the commit go through without throwing even after state was
        // saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, WebViewFragment.newInstanceWithUrl(link), "WebViewFragment")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
