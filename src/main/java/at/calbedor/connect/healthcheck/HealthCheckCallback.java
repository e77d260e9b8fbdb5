package at.calbedor.connect.healthcheck;

/**
 * Result of a health check of the app's server.
 */
public interface HealthCheckCallback {
    void onServerHealthy();

    void onServerNotHealthy();
}
