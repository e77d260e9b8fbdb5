package at.calbedor.connect

import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.common.ResourceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

/** The resources that aapt packages keep the ids of the first commit's R files, and the app reads them through its own ResourceManager. */
class ResourcePipelineTest : AppTest() {

    @Test
    fun pinnedResourcesAreReadThroughTheAppsResourceManager() {
        assertEquals(0x7f050002, R.bool.isTablet)
        assertEquals(0x7f0b0006, R.integer.configPollingTimeout)
        val resources = ResourceManager(ApplicationProvider.getApplicationContext())
        assertFalse(resources.getBoolean(R.bool.isTablet))
        assertEquals(1000L, resources.getString(R.integer.configPollingTimeout).toLong())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletConfigurationSelectsTheTabletFlag() {
        assertEquals(true, ResourceManager(ApplicationProvider.getApplicationContext()).getBoolean(R.bool.isTablet))
    }
}
