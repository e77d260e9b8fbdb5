/*
 * Robolectric tests that run the app with tablet resource qualifiers and check that login leads to
 * the tablet activities and that their fragment panes are filled. Both tests use loginOnTablet,
 * which goes from the splash screen through the tablet login, and openDrawerEntry, which selects a
 * navigation item and returns what Host.follow gives next.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import at.calbedor.connect.AppTest
import at.calbedor.connect.BaseActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.fragments.AppInfoTabFragment
import at.calbedor.connect.fragments.NotificationDetailFragment
import at.calbedor.connect.fragments.SettingFragment
import at.calbedor.connect.tablet.FacilityListTabActivity
import at.calbedor.connect.tablet.InfoSettingsTabActivity
import at.calbedor.connect.tablet.LoginTabActivity
import at.calbedor.connect.tablet.NotificationListTabActivity
import at.calbedor.stub.host.Host
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** J-tablet: on a sw600dp screen the app starts its tablet classes and their two-pane content. */
@Config(qualifiers = "sw600dp-w960dp-h600dp-land")
class TabletJobsTest : AppTest() {

    private fun loginOnTablet(): Activity {
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        // Fails at once if the splash screen leads anywhere but the tablet login.
        assertEquals(LoginTabActivity::class.java, login.javaClass)
        type(login.findViewById(R.id.email), "demo@example.com")
        type(login.findViewById(R.id.password), "Demo1234!")
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        return Host.follow(login)
    }

    /**
     * Calls the activity's navigation listener directly with the chosen item instead of opening
     * the drawer, so only the item selection is exercised.
     */
    private fun openDrawerEntry(screen: Activity, pick: (android.view.MenuItem) -> Boolean): Activity {
        val menu = screen.findViewById<NavigationView>(R.id.nav_view).menu
        // first throws NoSuchElementException when no item matches pick, so a renamed or removed
        // entry fails here.
        val item = (0 until menu.size()).map { menu.getItem(it) }.first(pick)
        (screen as BaseActivity).onNavigationItemSelected(item)
        return Host.follow(screen)
    }

    @Test
    fun startOnTabletReachesTheFacilityListAndTheTwoPaneNotificationList() {
        val list = loginOnTablet()
        assertEquals(FacilityListTabActivity::class.java, list.javaClass)
        // The first argument is the failure message, so a miss prints every text on the screen.
        assertTrue(Host.texts(list).toString(), Host.texts(list).contains("Benutzer / Haus am See"))   // the user's own facilities

        val notifications = openDrawerEntry(list) { it.title == list.getString(R.string.NOTIFICATIONS___TITLE) }
        assertEquals(NotificationListTabActivity::class.java, notifications.javaClass)
        // detail_frame is the pane beside the list; the tablet layout must fill it while the list
        // stays shown.
        val detail = (notifications as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.detail_frame)
        assertTrue("detail pane: $detail", detail is NotificationDetailFragment)
        assertTrue(notifications.findViewById<View>(R.id.notification_list).isShown)
    }

    @Test
    fun infoSettingsShowsSettingsAndAppInfoBesideTheMenu() {
        val list = loginOnTablet()
        val info = openDrawerEntry(list) { it.itemId == R.id.nav_item_info_settings } as InfoSettingsTabActivity
        assertTrue(info.supportFragmentManager.findFragmentById(R.id.fl_content) is SettingFragment)

        val menu = info.findViewById<ListView>(R.id.listview)
        // getChildAt counts laid-out rows, so index 1 is the second visible menu row, expected to
        // swap fl_content to the app info.
        tap(menu.getChildAt(1))
        Host.settle(500)
        assertTrue(info.supportFragmentManager.findFragmentById(R.id.fl_content) is AppInfoTabFragment)
        Host.screenshot(info, java.io.File("target/tablet-info.png"))
    }
}
