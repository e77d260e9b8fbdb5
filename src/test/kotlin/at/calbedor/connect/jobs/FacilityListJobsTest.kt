/*
 * Tests the facility list and facility registration under Robolectric against the stub backend's
 * JSON store, which tests both change before acting and read afterwards. Most tests sign in
 * through login(), act on views by id, and then check the rows the list shows and the store's
 * users[0] and facilities entries. Rows are found by their tv_name text among the ListView's child
 * views, so only rows that are laid out can be read or tapped. Host.settle pauses after each step
 * that starts background work, so the app's answer has arrived before the asserts run.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.AppInfoActivity
import at.calbedor.connect.AppTest
import at.calbedor.connect.FacilityDetailActivity
import at.calbedor.connect.FacilityListActivity
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.OnboardingPageActivity
import at.calbedor.connect.R
import at.calbedor.connect.RegisterFacilityActivity
import at.calbedor.connect.SettingActivity
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.tablet.FacilityListTabActivity
import at.calbedor.stub.host.Host
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The facility list (favorites, sort, service facilities, rename, lock, detail by generation, drawer) and registering a facility. */
class FacilityListJobsTest : AppTest() {

    /**
     * Every read and every seed edit in these tests goes through this; the !! fails the test right
     * here when no backend is set up.
     */
    private fun store() = Host.backend!!.store()
    /**
     * The first user in the store is the one login() signs in as, so its favorites and facilities
     * arrays show the effect of what the UI did.
     */
    private fun demo(): JsonObject = store().getAsJsonArray("users")[0].asJsonObject
    /**
     * The store keys facilities by the id as a string, so 2001 is looked up as "2001".
     */
    private fun facility(id: Int): JsonObject = store().getAsJsonObject("facilities").getAsJsonObject(id.toString())
    /**
     * Resolves the resource against the test application, so assertions compare with exactly the
     * text the app puts on screen.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)
    /**
     * Keeps the array's order, so a check such as listOf(2002, 2001) also checks where a new id
     * was added.
     */
    private fun ids(a: JsonArray) = a.map { it.asInt }

    /** Splash → Login → type the demo credentials → sign in; returns the screen the app arrives at. */
    private fun login(): Activity {
        // Launching the splash must lead to the login screen; the assert stops the test early if
        // it does not.
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        assertTrue(login is LoginActivity)
        type(login.findViewById(R.id.email), "demo@example.com")
        type(login.findViewById(R.id.password), "Demo1234!")
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        // Depending on the store and the screen qualifiers this is the phone list, the tablet list
        // or the onboarding page, as the tests below check.
        return Host.follow(login)
    }

    /** Taps the drawer entry with [title] (submenus included) and follows what it starts. */
    private fun drawer(activity: Activity, title: String, follow: Boolean = true): Activity {
        // The cast is needed because performItemAction exists on MenuBuilder and not on Menu.
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu as MenuBuilder
        // Depth-first over the items and their submenus; the first visible item whose title
        // matches exactly wins, so a hidden entry with the same title is passed over.
        fun find(m: android.view.Menu): android.view.MenuItem? {
            for (i in 0 until m.size()) {
                val item = m.getItem(i)
                if (item.title.toString() == title && item.isVisible) return item
                item.subMenu?.let { s -> find(s)?.let { return it } }
            }
            return null
        }
        // The message lists the visible titles, so a failure shows which entries the drawer had.
        val item = find(menu) ?: throw AssertionError("no drawer entry '$title' in ${menuTitles(activity)}")
        // Runs the item's action as a tap would, without opening the drawer.
        menu.performItemAction(item, 0)
        // With follow false the started intent stays queued, so the caller can read it with
        // nextStarted.
        return if (follow) Host.follow(activity) else activity
    }

    private fun menuTitles(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(m: android.view.Menu) {
            // A title is added only when its item is visible, but submenus are walked either way,
            // so visible entries under a hidden parent are still listed.
            for (i in 0 until m.size()) m.getItem(i).let { if (it.isVisible) out += it.title.toString(); it.subMenu?.let(::walk) }
        }
        walk(activity.findViewById<NavigationView>(R.id.nav_view).menu)
        return out
    }

    /** The facility names the list shows, top to bottom. */
    private fun names(activity: Activity): List<String> {
        val list = activity.findViewById<ListView>(R.id.listview)
        // Rows whose view has no tv_name are dropped by mapNotNull instead of failing.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.tv_name)?.text?.toString() }
    }

