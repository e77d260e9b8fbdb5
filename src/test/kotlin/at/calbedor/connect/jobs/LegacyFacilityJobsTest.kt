/*
 * Drives the app end to end under Robolectric: each test signs in from the splash screen, opens
 * facility 2001 from the list and taps views as a user would. After each tap it waits with
 * Host.settle so the asynchronous work can finish, then checks both the screens and the JSON store
 * behind Host.backend. facility() and item() read that store afresh on every call, so a check made
 * after a settle sees whatever the app sent. Some tests change the store before opening the
 * facility so that the app loads a different component type. When a child activity finishes, the
 * tests resume the activity underneath by hand through its shadow's ActivityController.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.AppTest
import at.calbedor.connect.ComponentNamesActivity
import at.calbedor.connect.EditHeatingTimesActivity
import at.calbedor.connect.ErrorDetailActivity
import at.calbedor.connect.ErrorListActivity
import at.calbedor.connect.FacilityDetailActivity
import at.calbedor.connect.FacilityListActivity
import at.calbedor.connect.HeatingTimesActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.AutomaticIgnitionActivity
import at.calbedor.connect.DualAutomaticIgnitionActivity
import at.calbedor.connect.EditStartPrioritiesActivity
import at.calbedor.connect.compose.hisDat.HistoricDataGeneralReportsScreenViewModel
import at.calbedor.connect.fragments.ComponentCascadeFragment
import at.calbedor.connect.fragments.ComponentDeploymentFragment
import at.calbedor.connect.fragments.ComponentSecondPotFragment
import at.calbedor.connect.fragments.ComponentHeatingCircuitFragment
import at.calbedor.connect.fragments.ComponentPotFragment
import at.calbedor.connect.fragments.FacilityComponentFragment
import at.calbedor.connect.model.AbstractFacility
import at.calbedor.stub.host.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Facility detail, errors, heating times, automatic ignition, component names and charts on the legacy (GEN_3200) facility 2001. */
class LegacyFacilityJobsTest : AppTest() {

    /**
     * Used only to resolve string resources, so that the assertions compare against the app's own
     * localized texts.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Nothing is cached, so each call returns the store as it is now. The !! makes a test fail at
     * once if Host has no backend.
     */
    private fun facility(): JsonObject = Host.backend!!.store().getAsJsonObject("facilities").getAsJsonObject("2001")
    /**
     * getAsJsonObject yields null for an unknown id, so a following .get on a wrong id throws a
     * NullPointerException.
     */
    private fun item(id: String): JsonObject = facility().getAsJsonObject("items").getAsJsonObject(id)

    /** Splash → login → the user's facility list → tap facility 2001 → its detail screen. */
    private fun openFacility2001(): FacilityDetailActivity {
        // Host.follow returns the activity that the given one started, which here is the login
        // screen.
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        type(login.findViewById(R.id.email), "demo@example.com")
        type(login.findViewById(R.id.password), "Demo1234!")
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        // A successful sign-in must lead straight to the facility list; any other screen fails the
        // assertion below.
        val list = Host.follow(login)
        assertTrue(list is FacilityListActivity)
        val lv = list.findViewById<ListView>(R.id.listview)
        // The row is found by the adapter item's id rather than by its text. first() throws if
        // 2001 is not listed, and shownRow scrolls to the row before it is tapped.
        tap(shownRow(lv, (0 until lv.count).first { (lv.getItemAtPosition(it) as? AbstractFacility)?.id == 2001 }))
        return Host.follow(list) as FacilityDetailActivity
    }

