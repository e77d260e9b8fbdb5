/*
 * Walks the app from splash and login to a facility's detail screen and through its NXG functions.
 * Each test changes the backend store before or after the UI acts, then checks both the screen
 * texts and the stored values. Views are found by walking view trees, fragment trees and, for
 * compose screens, semantics trees. The helpers tap a view or a row and then settle for a given
 * number of milliseconds, so that debounced sends and server answers finish first. The tall screen
 * qualifier matters because tapRow and the facility list search only the rows that are laid out.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import at.calbedor.connect.AppTest
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.customViews.valueItems.NxgEditHeatingCurveDialogFragment
import at.calbedor.connect.customViews.valueItems.NxgStringListValueDialogFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentDHWFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentHeatingCircuitFragment
import at.calbedor.connect.model.AbstractFacility
import at.calbedor.stub.host.Host
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import at.calbedor.connect.fragments.nxg.NxgEditComponentNameDialogFragment
import at.calbedor.connect.fragments.nxg.NxgAutomaticIgnitionFragment
import at.calbedor.connect.fragments.nxg.NxgAutomaticIgnitionSpsFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import at.calbedor.connect.fragments.nxg.NxgEditComponentNamesFragment
import at.calbedor.connect.fragments.nxg.NxgEditHeatingTimesFragment
import at.calbedor.connect.fragments.nxg.NxgHeatingTimesFragment
import at.calbedor.connect.fragments.nxg.NxgSystemInfoFragment
import at.calbedor.connect.fragments.nxg.components.NxgComponentHeatingCircuitWithRoomInfluenceFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import at.calbedor.connect.fragments.nxg.components.NxgComponentDifferentialControlFragment

/** The NXG parts of the facility detail, heating times, automatic ignition, errors, component names, charts and facility info, from the start, on 2002 "Ferienhaus" (GEN_NXG) and 2003 "Werkstatt" (GEN_SPS). */
@Config(qualifiers = "w360dp-h1200dp")
class NxgFacilityJobsTest : AppTest() {

    /**
     * A facility's stored item, read live. Tests change it before opening a screen to set up a
     * case, and read it after acting to see what the app sent.
     */
    private fun item(fid: Int, id: String): JsonObject =
        Host.backend!!.store().getAsJsonObject("facilities").getAsJsonObject("$fid").getAsJsonObject("items").getAsJsonObject(id)

    /** Logs in (the demo user unless told) and taps the facility [id] in the list of the user's facilities; a user with a
     *  single facility arrives at its detail right away. */
    private fun openFacility(id: Int, email: String = "demo@example.com", password: String = "Demo1234!"): AppCompatActivity {
        var login = Host.follow(Host.launch(SplashActivity::class.java))
        for (i in 1..3) if (login !is LoginActivity) login = Host.follow(login)   // a cold start asks the servers first
        assertTrue(login is LoginActivity)
        type(login.findViewById<EditText>(R.id.email), email)
        type(login.findViewById<EditText>(R.id.password), password)
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        var detail = Host.follow(login)
        if (detail !is NxgFacilityDetailActivity) {
            val lv = detail.findViewById<ListView>(R.id.listview)
            // Waits for the facility list to fill before its adapter is scanned.
            Host.settle(500)
            // Searches the adapter, not the views, for the facility with this id; first throws
            // NoSuchElementException if there is none.
            val pos = (0 until lv.adapter.count).first { (lv.adapter.getItem(it) as? AbstractFacility)?.id == id }
            // getChildAt counts from the first visible row. For example, position 3 with first
            // visible row 1 gives child 2; a row scrolled off screen gives null.
            tap(lv.getChildAt(pos - lv.firstVisiblePosition))
            detail = Host.follow(detail)
        }
        assertTrue(detail is NxgFacilityDetailActivity)
        return detail as AppCompatActivity
    }

