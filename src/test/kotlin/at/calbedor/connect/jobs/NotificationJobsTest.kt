/*
 * Drives the notification screens end to end under Robolectric, against the backend store: each
 * test logs in through the splash and login screens, opens the list from the navigation drawer,
 * and then checks both what the screens show and what the store holds afterwards. Screens that the
 * app starts are taken from Robolectric's queue of started intents by started, which builds and
 * sets up the matching activity, so every screen runs with the intent the app really sent.
 * Host.settle runs between steps so that pending work is done before the assertions. The last two
 * tests call the messaging service directly, to check the system notification it shows and the
 * token it uploads.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.AppTest
import at.calbedor.connect.FacilityDetailActivity
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.MyFirebaseMessagingService
import at.calbedor.connect.NotificationDetailActivity
import at.calbedor.connect.NotificationFilterActivity
import at.calbedor.connect.NotificationListActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.stub.host.Host
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Notifications list, detail, filter, delete; receiving a push. */
class NotificationJobsTest : AppTest() {
    /**
     * A getter, so the context is read at each use; its shadow holds the queue of started intents
     * that started drains.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The first user's notifications array, read live from the store. Tests see the read flags and
     * deletions that the app writes, and can change the array themselves. The !! fails if no
     * backend is set.
     */
    private fun notifications(): JsonArray =
        Host.backend!!.store().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("notifications")

    /**
     * The same user signs in for every test. It returns whatever activity the sign in leads to,
     * and openList expects that activity to hold the navigation drawer.
     */
    private fun login(): Activity {
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        assertTrue(login is LoginActivity)
        type(login.findViewById(R.id.email), "demo@example.com")
        type(login.findViewById(R.id.password), "Demo1234!")
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        return Host.follow(login)
    }

    /** Starts, as the system does, the latest activity of class [cls] that the app asked for; keeps its controller. */
    private fun <T : Activity> started(cls: Class<T>): ActivityController<T> {
        Host.settle()
        // Each nextStartedActivity call removes one queued intent. Intents for other classes are
        // therefore dropped here and can't be found by a later call. An empty queue ends the loop
        // with an AssertionError that names the class.
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            // Built from the very intent the app sent, so its extras reach the activity; setup
            // brings it to resumed, and the settle lets its first loads finish.
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup().also { Host.settle() }
        }
    }

    /** Log in, then the drawer's notifications entry. */
    private fun openList(): ActivityController<NotificationListActivity> {
        // performIdentifierAction fires the drawer item's handler without opening the drawer.
        login().findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_item_notifications, 0)
        return started(NotificationListActivity::class.java)
    }

    private fun clickRow(list: Activity, position: Int) {
        // Holders exist only for rows that are laid out, so the position must be on screen; the !!
        // turns a missing row into a failure.
        tap(list.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun confirm() {
        Host.settle(300)   // the dialog is laid out
        // getButton works only on a dialog that has been laid out, hence the settle before it; the
        // positive button is the confirming one.
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Host.settle()
    }

    @Test
    fun listThenOpenOneMarksItReadAndLeadsToItsFacility() {
        val list = openList().get()
        val texts = Host.texts(list)
        println("host: texts $texts")
        // All three seeded titles must appear; their order is not checked.
        assertTrue(texts.containsAll(listOf("Warnung: Pelletvorrat gering", "Störung: Vorlauffühler", "Info: Wartung fällig")))

        clickRow(list, 0)
        val detail = started(NotificationDetailActivity::class.java).get()
        println("host: texts ${Host.texts(detail)}")
        assertTrue(Host.texts(detail).contains("Der Pelletvorrat ist unter 10 % gesunken."))
        // Assumes that row 0 and the store's first entry are the same notification; opening its
        // detail sets checked to true in the store.
        assertTrue(notifications()[0].asJsonObject["checked"].asBoolean)

        tap(detail.findViewById<View>(R.id.cv_facility))
        val facility = started(FacilityDetailActivity::class.java).get()
        // A default of 0 is used when the extra is missing, so a missing extra fails this check.
        assertEquals(2001, facility.intent.getIntExtra("facilityId", 0))
    }

    @Test
    fun filterHidesReadNotifications() {
        val controller = openList()
        // clickMenuItem calls the options item handler directly.
        shadowOf(controller.get()).clickMenuItem(R.id.menu_filter)
        val filter = started(NotificationFilterActivity::class.java)
        tap(filter.get().findViewById<View>(R.id.rl_read))
        // The filter is closed and the list is paused and resumed, as when going back; the test
        // relies on the list applying the filter on resume.
        filter.pause().stop().destroy()
        controller.pause().resume()
        Host.settle()

        val texts = Host.texts(controller.get())
        println("host: texts $texts")
        assertTrue(texts.contains("Warnung: Pelletvorrat gering"))
        // The warning stays and the fault goes, so the seed marks the fault as read and the
        // warning as unread.
        assertFalse(texts.contains("Störung: Vorlauffühler"))
    }

    @Test
    fun deleteOneFromItsDetailThenDeleteAll() {
        val list = openList()
        clickRow(list.get(), 1)
        val detail = started(NotificationDetailActivity::class.java).get()
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        Host.settle()
        // A delete that succeeds closes the detail.
        assertTrue(detail.isFinishing)
        // The row at position 1 is removed and the entries before and after it stay, in their
        // order.
        assertEquals(listOf(501, 503), notifications().map { it.asJsonObject["id"].asInt })

        // Resuming reloads the list so that it no longer holds the deleted row before delete all
        // is run.
        list.pause().resume()
        shadowOf(list.get()).clickMenuItem(R.id.menu_delete_all)
        confirm()
        assertEquals(0, notifications().size())
        assertTrue(Host.texts(list.get()).contains(app.getString(R.string.NOTIFICATIONS___NO_NOTIFICATIONS_FOUND)))
    }

    @Test
    fun deletingANotificationThatIsGoneShowsTheError() {
        val list = openList().get()
        clickRow(list, 0)
        val detail = started(NotificationDetailActivity::class.java).get()
        notifications().remove(0)                  // deleted meanwhile, e.g. on another device
        shadowOf(detail).clickMenuItem(R.id.menu_delete)
        Host.settle()
        // The failed delete leaves the detail open and reports the error in an alert dialog.
        assertFalse(detail.isFinishing)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.NOTIFICATIONS___FAILED_DELETE_NOTIFICATION),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aPushShowsASystemNotificationWhoseTapOpensTheList() {
        login()
        // create runs the service's onCreate; the message is then handed in directly, with no
        // messaging connection.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "1234567890"); putString("title", "Störung: Vorlauffühler"); putString("errorType", "ERROR")
        }))

        // The notification is looked up by the service's fixed id, so a later push with that id
        // would replace it.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID)
        assertEquals(app.getString(R.string.calbedor_channel), shown.channelId)
        assertEquals("Störung: Vorlauffühler", shown.extras.getString(android.app.Notification.EXTRA_TITLE))

        // savedIntent is the intent wrapped in the PendingIntent; starting the list with it acts
        // as the tap.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val list = Robolectric.buildActivity(NotificationListActivity::class.java, tap).setup().get()
        Host.settle()
        assertTrue(Host.texts(list).contains("Störung: Vorlauffühler"))
    }

    @Test
    fun aNewPushTokenIsSentToTheServer() {
        login()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token-from-fcm")
        Host.settle()
        // The token is stored on the first user, the one who is logged in.
        assertEquals("token-from-fcm", Host.backend!!.store().getAsJsonArray("users")[0].asJsonObject["pushToken"].asString)
    }
}
