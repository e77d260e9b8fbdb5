// Stand-in for Firebase Crashlytics, a crash-reporting service that is not here: a Robolectric shadow whose instance
// writes the app's log lines to the console. Registered in robolectric.properties.
package at.calbedor.stub.host;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    @Implementation
    protected static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseCrashlytics.class);
        return instance;
    }

    @Implementation
    protected void log(String message) {
        System.out.println("crashlytics: " + message);
    }
}