    /**
     * Depth first over every fragment, nested child fragments included, with each parent before
     * its children. Dialog fragments are included because they sit in the same managers.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown fragment of type [T]. */
    private inline fun <reified T : Fragment> shown(a: AppCompatActivity): T =
        fragments(a.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view?.isShown == true }
            ?: throw AssertionError("no shown ${T::class.simpleName} in " + fragments(a.supportFragmentManager).map { "${it.javaClass.simpleName}:${it.isResumed}:${it.view?.isShown}" })

    /**
     * Like shown, but matches a dialog fragment of type T whose dialog is showing. The error
     * message lists every fragment with its resumed and shown state.
     */
    private inline fun <reified T : DialogFragment> dialog(a: AppCompatActivity): T =
        fragments(a.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }
            ?: throw AssertionError("no dialog ${T::class.simpleName} in " + fragments(a.supportFragmentManager).map { "${it.javaClass.simpleName}:${it.isResumed}:${it.view?.isShown}" })

    /**
     * Collects the visible TextView texts under v, in tree order. A hidden group hides its whole
     * subtree and blank texts are skipped; buttons and EditTexts count because they are TextViews.
     */
    private fun texts(v: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /**
     * The default settle is 1500 ms. Tests pass more where a debounce or a server round trip must
     * pass first, and 0 to act again before anything runs.
     */
    private fun click(root: View, id: Int, settle: Long = 1500) {
        tap(root.findViewById<View>(id))
        Host.settle(settle)
    }

    /** Taps the row of a RecyclerView under [root] that shows [text]. */
    private fun tapRow(root: View, list: Int, text: String, settle: Long = 1500, part: Int = 0) {
        val rv = root.findViewById<RecyclerView>(list)
        // Only rows that are attached are searched. The first row with an exact text match wins.
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { text in texts(it) }
            ?: throw AssertionError("no row '$text' in " + texts(rv))
        // When part is given, it is a view id inside the row, such as an icon with its own click
        // handler; 0 taps the row itself.
        tap(if (part == 0) row else row.findViewById(part))
        Host.settle(settle)
    }

    /** Opens the component [name] from the home tab's component list. */
    private fun openComponent(a: AppCompatActivity, name: String) = tapRow(a.window.decorView, R.id.componentList, name, 3000)

    // ---- facility detail and value editing ----

    @Test
    fun nxgFacilityShowsHeaderWeatherComponentsAndANumberValueIsChanged() {
        val a = openFacility(2002)
        val home = Host.texts(a)
        println("home: $home")
        // The header, the weather and the component list all appear on the home tab together.
        assertTrue(home.containsAll(listOf("Benutzer / Ferienhaus", "Vorlauffühler Heizkreis 1", "Today", "Pelletkessel", "Heizkreis Erdgeschoss", "Warmwasser")))
        openComponent(a, "Warmwasser")
        val dhw = shown<NxgComponentDHWFragment>(a)
        println("dhw: ${texts(dhw.requireView())}")
        // Values are shown with a decimal comma and their unit.
        assertTrue("55,0 °C" in texts(dhw.requireView()))
        click(dhw.requireView(), R.id.iv_boiler_temp_up_heating, 5000)   // + one step, sent after the debounce
        // One tap took the value from 55.0 to 56.0, so the step of this value is 1.0.
        assertEquals(56.0, item(2002, "dhw.set").get("value").asDouble, 0.0)
        println("dhw after: ${texts(shown<NxgComponentDHWFragment>(a).requireView())}")
        assertTrue("56,0 °C" in texts(shown<NxgComponentDHWFragment>(a).requireView()))
    }

    @Test
    fun numberValueStopsAtItsMaximumWhenPlusIsTappedPastIt() {
        item(2002, "dhw.set").addProperty("value", 64.0)   // one step below the max of 65
        val a = openFacility(2002)
        openComponent(a, "Warmwasser")
        val dhw = shown<NxgComponentDHWFragment>(a).requireView()
        val up = dhw.findViewById<View>(R.id.iv_boiler_temp_up_heating)
        repeat(2) { if (up.isEnabled) click(dhw, R.id.iv_boiler_temp_up_heating, 300) }   // two taps within the debounce; a disabled plus takes none
        Host.settle(5000)
        // From 64.0 with a step of 1.0, the first tap reaches 65.0. The second tap either finds
        // plus disabled or is held at the maximum, so 65.0 is what is sent.
        assertEquals(65.0, item(2002, "dhw.set").get("value").asDouble, 0.0)
    }

    @Test
    fun valueWithAnEditWarningAsksNothingOnAScreenRotatedAwayMeanwhile() {
        // A reason is set that the app would show as a warning before sending; after the recreate,
        // no dialog with it may show.
        item(2002, "dhw.set").addProperty("editWarningReason", "Heizt sofort nach")
        val a = openFacility(2002)
        openComponent(a, "Warmwasser")
        click(shown<NxgComponentDHWFragment>(a).requireView(), R.id.iv_boiler_temp_up_heating, 0)
        org.robolectric.util.ReflectionHelpers.getField<org.robolectric.android.controller.ActivityController<*>>(shadowOf(a), "controller").recreate()   // rotated within the debounce
        // Waits so that any pending send or prompt would have fired.
        Host.settle(2000)
        // Checks every shown dialog, not just the latest one, for the warning text.
        assertFalse(org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && "Heizt sofort nach" in texts(it.window!!.decorView) })
    }

