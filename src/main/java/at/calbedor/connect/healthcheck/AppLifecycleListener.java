package at.calbedor.connect.healthcheck;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the process lifecycle and runs a health check each time the app comes to the
 * foreground; the result goes to the callback.
 */
public class AppLifecycleListener implements DefaultLifecycleObserver {

    private final Application application;
    private final HealthCheckService healthCheckService;
    private final HealthCheckCallback healthCheckCallback;

    public AppLifecycleListener(Application application, HealthCheckService healthCheckService,
                                HealthCheckCallback healthCheckCallback) {
        this.application = application;
        this.healthCheckService = healthCheckService;
        this.healthCheckCallback = healthCheckCallback;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        healthCheckService.performHealthCheck(healthCheckCallback);
    }
}