    private fun row(activity: Activity, name: String): Triple<ListView, View, Int> {
        val list = activity.findViewById<ListView>(R.id.listview)
        // first throws NoSuchElementException when no laid-out row carries the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.tv_name)?.text?.toString() == name }
        // getPositionForView turns the child view into its adapter position, which the long-click
        // listener needs; child index and position differ once the list is scrolled.
        return Triple(list, row, list.getPositionForView(row))
    }

    private fun tap(activity: Activity, name: String) {
        tap(row(activity, name).second)
        Host.settle(300)
    }

    /** Long tap on a facility and pick [option] (a view of the option dialog). */
    private fun longTapAndPick(activity: Activity, name: String, option: Int): String {
        val (list, row, pos) = row(activity, name)
        // Calls the listener directly with the row's adapter id instead of simulating a real long
        // press.
        list.onItemLongClickListener.onItemLongClick(list, row, pos, list.getItemIdAtPosition(pos))
        Host.settle(300)   // the dialog is laid out
        // The option's label is read before the tap, because the tap may close the dialog; the
        // caller uses the label to see which action was offered.
        val view = ShadowDialog.getLatestDialog().findViewById<TextView>(option)
        val text = view.text.toString()
        tap(view)
        // Two seconds for the request the option starts and the list update after it.
        Host.settle(2000)
        return text
    }

    /**
     * Each call takes the next queued intent, and null when nothing was started, so tests read it
     * right after the tap that should start something.
     */
    private fun nextStarted(activity: Activity) =
        shadowOf(activity.application).nextStartedActivity?.component?.className

    // ---- facility list ----

    @Test
    fun loginShowsOwnFacilitiesSortedByStatusOrNameAndDrawerLeadsToServiceFacilities() {
        // The state is added before login, so the very first fetch already has it and the status
        // order puts the Werkstatt row first.
        facility(2003).add("facilityState", JsonObject().apply { addProperty("valueKey", "2"); addProperty("valueText", "Störung") })
        val all = login()
        assertEquals(FacilityListActivity::class.java, all.javaClass)
        assertEquals(string(R.string.NAVIGATION___FACILITY_DASHBOARD), (all as FacilityListActivity).supportActionBar!!.title)
        // Status order is what the list shows right after login.
        assertEquals(listOf("Benutzer / Werkstatt", "Benutzer / Ferienhaus", "Benutzer / Haus am See"), names(all))  // error, warning, ready
        assertNotNull(shadowOf(all).optionsMenu.findItem(R.id.menu_filter_alphabet))
        shadowOf(all).clickMenuItem(R.id.menu_filter_alphabet)
        Host.settle(300)
        assertEquals(listOf("Benutzer / Ferienhaus", "Benutzer / Haus am See", "Benutzer / Werkstatt"), names(all))
        shadowOf(all).clickMenuItem(R.id.menu_filter_status)
        Host.settle(300)
        // Switching back to status order restores the status-first row.
        assertEquals("Benutzer / Werkstatt", names(all)[0])

        // The service entry opens a second list screen with its own title and only the service
        // facility.
        val service = drawer(all, string(R.string.navigation_item_facility_list_service))
        assertEquals(string(R.string.activity_service_facility_list), (service as FacilityListActivity).supportActionBar!!.title)
        assertEquals(listOf("Muster / Bauernhof Muster"), names(service))
    }

