package at.calbedor.connect

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import at.calbedor.stub.host.Host
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    /** Taps [view] as a user does: only once it is shown, laid out with a size and enabled. A row of a list is tapped as
     *  the list's item. */
    protected fun tap(view: View) {
        assertUsable(view)
        val list = view.parent as? AdapterView<*>
        if (list == null) view.performClick()
        else list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
    }

    /** Taps a composable as a user does: only once it has a size and is enabled. */
    protected fun tap(node: SemanticsNode) {
        assertTrue("$node has no size", node.size.width > 0 && node.size.height > 0)
        assertFalse("$node is disabled", node.config.contains(SemanticsProperties.Disabled))
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [text] into [field] as a user does, once it is shown, laid out with a size and enabled. */
    protected fun type(field: TextView, text: String) {
        assertUsable(field)
        field.text = text
    }

    private fun assertUsable(view: View) {
        assertTrue("$view is not shown", view.isShown)
        assertTrue("$view has no size", view.width > 0 && view.height > 0)
        assertTrue("$view is disabled", view.isEnabled)
    }
}
