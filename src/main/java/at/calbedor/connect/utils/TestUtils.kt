package at.calbedor.connect.utils

/**
 * TestUtils is a utility class for test handling.
 *
 */
object TestUtils {

    /**
     * isRunningInstrumentationTest returns true if this is an instrumentation test.
     *
     */
    fun isRunningInstrumentationTest(): Boolean {
        return try {
            // Any build that bundles Espresso on the classpath is treated as a test run.
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (ignored: ClassNotFoundException) {
            false
        }
    }
}
