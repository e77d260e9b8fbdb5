/*
 * Acting as activity lifecycle callbacks, it keeps on CalbedorApplication a reference to the
 * activity that resumed most recently, and drops that reference when that same activity is
 * destroyed. Only resume and destroy carry logic; the other callbacks are empty.
 */
package at.calbedor.connect.healthcheck;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.calbedor.connect.CalbedorApplication;

/**
 * Keeps CalbedorApplication.currentActivity pointing at the activity in the foreground, so the
 * health check can open ServerNotHealthyActivity from it.
 */
public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private final CalbedorApplication application;

    public ActivityLifecycleCallback(CalbedorApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Each resume overwrites the stored activity, so the last activity to resume wins.
        application.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The identity check keeps a newer entry in place: if B resumed before A is destroyed,
        // destroying A leaves B stored.
        if (application.getCurrentActivity() == activity) {
            application.setCurrentActivity(null);
        }
    }
}