    @Test
    fun addAndRemoveAFavorite() {
        val list = login()
        // Haus am See (2001) is not a favorite yet, so the dialog offers marking it; the store
        // then holds [2002, 2001], the new id added after the existing one.
        assertEquals(string(R.string.FACILITY___DASHBOARD___FACILITY_MARK_FAVORITE), longTapAndPick(list, "Benutzer / Haus am See", R.id.tv_favorite))
        assertEquals(listOf(2002, 2001), ids(demo().getAsJsonArray("favorites")))
        // The drawer lists favorites by name, so the new favorite shows up there.
        assertTrue(menuTitles(list).contains("Benutzer / Haus am See"))   // the drawer's favorites

        // Ferienhaus (2002) is already a favorite, so the same option now offers removal and
        // leaves just [2001].
        assertEquals(string(R.string.FACILITY___DASHBOARD___FACILITY_REMOVE_FAVORITE), longTapAndPick(list, "Benutzer / Ferienhaus", R.id.tv_favorite))
        assertEquals(listOf(2001), ids(demo().getAsJsonArray("favorites")))
        assertFalse(menuTitles(list).contains("Benutzer / Ferienhaus"))
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun tabletFilterShowsFavoritesOnlyThenAll() {
        val list = login()
        // The tablet qualifiers make login land on the tablet list instead of the phone list.
        assertEquals(FacilityListTabActivity::class.java, list.javaClass)
        tap(list.findViewById<View>(R.id.rl_filter_favorites))
        Host.settle(300)
        // With the store's own favorites only Ferienhaus is one, so the favorites filter leaves
        // just that row.
        assertEquals(listOf("Benutzer / Ferienhaus"), names(list))
        // Name order picked while filtered still holds after going back to all facilities.
        tap(list.findViewById<View>(R.id.rl_sort_name))
        tap(list.findViewById<View>(R.id.rl_filter_all))
        Host.settle(300)
        assertEquals(listOf("Benutzer / Ferienhaus", "Benutzer / Haus am See", "Benutzer / Werkstatt"), names(list))
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    fun tabletFavoritesShowTheirNewStateWhenTheListIsFetchedAgain() {
        // Both facilities are favorites, so the filtered list has two rows whose order can change.
        demo().add("favorites", JsonArray().apply { add(2002); add(2001) })
        val list = login()
        tap(list.findViewById<View>(R.id.rl_filter_favorites))
        Host.settle(300)
        assertEquals(listOf("Benutzer / Ferienhaus", "Benutzer / Haus am See"), names(list))   // warning, ready
        // The state is changed after the list was loaded, so the screen still shows the old order
        // until the list is fetched again.
        facility(2001).add("facilityState", JsonObject().apply { addProperty("valueKey", "2"); addProperty("valueText", "Störung") })
        // a rename fetches the list again
        longTapAndPick(list, "Benutzer / Ferienhaus", R.id.tv_edit_facility_name)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        type(dialog.findViewById(R.id.et_component_name)!!, "Ferienwohnung")
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        Host.settle(3000)
        // After the fetch, 2001 moves first by its new state and the renamed facility follows
        // under its new name.
        assertEquals(listOf("Benutzer / Haus am See", "Benutzer / Ferienwohnung"), names(list))   // error, warning
    }

    @Test
    fun renameAFacility() {
        val list = login()
        longTapAndPick(list, "Benutzer / Haus am See", R.id.tv_edit_facility_name)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        type(dialog.findViewById(R.id.et_component_name)!!, "Seehaus")
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        Host.settle(3000)
        // The rename goes to the store as the facility's description.
        assertEquals("Seehaus", facility(2001).get("description").asString)
        // The row keeps the same prefix in front of the new description.
        assertTrue(names(list).contains("Benutzer / Seehaus"))
    }

    @Test
    fun selectingAFacilityOpensTheDetailOfItsGeneration() {
        val list = login()
        tap(list, "Benutzer / Haus am See")   // GEN_3200
        // The started detail screen depends on the facility's generation, as the comments on the
        // taps say.
        assertEquals(FacilityDetailActivity::class.java.name, nextStarted(list))
        tap(list, "Benutzer / Ferienhaus")    // GEN_NXG
        assertEquals(NxgFacilityDetailActivity::class.java.name, nextStarted(list))
    }

    @Test
    fun aLockedFacilityShowsItsDialogAndDoesNotOpen() {
        // The store marks 2001 as locked before login, so the list already knows it when the row
        // is tapped.
        facility(2001).addProperty("status", "LOCKED")
        val list = login()
        tap(list, "Benutzer / Haus am See")
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(string(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_INFO___LOCKED_DEFAULT_MESSAGE), message)
        // Nothing is queued: the lock dialog took the place of the detail screen.
        assertNull(nextStarted(list))
    }

    @Test
    fun drawerEntriesLeadWhereTheCodeSays() {
        val list = login()
        // A favorite's drawer entry opens its detail screen straight away, without going through
        // the list.
        assertEquals(NxgFacilityDetailActivity::class.java.name, drawer(list, "Benutzer / Ferienhaus", false).let { nextStarted(it) })
        drawer(list, string(R.string.action_settings), false)
        assertEquals(SettingActivity::class.java.name, nextStarted(list))
        drawer(list, string(R.string.infos), false)
        assertEquals(AppInfoActivity::class.java.name, nextStarted(list))
    }

    // ---- register a facility ----

    private fun fillAndRegister(form: Activity, equipmentNumber: String, password: String) {
        // Callers must hand in the registration form; the helper does not wait after the register
        // tap, so callers follow or settle themselves.
        assertEquals(RegisterFacilityActivity::class.java, form.javaClass)
        Host.settle(1500)   // countries and the user's address load
        // The four entries are the countries the stub backend returns; counting them checks that
        // the load finished.
        assertEquals(4, form.findViewById<Spinner>(R.id.sp_country).count)
        type(form.findViewById(R.id.et_equipment_number), equipmentNumber)
        type(form.findViewById(R.id.et_display_password), password)
        type(form.findViewById(R.id.et_facility_name), "Neue Anlage")
        // Checking this box copies the owner's address into the form, which the street field then
        // shows.
        tap(form.findViewById<View>(R.id.cb_inherit_owner_address))
        assertEquals("Hauptstraße 1", form.findViewById<EditText>(R.id.et_street).text.toString())
        tap(form.findViewById<View>(R.id.cb_access_only_factory_customer_service))
        tap(form.findViewById<View>(R.id.bt_register))
    }

    @Test
    fun registerAFacilityFromTheListMenu() {
        val list = login()
        shadowOf(list).clickMenuItem(R.id.menu_add_facility)
        val form = Host.follow(list)
        // A valid nine-digit equipment number and the display password the store accepts for it.
        fillAndRegister(form, "100000005", "5555")
        val back = Host.follow(form)
        assertEquals(FacilityListActivity::class.java, back.javaClass)
        // Registering sets facility 2005's owner, which the store lists as unowned before, to 1001
        // and adds 2005 to the user's own facilities.
        assertEquals(1001, facility(2005).get("ownerId").asInt)
        assertTrue(demo().getAsJsonArray("facilities").contains(JsonPrimitive(2005)))
        assertTrue(names(back).contains("Benutzer / Neue Anlage"))
    }

    @Test
    fun registerFromTheSettings() {
        val settings = drawer(login(), string(R.string.action_settings))
        assertEquals(SettingActivity::class.java, settings.javaClass)
        tap(settings.findViewById<View>(R.id.ll_register_facility))
        assertEquals(RegisterFacilityActivity::class.java, Host.follow(settings).javaClass)
    }

    @Test
    fun aUserWithoutFacilitiesIsOnboardedAndRegistersOne() {
        // With no own, service or favorite facilities left, login leads to onboarding instead of
        // the list.
        demo().add("facilities", JsonArray())
        demo().add("serviceFacilities", JsonArray())
        demo().add("favorites", JsonArray())
        val onboarding = login()
        assertEquals(OnboardingPageActivity::class.java, onboarding.javaClass)
        assertTrue(Host.texts(onboarding).contains("Welcome: Demo"))
        tap(onboarding.findViewById<View>(R.id.bt_register_facility))
        val form = Host.follow(onboarding)
        // The same form filled from onboarding leads to a list that has only the new facility.
        fillAndRegister(form, "100000005", "5555")
        val list = Host.follow(form)
        assertEquals(listOf("Benutzer / Neue Anlage"), names(list))
    }

    @Test
    fun anInvalidEquipmentNumberIsShownAndRegisterStaysOff() {
        val list = login()
        shadowOf(list).clickMenuItem(R.id.menu_add_facility)
        val form = Host.follow(list)
        type(form.findViewById(R.id.et_equipment_number), "100005")   // 6 digits: the app wants 9
        assertEquals(string(R.string.invalid_equipment_number), form.findViewById<TextInputLayout>(R.id.tl_equipment_number).error)
        // A rejected equipment number keeps the register button off.
        assertFalse(form.findViewById<View>(R.id.bt_register).isEnabled)
    }

    @Test
    fun uncheckingTheOwnerAddressWithoutAnAddressTurnsRegisterOffAgain() {
        demo().getAsJsonObject("profile").remove("address")   // the owner has no address to inherit
        val list = login()
        shadowOf(list).clickMenuItem(R.id.menu_add_facility)
        val form = Host.follow(list)
        Host.settle(1500)   // countries and the user load
        type(form.findViewById(R.id.et_equipment_number), "100000005")
        type(form.findViewById(R.id.et_display_password), "5555")
        type(form.findViewById(R.id.et_facility_name), "Neue Anlage")
        // Inheriting the address enables register even though the owner has none, since the other
        // required fields are filled.
        tap(form.findViewById<View>(R.id.cb_inherit_owner_address))
        assertTrue(form.findViewById<View>(R.id.bt_register).isEnabled)
        tap(form.findViewById<View>(R.id.cb_inherit_owner_address))
        // Unchecking clears the copied street, and with no address register is off again.
        assertEquals("", form.findViewById<EditText>(R.id.et_street).text.toString())
        assertFalse(form.findViewById<View>(R.id.bt_register).isEnabled)
    }

    @Test
    fun aWrongDisplayPasswordShowsTheBackendMessage() {
        val list = login()
        shadowOf(list).clickMenuItem(R.id.menu_add_facility)
        val form = Host.follow(list)
        // The same form with a display password the backend rejects.
        fillAndRegister(form, "100000005", "1234")
        Host.settle(2000)
        // The dialog shows the backend's own message text.
        assertEquals("Display password wrong", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The rejected registration leaves facility 2005 without an owner.
        assertTrue(facility(2005).get("ownerId").isJsonNull)
    }
}