    /** A differential control added to 2002: its operating mode loads after the online state is known. */
    @Test
    fun differentialControlValuesAreEnabledOnceItsOperatingModeHasLoaded() {
        // Changed before login, so the app loads the added component with the facility.
        val f = Host.backend!!.store().getAsJsonObject("facilities").getAsJsonObject("2002")
        // Each copy keeps the source item's value and limits but gets its own id and a new name.
        fun copy(from: String, id: String, name: String) = f.getAsJsonObject("items").add(id, item(2002, from).deepCopy().apply { addProperty("id", id); addProperty("name", name) })
        copy("dhw.mode", "dc.mode", "operatingMode")
        copy("dhw.set", "dc.min", "minTemperatureFeederDegC")
        copy("dhw.set", "dc.max", "maxTemperatureReferenceDegC")
        // The component's topView lists the three new items by @ references to their ids; listView
        // and allView are empty.
        f.getAsJsonObject("nxg").getAsJsonObject("components").add("31", com.google.gson.JsonParser.parseString("""{"componentId":"31","componentIndex":3,
            "componentType":"DifferenceControl","facilityGeneration":"GEN_NXG","defaultName":"Differenzregler","displayName":"Differenzregler","displayType":"Differenzregler","id":31,
            "topView":[{"name":"generalView","displayText":"Übersicht","valueItems":["@dc.mode","@dc.min","@dc.max"]}],"listView":[],"allView":[]}"""))
        val a = openFacility(2002)
        openComponent(a, "Differenzregler")
        val dc = shown<NxgComponentDifferentialControlFragment>(a).requireView()
        assertTrue("feeder minimum enabled", dc.findViewById<View>(R.id.minTemperatureFeederDegCView).isEnabled)
        assertTrue("reference maximum enabled", dc.findViewById<View>(R.id.maxTemperatureReferenceDegCView).isEnabled)
    }

