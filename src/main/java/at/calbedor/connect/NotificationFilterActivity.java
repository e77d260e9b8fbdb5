/*
 * Hosts NotificationFilterFragment in content_frame under a toolbar titled with the filter string.
 * It adds no logic of its own beyond closing on the home arrow and cancelling network requests
 * when paused.
 */
package at.calbedor.connect;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import at.calbedor.connect.databinding.ActivityNotificationFilterBinding;
import at.calbedor.connect.fragments.NotificationFilterFragment;
import at.calbedor.connect.services.EvoRestClient;
import at.calbedor.connect.utils.CommonUtils;

/**
 * Phone screen for the notification filter. NotificationFilterFragment stores every choice in the
 * prefs NotificationManager; the list applies it when it resumes.
 */
public class NotificationFilterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is used only to get the root view; the toolbar is then looked up by id.
        setContentView(ActivityNotificationFilterBinding.inflate(getLayoutInflater()).getRoot());
        CommonUtils.adjustFontScale(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.filter);

        // replace puts a new fragment into content_frame each time onCreate runs, including after
        // recreation. commitAllowingStateLoss does not throw if the state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, new NotificationFilterFragment(), "NotificationFilterFragment")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Requests started by the fragment are cancelled as soon as the screen is paused.
        EvoRestClient.cancelAllRequests();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
