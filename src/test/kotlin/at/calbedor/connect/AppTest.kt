package at.calbedor.connect

import at.calbedor.stub.host.Host
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Base of the app's tests: the host and the backend stand-in are up, and each test gets its own Koin application. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startHost() = Host.start()

    @After
    fun stopApp() {
        stopKoin()
    }
}
