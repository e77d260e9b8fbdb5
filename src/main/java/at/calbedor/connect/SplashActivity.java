/*
 * A first screen that immediately forwards to the phone or tablet splash screen, chosen by the
 * isTablet resource, and then finishes so it does not stay on the back stack. When the launch
 * looks like it came from a push notification, the errorType extra is passed along.
 */
package at.calbedor.connect;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import at.calbedor.connect.tablet.SplashScreenTabActivity;
import at.calbedor.connect.utils.CommonUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtils.adjustFontScale(this);

        Intent intent;
        if (getResources().getBoolean(R.bool.isTablet)) {
            intent = new Intent(this, SplashScreenTabActivity.class);
        } else {
            intent = new Intent(this, SplashScreenActivity.class);
        }

        if (isLaunchedFromNotification()) {
            // Only errorType is forwarded; the other notification keys are not copied.
            intent.putExtra("errorType", getIntent().getStringExtra("errorType"));
        }
        startActivity(intent);

        finish();
    }

    /**
     * Counts the launch as coming from a notification when any one of the four keys is present.
     * With no extras at all, it returns false.
     */
    boolean isLaunchedFromNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            return extras.containsKey("google.sent_time") ||
                    extras.containsKey("from") ||
                    extras.containsKey("errorType")||
                    extras.containsKey("google.message_id");

        } else {
            return false;
        }
    }
}