    @Test
    fun spsOperatingModeFromTheListDialogAndHeatingCurveAreChanged() {
        val a = openFacility(2003)
        openComponent(a, "Heizkreis Halle")
        var hc = shown<NxgComponentHeatingCircuitFragment>(a)
        click(hc.requireView(), R.id.rl_operating_mode)
        val modes = dialog<NxgStringListValueDialogFragment>(a)
        // The mode is picked in the list dialog by its label.
        tapRow(modes.dialog!!.window!!.decorView, R.id.recyclerView, "Komfortbetrieb", 4000)
        // In this store, the label maps to the value 2.
        assertEquals(2, item(2003, "hc1.mode").get("value").asInt)
        // shown is looked up again, with its type inferred from hc.
        hc = shown(a)
        println("hc after mode: ${texts(hc.requireView())}")
        assertTrue("Komfortbetrieb" in texts(hc.requireView()))

        click(hc.requireView(), R.id.iv_edit)
        val dv = dialog<NxgEditHeatingCurveDialogFragment>(a).dialog!!.window!!.decorView
        // Each tap moves the curve point one step up; confirm sends the change.
        click(dv, R.id.btn_plus_bY, 300)
        click(dv, R.id.btn_plus_bY, 300)
        click(dv, R.id.bt_confirm, 4000)
        assertEquals(37.0, item(2003, "hc1.p10").get("value").asDouble, 0.0)   // +10 °C point, two steps up
        // The other curve item keeps its value of 55.0.
        assertEquals(55.0, item(2003, "hc1.m10").get("value").asDouble, 0.0)
    }

    @Test
    fun aHeatingCurveOfCurvePointsIsChangedInItsDialog() {
        // 2003's curve as one point-array item (2002's curve), not two flow temperatures
        val items = Host.backend!!.store().getAsJsonObject("facilities").getAsJsonObject("2003").getAsJsonObject("items")
        // Copies 2002's point array curve item to 2003 under the id hc1.m10 with the name
        // curveHeatingForwardFlow.
        items.add("hc1.m10", item(2002, "hc1.curve").deepCopy().apply { addProperty("id", "hc1.m10"); addProperty("name", "curveHeatingForwardFlow") })
        // After the rename, no item carries p10's old name.
        item(2003, "hc1.p10").addProperty("name", "hcHcTempP10Unused")
        val a = openFacility(2003)
        openComponent(a, "Heizkreis Halle")
        click(shown<NxgComponentHeatingCircuitFragment>(a).requireView(), R.id.iv_edit)
        val dv = dialog<NxgEditHeatingCurveDialogFragment>(a).dialog!!.window!!.decorView
        click(dv, R.id.btn_plus_bY, 300)   // the point at the highest outside temperature, one step up
        assertTrue("confirm is enabled after a step", dv.findViewById<View>(R.id.bt_confirm).isEnabled)
        click(dv, R.id.bt_confirm, 4000)
        // The y values of the stored points after confirming.
        val points = item(2003, "hc1.m10").getAsJsonObject("value").getAsJsonArray("points").map { it.asJsonObject.get("y").asDouble }
        // Only the point at the highest outside temperature took the step; the other points keep
        // their values.
        assertEquals(listOf(55.0, 45.0, 33.0), points)
    }

    @Test
    fun pullToRefreshShowsAValueChangedBehindTheAppsBack() {
        val a = openFacility(2002)
        // The seeded value, shown with a decimal comma.
        assertTrue("Automatik 52,3 °C" in Host.texts(a))
        // Changed only in the store, so only a reload can bring it to the screen.
        item(2002, "dhw.temp").addProperty("value", 47.8)
        val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        // what the pull calls once the spinner is let go
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Up to 20 waits of one second, stopping as soon as the new value shows.
        for (i in 1..20) if ("Automatik 47,8 °C" !in Host.texts(a)) Host.settle(1000)
        println("refreshed: ${Host.texts(a)}")
        assertTrue("Automatik 47,8 °C" in Host.texts(a))
        // The spinner is stopped once the reload has finished.
        assertFalse(swipe.isRefreshing)
    }

    // ---- compose: the semantics tree under a view ----

    private fun composeNodes(v: View): List<SemanticsNode> {
        // Every compose root under v, found because compose views implement ViewRootForTest.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // The unmerged tree is used, so each node keeps its own texts and click action apart from
        // its parents.
        roots(v).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * A node's own Text entries, followed by those of all its descendants.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } + children.flatMap { it.texts() }

    /**
     * Texts of every node in tree order; in the unmerged tree each text appears at the node that
     * sets it.
     */
    private fun composeTexts(v: View) = composeNodes(v).flatMap { n -> (n.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } }

    /** Taps the innermost clickable compose node that shows [text]. */
    private fun composeClick(v: View, text: String, settle: Long = 1500) {
        // Nodes come parent before child, so lastOrNull picks the deepest clickable node whose
        // subtree shows the text.
        val node = composeNodes(v).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }.lastOrNull()
            ?: throw AssertionError("nothing clickable shows '$text' in ${composeTexts(v)}")
        tap(node)
        Host.settle(settle)
    }

