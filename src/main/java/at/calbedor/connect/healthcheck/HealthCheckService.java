package at.calbedor.connect.healthcheck;

/**
 * Asks the app's server whether it is up.
 */
public interface HealthCheckService {
    void performHealthCheck(HealthCheckCallback callback);
}