    /**
     * Depth-first walk that collects the non-blank text of each visible TextView in tree order.
     * EditTexts and Buttons count too, because they are TextViews.
     */
    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            // Returning here skips the whole subtree, so the texts inside a GONE or INVISIBLE
            // parent are left out even when the children themselves are VISIBLE.
            if (x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotBlank()) out += x.text.toString()
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** The rows of a list as the user sees them (each row's texts). */
    private fun rows(lv: ListView) = (0 until lv.adapter.count).map { texts(lv.adapter.getView(it, null, lv)) }

    /** The shown row [pos] of [lv]; a row out of sight is scrolled to first, as the user does. */
    private fun shownRow(lv: ListView, pos: Int): View {
        // The short settle lets the list lay out first, so that firstVisiblePosition and
        // lastVisiblePosition hold real values.
        Host.settle(100)
        // setSelection only requests the scroll, and the settle lets the new children be attached
        // before they are indexed.
        if (pos !in lv.firstVisiblePosition..lv.lastVisiblePosition) { lv.setSelection(pos); Host.settle(300) }
        // Children are indexed from the first visible row: with pos 7 and firstVisiblePosition 5,
        // the tapped child is getChildAt(2).
        return lv.getChildAt(pos - lv.firstVisiblePosition)
    }

    /** Taps the row of [lv] that shows [text]. */
    private fun tapRow(lv: ListView, text: String, millis: Long = 2500) {
        // The text must equal a whole string in the row, not just part of one. When several rows
        // match, the first one wins.
        val pos = rows(lv).indexOfFirst { text in it }
        assertTrue("no row '$text' in ${rows(lv)}", pos >= 0)
        tap(shownRow(lv, pos))
        // The default wait covers a server round trip after the tap. Callers pass less when only a
        // dialog or an activity start follows.
        Host.settle(millis)
    }

    /** Opens [spinner] and taps its entry [text] in the list it drops down. */
    private fun choose(spinner: Spinner, text: String) {
        tap(spinner)
        Host.settle(300)
        // Spinner keeps its drop-down in a private field, so reflection reaches it. The popup's
        // getListView is then called reflectively as well, because its static type is not public.
        val popup = ReflectionHelpers.getField<Any>(spinner, "mPopup")
        val lv = popup.javaClass.getMethod("getListView").invoke(popup) as ListView
        tapRow(lv, text, 300)
    }

    private fun homeList(d: Activity) = d.findViewById<ListView>(R.id.listview)

    /** The header row of the home list (facility state, operating mode, weather). */
    private fun header(d: Activity): View = shownRow(homeList(d), 0)

    /**
     * Fails if no fragment has the tag or its dialog is not yet created; every call site settles
     * after the tap that opens it.
     */
    private fun dialogFragment(a: androidx.fragment.app.FragmentActivity, tag: String) =
        (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

    /**
     * The cast expects the newest dialog to be an appcompat AlertDialog; a framework dialog would
     * fail here.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun tab(d: FacilityDetailActivity, item: Int) {
        // The item id is looked up inside the BottomNavigationView, so the tap lands on that
        // item's own view, just as a finger would.
        tap(d.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(item))
        Host.settle(2500)
    }

    private inline fun <reified T : Fragment> componentPage(d: FacilityDetailActivity): T {
        // The component fragment is looked up by its simple class name as its tag. The !! fails if
        // the home pages have not been added yet.
        val fcf = d.supportFragmentManager.findFragmentByTag(FacilityComponentFragment::class.java.simpleName)!!
        // first() throws when no child page of type T exists, for example before its row has been
        // tapped.
        return fcf.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    @Test
    fun openLegacyFacilityShowsHeaderWeatherComponentsAndErrors() {
        val d = openFacility2001()
        Host.settle(2000)
        val head = texts(header(d))
        // The header must show the warning count, the operating mode and both temperatures
        // together. Printing the list as the message shows what was found if the check fails.
        assertTrue(head.toString(), head.containsAll(listOf("2 " + app.getString(R.string.NOTIFICATIONS___FILTER_TYPE___OPTION_WARNING), "Automatik", "72°C", "7°C")))
        assertTrue(Host.texts(d).contains(app.getString(R.string.FACILITY___CONNECT_STATUS_ONLINE)))
        // drop(1) skips the header row. The first text of each row is the component's name, and
        // the expected list fixes their order as well.
        val components = rows(homeList(d)).drop(1).map { it.first() }
        assertEquals(listOf("Kessel", "Heizkreis 1", "Warmwasser", "Zweitkessel", "Austragung", "Kaskade"), components)
    }

    @Test
    fun changeOperatingModeIsSentAndShownAfterRefresh() {
        val d = openFacility2001()
        tap(header(d).findViewById<View>(R.id.tv_operating_mode))
        Host.settle(500)
        // Picking an entry sends the command, and the 4000 ms wait covers both the request and the
        // refresh that follows.
        tapRow(dialogFragment(d, "show").findViewById(R.id.listview), "Scheitholz", 4000)
        assertEquals("2", item("2_10").get("valueKey").asString)
        // The header is read again after the refresh, so it must show the new mode rather than the
        // one from loading.
        assertTrue(texts(header(d)).contains("Scheitholz"))
    }

    @Test
    fun potOnOffAndHeatingCurveOnTheComponentsTab() {
        val d = openFacility2001()
        tap(header(d).findViewById<View>(R.id.iv_pot))
        Host.settle(500)
        // The same "show" dialog tag is used here for the boiler's on/off choice.
        tapRow(dialogFragment(d, "show").findViewById(R.id.listview), app.getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___OFF), 4000)
        assertEquals("Aus", item("995_9886").get("valueText").asString)

        // componentHeader switches back to the home tab first, so this step works after the header
        // taps above.
        tap(componentHeader<ComponentHeatingCircuitFragment>(d, "Heizkreis 1").findViewById<View>(R.id.iv_edit))
        Host.settle(500)
        val curve = ShadowDialog.getLatestDialog() as Dialog
        tap(curve.findViewById<View>(R.id.btn_plus_aY))
        Host.settle(300)   // the buttons drop a second click until the first is handled (DebouncingOnClickListener)
        tap(curve.findViewById<View>(R.id.btn_submit))
        Host.settle(4000)
        // Only the part before '.' is compared, so a stored "56" or "56.0" both pass.
        assertEquals("56", item("3_101").get("value").asString.substringBefore('.'))
    }

    @Test
    fun heatingCircuitModeIsChangedOnTheComponentsTab() {
        val d = openFacility2001()
        tap(componentHeader<ComponentHeatingCircuitFragment>(d, "Heizkreis 1").findViewById<View>(R.id.rl_heating_circuit_mode))
        Host.settle(500)
        tapRow(dialogFragment(d, "show").findViewById(R.id.listview), "Heizen", 4000)
        assertEquals("2", item("3_100").get("valueKey").asString)
    }

    @Test
    fun facilityOfflineShowsTheAppsMessage() {
        val d = openFacility2001()
        // The stored facility state is changed after the screen has loaded, so the next command
        // runs against this state. The test expects the offline message and an unchanged 2_10.
        facility().getAsJsonObject("facilityState").addProperty("valueKey", "3")
        tap(header(d).findViewById<View>(R.id.tv_operating_mode))
        Host.settle(500)
        tapRow(dialogFragment(d, "show").findViewById(R.id.listview), "Aus", 3000)
        assertEquals(app.getString(R.string.msg_error_facility_offline), latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("1", item("2_10").get("valueKey").asString)
    }

    @Test
    fun errorListDetailAndAcknowledge() {
        val d = openFacility2001()
        tap(header(d).findViewById<View>(R.id.rl_facility_state))
        // Tapping the state area in the header opens the error list.
        val list = Host.follow(d) as ErrorListActivity
        val lv = list.findViewById<ListView>(R.id.listview)
        assertEquals(listOf("Pelletvorrat gering", "Zündung fehlgeschlagen"), rows(lv).map { it.first() })
        // A zero wait is enough here, because Host.follow picks up the detail activity right away.
        tapRow(lv, "Pelletvorrat gering", 0)
        val detail = Host.follow(list) as ErrorDetailActivity
        // The reason and the solution sit in one TextView, each under its label, joined by single
        // and double newlines.
        assertTrue(Host.texts(detail).containsAll(listOf("Pelletvorrat gering", app.getString(R.string.NOTIFICATIONS___LABEL_ERROR_REASON) + "\nPelletlager fast leer\n\n" +
                app.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___DIALOGS___ERROR_DIALOG___LABEL_SOLUTION) + "\nPellets nachfüllen")))
        tap(detail.findViewById<View>(R.id.bt_quit_error))
        Host.settle(2000)
        assertTrue(detail.isFinishing)
        // back on the list: the system paused it when the detail opened and resumes it now
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(list), "controller").pause().resume()
        Host.settle(2000)
        // The list view is fetched again after the resume, and only the error that was not
        // acknowledged may remain.
        assertEquals(listOf("Zündung fehlgeschlagen"), rows(list.findViewById(R.id.listview)).map { it.first() })
        // The store itself must now hold just the other error, with errorId 12.
        assertEquals(listOf(12), facility().getAsJsonArray("errors").map { it.asJsonObject.get("errorId").asInt })
    }

    /** The heating times of "Heizkreis 1", opened from its page's header. */
    private fun openHeatingTimes(): HeatingTimesActivity {
        val d = openFacility2001()
        // The heating-times entry sits in the header row of the circuit's component page.
        tap(componentHeader<ComponentHeatingCircuitFragment>(d, "Heizkreis 1").findViewById<View>(R.id.rl_heating_times))
        return Host.follow(d) as HeatingTimesActivity
    }

    /** Taps the time [field], turns the clock it opens to [hour]:[minute] and presses OK. */
    private fun pickTime(edit: EditHeatingTimesActivity, field: Int, hour: Int, minute: Int) {
        tap(edit.findViewById<View>(field))
        Host.settle(500)
        // The time picker library shows its dialog under this tag.
        val clock = dialogFragment(edit, "TimePickerDialog")
        // The clock's time is set directly on the RadialPickerLayout instead of dragging its
        // hands; OK then commits it.
        clock.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker).setTime(Timepoint(hour, minute))
        tap(clock.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        Host.settle(300)
    }

    @Test
    fun editAHeatingTimesDayAndSave() {
        val times = openHeatingTimes()
        // the week shows each day's bar with its phases beside the day's name and edit icon
        assertTrue(listOf(R.id.ht_monday, R.id.ht_sunday).all { times.findViewById<View>(it).run { isShown && height > 0 } })
        tap(times.findViewById<View>(R.id.iv_edit_monday))
        val edit = Host.follow(times) as EditHeatingTimesActivity
        pickTime(edit, R.id.heating_time_start1, 7, 0)
        // Ticking Tuesday makes the save apply Monday's edited phases to Tuesday as well, which
        // the loop below checks for days 0 and 1.
        tap(edit.findViewById<View>(R.id.cb_tuesday))
        // The accept action is sent straight to onOptionsItemSelected instead of tapping the
        // toolbar.
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_accept))
        Host.settle(3000)
        // In this store, userMenus[1] is the menu of "Heizkreis 1", the same entry whose label the
        // rename test checks.
        val monday = facility().getAsJsonObject("detail").getAsJsonArray("userMenus")[1].asJsonObject.getAsJsonArray("timeWindows")
        for (day in 0..1) assertEquals(7, monday[day].asJsonObject.getAsJsonArray("phases")[0].asJsonObject.getAsJsonObject("start").get("stunden").asInt)
        assertTrue(edit.isFinishing)
        // back on the week (the system resumes it), Monday's edit screen now starts at 7:00
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(times), "controller").pause().resume()
        Host.settle(500)
        tap(times.findViewById<View>(R.id.iv_edit_monday))
        val again = Host.follow(times) as EditHeatingTimesActivity
        // The start field shows the hour without a leading zero.
        assertEquals("7:00", again.findViewById<EditText>(R.id.heating_time_start1).text.toString())
    }

    @Test
    fun aHeatingPhaseEndingBeforeItStartsIsRefused() {
        val times = openHeatingTimes()
        tap(times.findViewById<View>(R.id.iv_edit_monday))
        val edit = Host.follow(times) as EditHeatingTimesActivity
        // With the phase's stored end at 22:00, a 23:00 start makes the phase end before it
        // begins, as the expected message shows.
        pickTime(edit, R.id.heating_time_start1, 23, 0)
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_accept))
        Host.settle(1000)
        assertEquals(String.format(app.getString(R.string.msg_error_heating_phase_invalid), "23:00 - 22:00"), latestAlert().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The refused save must leave the first phase's stored start hour at 6.
        assertEquals(6, facility().getAsJsonObject("detail").getAsJsonArray("userMenus")[1].asJsonObject.getAsJsonArray("timeWindows")[0]
            .asJsonObject.getAsJsonArray("phases")[0].asJsonObject.getAsJsonObject("start").get("stunden").asInt)
    }

    @Test
    fun renameAComponent() {
        val d = openFacility2001()
        tab(d, R.id.menu_info)
        tap(d.findViewById<View>(R.id.rl_edit_component_names))
        val names = Host.follow(d) as ComponentNamesActivity
        // Tapping a name row opens a text dialog under the tag "dialog".
        tapRow(names.findViewById(R.id.listview), "Heizkreis 1", 500)
        val dialog = dialogFragment(names, "dialog") as AlertDialog
        type(dialog.findViewById(R.id.et_component_name)!!, "Fußboden")
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        Host.settle(3000)
        assertEquals("Fußboden", facility().getAsJsonObject("detail").getAsJsonArray("userMenus")[1].asJsonObject.get("label").asString)
        // The list must show the new name after the save, not only the store.
        assertTrue(rows(names.findViewById(R.id.listview)).flatten().contains("Fußboden"))
    }

    @Test
    fun readAndChangeTheAutomaticIgnitionOfAFirewoodBoiler() {
        // The boiler's subType is changed before opening, so the app loads the boiler as FIREWOOD
        // and its status row opens AutomaticIgnitionActivity.
        facility().getAsJsonArray("componentList")[0].asJsonObject.addProperty("subType", "FIREWOOD")
        val d = openFacility2001()
        tap(componentHeader<ComponentPotFragment>(d, "Kessel").findViewById<View>(R.id.ll_pot_status))
        val ignition = Host.follow(d) as AutomaticIgnitionActivity
        val auto = ignition.findViewById<CheckBox>(R.id.cb_automatic_ignition)
        assertEquals(false, auto.isChecked)
        assertTrue(Host.texts(ignition).contains("06:30"))
        // the stored start (0 with no date) shows as daily
        val spinner = ignition.findViewById<Spinner>(R.id.sp_ignition)
        assertEquals(app.getString(R.string.automatic_ignition_daily), (spinner.selectedView as TextView).text.toString())
        tap(auto)
        // Ticking the box and choosing "immediately" both feed into the save below, which writes
        // both items.
        choose(spinner, app.getString(R.string.automatic_ignition_immediately))
        tap(ignition.findViewById<View>(R.id.bt_save))
        Host.settle(6000)
        assertEquals("1", item("8_593").get("value").asString)
        assertEquals("1", item("61_594").get("value").asString)
    }

    @Test
    fun dualBoilerChangesItsIgnitionThroughTheDialog() {
        // With subType DUAL, the status row opens a dialog instead of an activity.
        facility().getAsJsonArray("componentList")[0].asJsonObject.addProperty("subType", "DUAL")
        val d = openFacility2001()
        tap(componentHeader<ComponentPotFragment>(d, "Kessel").findViewById<View>(R.id.ll_pot_status))
        Host.settle(500)
        val dialog = dialogFragment(d, "show")
        val setting = { dialog.findViewById<TextView>(R.id.tv_auto_ignition).text.toString() }
        // The setting text starts with this label, a colon and a newline, followed by the chosen
        // option.
        val firewoodOn = app.getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___FIREWOOD_ON) + ":\n"
        assertEquals(firewoodOn + app.getString(R.string.automatic_ignition_daily), setting())
        tap(dialog.findViewById<View>(R.id.tv_auto_ignition_change_settings))
        val ignition = Host.follow(d) as DualAutomaticIgnitionActivity
        assertTrue(Host.texts(ignition).toString(), Host.texts(ignition).contains("06:30"))
        choose(ignition.findViewById(R.id.sp_ignition), app.getString(R.string.automatic_ignition_puffer))
        tap(ignition.findViewById<View>(R.id.btnSave))
        Host.settle(8000)
        assertTrue(ignition.isFinishing)
        assertEquals("3", item("61_594").get("value").asString)
        val today = java.time.LocalDate.now()
        // The stored start is today's date with the year written as 0000 and the time 00:00, e.g.
        // 0000-03-05T00:00 on March 5.
        assertEquals(String.format("0000-%02d-%02dT00:00", today.monthValue, today.dayOfMonth), item("66_652").get("value").asString)
        // back on the dialog (the system resumes the detail), which shows the stored start; then switched to ignition there
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(d), "controller").pause().resume()
        Host.settle(2000)
        // The dialog that stayed open behind the activity now shows the option saved there.
        assertEquals(firewoodOn + app.getString(R.string.automatic_ignition_puffer), setting())
        tap(dialog.findViewById<View>(R.id.rb_autoignition))
        tap(dialog.findViewById<View>(R.id.bt_save))
        Host.settle(6000)
        assertEquals("1", item("995_9886").get("value").asString)
        assertEquals("1", item("8_593").get("value").asString)
        // After its save, the dialog must close on its own.
        assertTrue(!dialog.isShowing)
    }

    /** Header row of the component page [T], opened from its row on the home list as the user does. */
    private inline fun <reified T : Fragment> componentHeader(d: FacilityDetailActivity, name: String): View {
        // The component pages live under the home tab, so it is selected first; tapping the
        // component's row then shows its page.
        tab(d, R.id.menu_home)
        tapRow(homeList(d), name)
        // Row 0 of the page's own list is its header, which holds the edit icons that the tests
        // tap.
        return shownRow(componentPage<T>(d).requireView().findViewById(R.id.listview), 0)
    }

    /** Types [text] into the free-text parameter dialog and presses OK. */
    private fun typeIntoParamDialog(d: FacilityDetailActivity, field: Int, text: String) {
        // The cast requires the parameter dialog to be an AlertDialog, so that its positive button
        // can be pressed.
        val dialog = dialogFragment(d, "show") as AlertDialog
        type(dialog.findViewById(field)!!, text)
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        Host.settle(4000)
    }

    @Test
    fun delayTimeAndRemainingStorageAreSentAndShownAfterRefresh() {
        val d = openFacility2001()
        val pot2 = componentHeader<ComponentSecondPotFragment>(d, "Zweitkessel")
        // The value and its unit are shown without a space between them.
        assertEquals("30min", pot2.findViewById<TextView>(R.id.tv_delay_value).text.toString())
        tap(pot2.findViewById<View>(R.id.iv_edit))
        Host.settle(500)
        typeIntoParamDialog(d, R.id.et_delay_time, "45")
        assertEquals("45", item("2_702").get("value").asString)
        // The header is fetched anew, because the refresh rebuilds the page's rows.
        assertTrue(texts(componentHeader<ComponentSecondPotFragment>(d, "Zweitkessel")).contains("45min"))

        val feed = componentHeader<ComponentDeploymentFragment>(d, "Austragung")
        assertEquals("2500kg", feed.findViewById<TextView>(R.id.tv_storage_value).text.toString())
        tap(feed.findViewById<View>(R.id.iv_edit))
        Host.settle(500)
        // The storage dialog reuses the et_component_name field for its number.
        typeIntoParamDialog(d, R.id.et_component_name, "4000")
        assertEquals("4000", item("2_901").get("value").asString)
        assertTrue(texts(componentHeader<ComponentDeploymentFragment>(d, "Austragung")).contains("4000kg"))
    }

    private fun openStartPriorities(): EditStartPrioritiesActivity {
        val d = openFacility2001()
        // The start-priority editor opens from the cascade page's header.
        tap(componentHeader<ComponentCascadeFragment>(d, "Kaskade").findViewById<View>(R.id.rl_edit_priorities))
        return Host.follow(d) as EditStartPrioritiesActivity
    }

    @Test
    fun startPriorityOfTheMasterBoilerIsSavedAndShown() {
        val p = openStartPriorities()
        assertEquals(app.getString(R.string.cascade_start_priority_1_number_only), p.findViewById<TextView>(R.id.tv_master_start_priority).text.toString())
        assertEquals(app.getString(R.string.cascade_start_priority_2_number_only), p.findViewById<TextView>(R.id.tv_slave_1_start_priority).text.toString())
        // The third priority row stays hidden for the cascade in this store.
        assertEquals(View.GONE, p.findViewById<View>(R.id.rl_slave_2_start_priority).visibility)
        tap(p.findViewById<View>(R.id.rl_master_start_priority))
        Host.settle(500)
        tapRow(dialogFragment(p, "show").findViewById(R.id.listview), app.getString(R.string.cascade_start_priority_3), 4000)
        assertEquals("3", item("2_846").get("value").asString)
        assertEquals(app.getString(R.string.cascade_start_priority_3_number_only), p.findViewById<TextView>(R.id.tv_master_start_priority).text.toString())
        // A GONE progress view shows that the save has finished.
        assertEquals(View.GONE, p.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun startPriorityPickedAgainOnlyClosesTheDialog() {
        val p = openStartPriorities()
        tap(p.findViewById<View>(R.id.rl_slave_1_start_priority))
        Host.settle(500)
        val chooser = p.supportFragmentManager.findFragmentByTag("show") as DialogFragment
        tapRow(chooser.dialog!!.findViewById(R.id.listview), app.getString(R.string.cascade_start_priority_2), 2000)
        // Picking the current priority must dismiss the chooser, remove its fragment and leave the
        // value "2" unchanged.
        assertTrue(p.supportFragmentManager.findFragmentByTag("show") == null)
        assertEquals(View.GONE, p.findViewById<View>(R.id.progress).visibility)
        assertEquals("2", item("2_847").get("value").asString)
    }

    // ---- the charts tab of the legacy facility ----

    private fun composeNodes(v: View): List<SemanticsNode> {
        // Collects every view in the hierarchy that implements ViewRootForTest, which is how each
        // Compose host shows up, including hosts nested inside others.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val out = mutableListOf<SemanticsNode>()
        // Pre-order walk, so parents come before their children.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // The unmerged tree keeps text nodes apart from their clickable parents, which clickable
        // depends on.
        roots(v).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Lists the node itself, then all its descendants in pre-order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The Text property holds a list of AnnotatedStrings, one node may carry several, and a node
     * without text contributes nothing.
     */
    private fun composeTexts(v: View) = composeNodes(v).flatMap { n -> (n.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } }

    /** The innermost clickable compose nodes whose subtree satisfies [has], in tree order. */
    private fun clickable(v: View, has: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        // First keeps every clickable node with a matching node anywhere in its subtree, itself
        // included.
        val m = composeNodes(v).filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.all().any(has) }
        // Then drops each node that has another kept node below it. For a clickable card holding a
        // clickable button with the text "Week", both pass the first filter, but only the button
        // stays.
        return m.filter { n -> m.none { o -> o.id != n.id && n.all().drop(1).any { it.id == o.id } } }
    }

    /**
     * tap here takes the semantics node, and the settle gives the chart time to load.
     */
    private fun click(n: SemanticsNode, millis: Long) { tap(n); Host.settle(millis) }

    private fun clickText(v: View, text: String, millis: Long = 3000) =
        click(clickable(v) { (it.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).any { t -> t.text == text } }.last(), millis)

    /** Waits until the chart's answer (its summary) shows. */
    private fun chartShown(v: View): List<String> {
        // Waits up to twenty seconds and stops as soon as "Avg" appears; the caller's assertions
        // decide what counts as shown.
        for (i in 1..20) if ("Avg" !in composeTexts(v)) Host.settle(1000)
        return composeTexts(v)
    }

    @Test
    fun legacyChartsTabShowsReportsAndAChartWithTimeWindowsAndNavigation() {
        val d = openFacility2001()
        // the detail's chart templates are in before the tab is picked (a tab switch cancels the requests in flight)
        val templates = ViewModelProvider(d)[HistoricDataGeneralReportsScreenViewModel::class.java].templates
        // Polls for up to ten seconds until the templates LiveData has a value.
        for (i in 1..20) if (templates.value == null) Host.settle(500)
        tab(d, R.id.menu_historic_data)
        val root = d.window.decorView
        // The charts tab fills in asynchronously, so the test waits for the report name before
        // clicking it.
        for (i in 1..10) if ("Temperaturen" !in composeTexts(root)) Host.settle(1000)
        assertTrue(composeTexts(root).toString(), "Temperaturen" in composeTexts(root))
        clickText(root, "Temperaturen")
        val today = java.time.LocalDate.now()
        // The pattern gives day and month with trailing dots, e.g. 05.03. for March 5.
        val fmt = java.time.format.DateTimeFormatter.ofPattern("dd.MM.")
        var shown = chartShown(root)
        // These printed lists help to diagnose a failure in the asserts below.
        println("legacy detail: $shown")
        assertTrue(shown.containsAll(listOf("Day", "Week", "Month", "Kesseltemperatur", "Außentemperatur", "Min", "Max", "Avg", today.format(fmt))))
        // Saves an image of the screen under target for a visual check.
        Host.screenshot(d, java.io.File("target/legacy-chart.png"))
        // previous period: the arrows are the first clickable nodes carrying their icon's description
        val arrows = clickable(root) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("scalable arrow") == true }
        // The first matching arrow goes back one period; the test expects it to be the left one.
        click(arrows.first(), 3000)
        shown = chartShown(root)
        println("legacy previous: $shown")
        // After moving back one day, the chart must show yesterday's date and a summary again.
        assertTrue(shown.toString(), today.minusDays(1).format(fmt) in shown && "Avg" in shown)
        clickText(root, "Week")
        shown = chartShown(root)
        println("legacy week: $shown")
        // The week view shows its range as two dates joined by " - ", so any text with that
        // separator passes.
        assertTrue(shown.toString(), shown.any { " - " in it })
    }
}