    private fun editText(root: View): EditText {
        // Depth first, returning the first EditText found; the !! below fails when there is none.
        fun find(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(root)!!
    }

    /** Mon (weekday 1) frames of a schedule item as "h:mm-h:mm". */
    private fun monday(fid: Int, id: String) = item(fid, id).getAsJsonObject("value").getAsJsonArray("timeFrames").map { it.asJsonObject }
        .filter { it.getAsJsonObject("startTime").get("weekday").asInt == 1 }
        .map { f -> listOf("startTime", "endTime").joinToString("-") { k -> f.getAsJsonObject(k).let { "${it.get("hour").asInt}:%02d".format(it.get("min").asInt) } } }

    /** Sets the open time picker's dial to [h]:[m] (what dragging its hands does) and taps its OK. */
    private fun pickTime(a: AppCompatActivity, h: Int, m: Int) {
        // The last showing picker, in fragment order.
        val picker = fragments(a.supportFragmentManager).filterIsInstance<TimePickerDialog>().last { it.dialog?.isShowing == true }
        val v = picker.dialog!!.window!!.decorView
        // setTime moves the dial without any touch events.
        v.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker).setTime(Timepoint(h, m))
        // OK hands the chosen time to the app's listener.
        click(v, com.wdullaer.materialdatetimepicker.R.id.mdtp_ok, 500)
    }

    /** NXG heating circuit → heating times → edit Monday. */
    private fun editMonday(): Pair<AppCompatActivity, NxgEditHeatingTimesFragment> {
        val a = openFacility(2002)
        openComponent(a, "Heizkreis Erdgeschoss")
        // On 2002 this heating circuit uses the fragment with room influence; its heating row
        // opens the heating times.
        click(shown<NxgComponentHeatingCircuitWithRoomInfluenceFragment>(a).requireView(), R.id.rl_heating_edit, 3000)
        val times = shown<NxgHeatingTimesFragment>(a)
        println("times: ${texts(times.requireView())}")
        click(times.requireView(), R.id.iv_edit_monday, 3000)
        return a to shown<NxgEditHeatingTimesFragment>(a)
    }

    // ---- facility errors ----

    @Test
    fun headerStatusRowOpensTheErrorListAndAnErrorsDetail() {
        val a = openFacility(2002)
        // The status row opens the error list, a compose screen, so its texts are read from the
        // semantics tree.
        click(a.window.decorView, R.id.rl_facility_state, 3000)
        val list = composeTexts(a.window.decorView)
        println("list: $list")
        assertTrue("Vorlauffühler Heizkreis 1" in list)
        composeClick(a.window.decorView, "Vorlauffühler Heizkreis 1", 3000)
        val detail = composeTexts(a.window.decorView)
        println("detail: $detail")
        // Matched by substring, because the detail text is longer than this word.
        assertTrue(detail.any { "unplausible" in it })
    }

    // ---- heating times ----

    @Test
    fun heatingTimesOfADayAreChangedAndSaved() {
        val (a, edit) = editMonday()
        println("edit: ${texts(edit.requireView())}")
        // Opens the picker for the end of the first frame.
        click(edit.requireView(), R.id.heating_time_end1, 500)
        pickTime(a, 12, 0)
        // Adds a second frame, whose start and end fields then open pickers.
        click(edit.requireView(), R.id.tv_additional_heating_phase, 500)
        click(edit.requireView(), R.id.heating_time_start2, 500)
        pickTime(a, 14, 0)
        click(edit.requireView(), R.id.heating_time_end2, 500)
        pickTime(a, 20, 0)
        println("edit2: ${texts(edit.requireView())}")
        // Accept is in the activity's menu, so it is searched from the decor view.
        click(a.window.decorView, R.id.menu_accept, 5000)
        // The first frame keeps its seeded start of 6:00 and gets the new end.
        assertEquals(listOf("6:00-12:00", "14:00-20:00"), monday(2002, "hc1.schedule"))
        println("back: ${Host.texts(a)}")
    }

