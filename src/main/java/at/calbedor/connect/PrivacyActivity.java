/*
 * Shows the privacy text in a web view inside a toolbar screen. The language code comes from an
 * intent extra if present, otherwise from the configured app language, and is appended to a fixed
 * web-view content path passed to WebViewFragment. REST requests are cancelled on pause, and the
 * home button closes the screen.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import at.calbedor.connect.fragments.WebViewFragment;
import at.calbedor.connect.prefs.AppConfigManager;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

public class PrivacyActivity extends AppCompatActivity {

    // intent params
    public static final String PARAM_LANG_CODE = "langCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        final View view = findViewById(R.id.app_bar);
        // Only the top padding follows the status-bar inset, so the toolbar sits below the status
        // bar while the other paddings stay as laid out.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            final Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });

        CommonUtils.adjustFontScale(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.REGISTER___ACCEPT_TOS_PART_4);

        String languageCode;
        // A language extra, when present, wins over the configured app language and is used as
        // given.
        if (getIntent().hasExtra(PARAM_LANG_CODE)) {
            languageCode = getIntent().getStringExtra(PARAM_LANG_CODE);
        } else {
            languageCode = AppConfigManager.getInstance(this).getAppLanguage();
        }
        // The language code becomes the last path segment, so "de" gives a path ending in
        // "/DS/de".
        String link = "https://connect-api.vendor.example/app/v1.0/resources/webView/getWebViewContent/DS/" + languageCode;
        WebViewFragment fragment = WebViewFragment.newInstanceWithUrl(link);

        // The fragment replaces whatever is in content_frame; commitAllowingStateLoss lets the
        // commit go through even after state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment, "WebViewFragment").commitAllowingStateLoss();
    }

    /**
     * Cancel all pending requests if activity pauses.
     */
    @Override
    protected void onPause() {

        super.onPause();
        // Cancelling on pause stops requests from completing for a screen that is no longer in
        // front.
        EvoRestClient.cancelAllRequests();
    }

    /**
     * <p/>
     * Listens for menu item selection.
     * <p/>
     * ActionBar -> home button: called when home button clicked.
     * <p/>
     * Switches to the last shown activity.
     *
     * @param item MenuItem.
     * @return boolean.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home closes the screen, and the superclass still receives every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
