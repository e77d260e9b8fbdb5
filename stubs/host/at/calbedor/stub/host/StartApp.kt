// The start command (README): launches the app from its launcher activity under Robolectric against the backend
// stand-in, follows the screens it opens, prints what the last one shows and saves it to target/start.png.
package at.calbedor.stub.host

import at.calbedor.connect.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @org.junit.After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun start() {
        Host.start()
        val screen = Host.follow(Host.launch(SplashActivity::class.java))
        println("screen: ${screen.javaClass.name}")
        Host.texts(screen).forEach { println("  $it") }
        Host.screenshot(screen, File("target/start.png"))
        println("screenshot: target/start.png")
    }
}