    @Test
    fun overlappingTimeFramesAreRefusedUntilOneIsRemoved() {
        val (a, edit) = editMonday()
        click(edit.requireView(), R.id.tv_additional_heating_phase, 500)
        click(edit.requireView(), R.id.heating_time_start2, 500)
        pickTime(a, 10, 0)
        click(edit.requireView(), R.id.heating_time_end2, 500)
        pickTime(a, 12, 0)
        val overlap = a.getString(R.string.COMPONENTS___TIME_SELECTOR___ERROR_OVERLAPPING)
        // The overlap message shows, so the seeded first frame must reach past 10:00.
        assertTrue(overlap in texts(edit.requireView()))
        assertFalse(edit.validForm)
        // Clearing the second frame removes the overlap and makes the form valid again.
        click(edit.requireView(), R.id.heating_time_clear2, 500)
        assertFalse(overlap in texts(edit.requireView()))
        assertTrue(edit.validForm)
    }

    // ---- automatic ignition ----

    @Test
    fun automaticIgnitionIsSwitchedOnFromTheHeaderRow() {
        val a = openFacility(2002)
        // The seed has the ignition off.
        assertTrue(a.getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_OFF) in Host.texts(a))
        click(a.window.decorView, R.id.ll_pot_container, 3000)
        val ignition = dialog<NxgAutomaticIgnitionFragment>(a)
        val dv = ignition.dialog!!.window!!.decorView
        println("dialog: ${texts(dv)}")
        // Switches automatic ignition on, so save has a change to send.
        click(dv, R.id.cb_automatic_ignition, 500)
        click(dv, R.id.bt_save, 5000)
        // The header text follows below once the screen has reloaded.
        assertEquals(true, item(2002, "boiler.ignActive").get("value").asBoolean)
        println("home: ${Host.texts(a)}")
        assertTrue(a.getString(R.string.FACILITY___FACILITY_DETAIL___GENERIC___IGNITION_ON) in Host.texts(a))
    }

    @Test
    fun ignitionDateConfirmedUnchangedInItsPickerIsSavedUnchanged() {
        item(2002, "boiler.ignStart").addProperty("value", "2025-01-31T12:00:00Z")   // the 31st: a picker opened on the wrong month rolls it over
        val a = openFacility(2002)
        click(a.window.decorView, R.id.ll_pot_container, 3000)
        val dv = dialog<NxgAutomaticIgnitionFragment>(a).dialog!!.window!!.decorView
        click(dv, R.id.iv_date, 500)
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE))   // OK, date left as shown
        Host.settle(500)
        click(dv, R.id.cb_automatic_ignition, 500)   // something to save
        click(dv, R.id.bt_save, 5000)
        // The stored string comes back the same, character for character.
        assertEquals("2025-01-31T12:00:00Z", item(2002, "boiler.ignStart").get("value").asString)
    }

    @Test
    fun spsBoilerIsSwitchedOffFromTheHeaderRow() {
        val a = openFacility(2003)
        // The seed has the boiler active.
        assertTrue(a.getString(R.string.FACILITY___FACILITY_DETAIL___BOILER_ACTIVE) in Host.texts(a))
        click(a.window.decorView, R.id.ll_pot_container, 3000)
        val dv = dialog<NxgAutomaticIgnitionSpsFragment>(a).dialog!!.window!!.decorView
        click(dv, R.id.boilerOffButton, 5000)
        assertEquals(false, item(2003, "boiler.onoff").get("value").asBoolean)
        // Polls for up to ten seconds until the header shows the boiler as inactive.
        for (i in 1..10) if (a.getString(R.string.FACILITY___FACILITY_DETAIL___BOILER_INACTIVE) !in Host.texts(a)) Host.settle(1000)
        println("sps home: ${Host.texts(a)}")
        assertTrue(a.getString(R.string.FACILITY___FACILITY_DETAIL___BOILER_INACTIVE) in Host.texts(a))
    }

    @Test
    fun spsSwitchingLockedAtTheBoilerMeanwhileShowsTheReasonInsteadOfTheDialog() {
        val a = openFacility(2003)
        item(2003, "boiler.remote").addProperty("value", 0)   // the tap reads the flag anew
        click(a.window.decorView, R.id.ll_pot_container, 3000)
        val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("rule sps locked: ${texts(alert.window!!.decorView)}")
        assertTrue(texts(alert.window!!.decorView).containsAll(listOf(a.getString(R.string.title_remote_control_deactivated), "Fernschalten am Kessel gesperrt")))
        // No control fragment was ever added, shown or not.
        assertTrue(fragments(a.supportFragmentManager).none { it is NxgAutomaticIgnitionSpsFragment })
    }

    // ---- rename components ----

    @Test
    fun aComponentIsRenamedFromSystemInfo() {
        val a = openFacility(2002)
        click(a.window.decorView, R.id.menu_info, 3000)
        click(shown<NxgSystemInfoFragment>(a).requireView(), R.id.ll_edit_component_names, 3000)
        val names = shown<NxgEditComponentNamesFragment>(a)
        println("names: ${texts(names.requireView())}")
        // The indicator icon in the row opens the name dialog.
        tapRow(names.requireView(), R.id.recyclerView, "Warmwasser", part = R.id.iv_indicator)
        // The first fragment of that type, whether or not its dialog is showing.
        val dialog = fragments(a.supportFragmentManager).filterIsInstance<NxgEditComponentNameDialogFragment>().first().dialog as androidx.appcompat.app.AlertDialog
        type(editText(dialog.window!!.decorView), "Boiler Bad")
        tap(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        Host.settle(5000)
        assertEquals("Boiler Bad", item(2002, "dhw.name").get("value").asString)
        a.onBackPressedDispatcher.onBackPressed()   // back to the info and in again: the list is read anew
        Host.settle(2000)
        click(shown<NxgSystemInfoFragment>(a).requireView(), R.id.ll_edit_component_names, 3000)
        println("after: ${texts(shown<NxgEditComponentNamesFragment>(a).requireView())}")
        assertTrue("Boiler Bad" in texts(shown<NxgEditComponentNamesFragment>(a).requireView()))
    }

    // ---- facility info ----

    /** Gallery → cropper → crop → upload (the store holds the picture) → shown on the info tab; the camera and gallery
     *  icons are a facility manager's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun nxgFacilityPictureIsPickedCroppedUploadedAndShown() {
        // A different user logs in, the one who sees the camera and gallery icons.
        val a = openFacility(2002, "verwalter@example.com", "Anna1234!")
        click(a.window.decorView, R.id.menu_info, 3000)
        // Both permissions are granted before the tap, so the app needs no permission prompt.
        shadowOf(a.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
        val picked = java.io.File(a.cacheDir, "picked.png")
        // A 900 by 600 picture in solid blue, so the centre pixel of any crop is blue.
        val bmp = android.graphics.Bitmap.createBitmap(900, 600, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.BLUE) }
        picked.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val info = shown<NxgSystemInfoFragment>(a).requireView()
        click(info, R.id.iv_folder, 300)
        // The request the app started for a result; answering it with the file's Uri hands the
        // picture back as picked.
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picked)))
        val crop = info.findViewById<com.canhub.cropper.CropImageView>(R.id.cropImageView)
        // Waits until the cropper has loaded the picture and knows its size.
        for (i in 1..20) if ((crop.wholeImageRect?.width() ?: 0) == 0) Host.settle(500)
        assertTrue(crop.isShown)
        click(info, R.id.finishCrop, 300)
        val facility = { Host.backend!!.store().getAsJsonObject("facilities").getAsJsonObject("2002") }
        // Polls until the upload has stored a picture on the facility.
        for (i in 1..20) if (facility().getAsJsonObject("picture") == null) Host.settle(1000)
        val shown = { (info.findViewById<android.widget.ImageView>(R.id.iv_facility).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap }
        for (i in 1..20) if (shown() == null) Host.settle(1000)
        assertFalse(crop.isShown)
        // The stored imageData is Base64; flag 0 is DEFAULT.
        val stored = android.util.Base64.decode(facility().getAsJsonObject("picture").get("imageData").asString, 0)
        val uploaded = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.size)
        println("uploaded ${uploaded.width}x${uploaded.height} hash ${facility().getAsJsonObject("picture").get("hashCode")}, shown ${shown()?.width}x${shown()?.height}")
        assertEquals(android.graphics.Color.BLUE, uploaded.getPixel(uploaded.width / 2, uploaded.height / 2))
        // The shown bitmap is compared by size with the decoded upload.
        assertEquals(listOf(uploaded.width, uploaded.height), listOf(shown()!!.width, shown()!!.height))
    }

    // ---- system info list ----

    @Test
    fun systemInfoListShowsTheInfoViews() {
        val a = openFacility(2002)
        click(a.window.decorView, R.id.menu_info, 3000)
        println("info: ${texts(shown<NxgSystemInfoFragment>(a).requireView())}")
        click(shown<NxgSystemInfoFragment>(a).requireView(), R.id.ll_display_system_info, 3000)
        val list = Host.texts(a)
        println("list: $list")
        assertTrue(list.containsAll(listOf("Systeminformationen", "NXG 2.3.1", "Betriebsdaten")))
    }

    // ---- charts ----

    @Test
    fun chartsTabShowsGeneralReportsAndAChartsDetail() {
        val a = openFacility(2002)
        click(a.window.decorView, R.id.menu_historic_data, 4000)
        println("reports: ${composeTexts(a.window.decorView)}")
        assertTrue("Temperaturen" in composeTexts(a.window.decorView))
        composeClick(a.window.decorView, "Temperaturen", 5000)
        var detail = composeTexts(a.window.decorView)
        for (i in 1..20) if ("Avg" !in detail) { Host.settle(1000); detail = composeTexts(a.window.decorView) }   // slow machines: the hisdat answer comes later
        println("detail: $detail")
        // Writes a screenshot of the chart next to the test output.
        Host.screenshot(a, java.io.File("target/nxg-chart.png"))
        assertTrue(detail.containsAll(listOf("Day", "Week", "Month", "Kesseltemperatur", "Außentemperatur", "Min", "Max", "Avg")))
    }

    @Test
    fun chartsTabIsHiddenWithoutTheReportsPermission() {
        // An empty permissions array is set before login.
        Host.backend!!.store().getAsJsonArray("users")[0].asJsonObject.add("permissions", com.google.gson.JsonArray())
        val a = openFacility(2002)
        // findItem gives null when the menu has no such item, so the tab must be absent from the
        // menu.
        assertEquals(null, a.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.menu_historic_data))
    }

    // ---- rules ----

    @Test
    fun offlineFacilityShowsDisconnectedAndRefusesValueChanges() {
        // Set before login, so the app reads it on opening.
        item(2002, "conn.connectionStatus").addProperty("value", "NO_CONNECTION")
        val a = openFacility(2002)
        println("rule offline: ${Host.texts(a)}")
        assertTrue(a.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___CONNECT_STATUS_CONNECTION_ERROR) in Host.texts(a))
        openComponent(a, "Warmwasser")
        assertFalse(shown<NxgComponentDHWFragment>(a).requireView().findViewById<View>(R.id.iv_boiler_temp_up_heating).isEnabled)   // no step up to tap
        // The set value stays at its seeded 55.0.
        assertEquals(55.0, item(2002, "dhw.set").get("value").asDouble, 0.0)
    }
}
