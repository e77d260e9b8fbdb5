/*
 * Runs the NXG facility info screens end to end on a Robolectric host. Each test logs in, opens
 * the info tab of facility 2002 and acts through classic views or Compose semantics nodes. It then
 * reads the stub backend's JSON store to check that the change arrived. View helpers walk the
 * fragment and view trees, while the Compose helpers gather the semantics trees of all shown
 * windows through nodes() and pick a target by its text, its reading order or its test tag.
 * Because openInfo pauses the choreographer, the UI only moves on through Host.settle, so the
 * click helpers settle after each tap.
 */
package at.calbedor.connect.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import at.calbedor.connect.AppTest
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.fragments.nxg.NxgSystemInfoFragment
import at.calbedor.connect.model.AbstractFacility
import at.calbedor.stub.host.Host
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** NXG facility infos (display password, favorite, remove), access rights, displays, notification channels and
 *  upload documents, from the start, on 2002 "Ferienhaus" (GEN_NXG). */
@Config(qualifiers = "w360dp-h1200dp")
class NxgInfoJobsTest : AppTest() {

    /**
     * Looks the facility up under its id, as a string key, in the store's facilities object. Tests
     * call it again after each action so that it reads the state the app has just left.
     */
    private fun facility(fid: Int): JsonObject = Host.backend!!.store().getAsJsonObject("facilities").getAsJsonObject("$fid")

    /** Logs in as the demo user, taps the facility [id] in the list of the user's facilities and opens its info tab. */
    private fun openInfo(id: Int = 2002): AppCompatActivity {
        // Frames only as the clock runs (Host.settle): a running animation (a spinner) would else run frames without end.
        ShadowChoreographer.setPaused(true)
        // With the one follow here and up to three in the loop below, four steps at most must
        // reach the login screen, or the assertion that follows fails.
        var login = Host.follow(Host.launch(SplashActivity::class.java))
        for (i in 1..3) if (login !is LoginActivity) login = Host.follow(login)   // a cold start asks the servers first
        assertTrue(login is LoginActivity)
        type(login.findViewById<EditText>(R.id.email), "demo@example.com")
        type(login.findViewById<EditText>(R.id.password), "Demo1234!")
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        val list = Host.follow(login)
        val lv = list.findViewById<ListView>(R.id.listview)
        Host.settle(500)
        // ListView only has children for rows on screen, so the adapter position of the row whose
        // facility id is [id] is turned into a child index. For example, position 3 with first
        // visible position 1 taps child 2. first() throws when no row carries that id.
        tap(lv.getChildAt((0 until lv.adapter.count).first { (lv.adapter.getItem(it) as? AbstractFacility)?.id == id } - lv.firstVisiblePosition))
        // The tapped row has to open the NXG detail activity. The info tab is then chosen through
        // the menu_info view of the window, with 3000 ms given for it to load.
        val a = Host.follow(list)
        assertTrue(a is NxgFacilityDetailActivity)
        click(a.window.decorView, R.id.menu_info, 3000)
        return a as AppCompatActivity
    }

    /**
     * Flattens the fragment tree depth first, with each fragment followed by all of its child
     * fragments. For example, [A with child B, C] gives [A, B, C], so fragments nested in a tab or
     * dialog are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * More than one fragment of a type can sit in the managers, so only one that is resumed and
     * has a shown view counts. The error message lists every fragment class to show what was there
     * instead.
     */
    private inline fun <reified T : Fragment> shown(a: AppCompatActivity): T =
        fragments(a.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view?.isShown == true }
            ?: throw AssertionError("no shown ${T::class.simpleName} in " + fragments(a.supportFragmentManager).map { it.javaClass.simpleName })

    private fun info(a: AppCompatActivity) = shown<NxgSystemInfoFragment>(a).requireView()

    /**
     * Collects the texts of visible TextViews in depth-first order, which includes buttons and
     * edit fields. A view that is not VISIBLE cuts off its whole subtree, and blank texts are left
     * out.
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
     * Looks [id] up under [root], taps it and lets the host run for [settle] ms, 1500 by default.
     */
    private fun click(root: View, id: Int, settle: Long = 1500) {
        tap(root.findViewById<View>(id))
        Host.settle(settle)
    }

    // ---- compose: the semantics trees of every window (dialogs and menus are windows of their own) ----

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // Reaches the private mViews list of WindowManagerGlobal by reflection, which holds the
        // root view of each window, dialogs and popups included. toList copies it, so windows that
        // open or close during a walk do not change the list.
        val g = Class.forName("android.view.WindowManagerGlobal")
        val inst = g.getMethod("getInstance").invoke(null)
        return (g.getDeclaredField("mViews").apply { isAccessible = true }.get(inst) as List<View>).toList()
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(): List<SemanticsNode> {
        // Finds every Compose host (ViewRootForTest) at any depth of a view tree.
        fun roots(v: View): List<ViewRootForTest> = listOfNotNull(v as? ViewRootForTest) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val out = mutableListOf<SemanticsNode>()
        // Adds each node before its children (pre-order), so the list follows the tree from top to
        // bottom; composeClickBeside takes this as reading order and lastOrNull as the deepest
        // match. The unmerged tree keeps each Text as a node of its own.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // Compose lays out what changed inside a view of fixed size on the next draw, and the host draws no frames:
        // lay out as a frame would, or a LazyColumn composes no items.
        windows().filter { it.isShown }.flatMap(::roots).forEach { it.measureAndLayoutForTest(); walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Returns the node's own Text strings only, or an empty list when it has none.
     */
    private fun SemanticsNode.own() = (config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text }
    /**
     * Adds the texts of all descendants, so a clickable row or button matches the label drawn
     * inside it.
     */
    private fun SemanticsNode.texts(): List<String> = own() + children.flatMap { it.texts() }
    private fun composeTexts() = nodes().flatMap { it.own() }

    private fun act(n: SemanticsNode, settle: Long) {
        tap(n)
        Host.settle(settle)
    }

    /**
     * A node counts as clickable when it carries an OnClick action, whatever its role.
     */
    private fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null

    /** Taps the innermost clickable node that shows [text]. */
    private fun composeClick(text: String, settle: Long = 1500) =
        act(nodes().lastOrNull { clickable(it) && text in it.texts() } ?: throw AssertionError("nothing clickable shows '$text' in ${composeTexts()}"), settle)

    /** Taps the first clickable node after the one showing [text] (in reading order): the button of its row. */
    private fun composeClickBeside(text: String, settle: Long = 1500) {
        val all = nodes()
        val i = all.indexOfFirst { text in it.own() }
        // Looks for the next node in pre-order after the first node whose own text is [text], for
        // example the icon button that follows a label in the same row.
        act(all.drop(i + 1).firstOrNull { clickable(it) } ?: throw AssertionError("nothing clickable after '$text' in ${composeTexts()}"), settle)
    }

    /** Taps the node tagged [tag] (the last one: the newest dialog or menu), or the clickable node inside it. */
    private fun composeClickTag(tag: String, settle: Long = 1500) {
        // Matches on the TestTag semantics property alone, whether or not the node can be clicked.
        val n = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: throw AssertionError("no '$tag' in ${composeTexts()}")
        // Searches depth first, starting with the tagged node itself, for the first clickable
        // node. The !! below fails when nothing under the tag is clickable.
        fun inner(n: SemanticsNode): SemanticsNode? = if (clickable(n)) n else n.children.firstNotNullOfOrNull(::inner)
        act(inner(n)!!, settle)
    }

    private fun composeType(text: String) {
        // Uses the last field that accepts SetText, which is the one in the newest dialog or the
        // lowest in the tree; last() throws when there is none.
        val n = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Calls the SetText action directly, which replaces the whole content of the field instead
        // of typing key by key.
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Host.settle(300)
    }

    // ---- access rights ----

    @Test
    fun accessRightsAreListedAManagerIsAddedAndOneRemoved() {
        val a = openInfo()
        println("info: ${texts(info(a))}")
        // Opens the access rights list, which is drawn with Compose, and gives it 3000 ms to load.
        click(info(a), R.id.ll_change_authorized_access, 3000)
        val list = composeTexts()
        println("list: $list")
        assertTrue(list.containsAll(listOf("Anna Verwalter", "Ingo Installateur")))
        // Taps the button beside the facility manager role heading. The dialog it opens takes the
        // e-mail address in composeType, and confirming it must add that address to the facility's
        // access array.
        composeClickBeside(a.getString(R.string.FACILITY___ROLES___FACILITY_MANAGER))
        composeType("neu@example.com")
        composeClick(a.getString(R.string.confirm), 3000)
        val emails = facility(2002).getAsJsonArray("access").map { it.asJsonObject.get("email").asString }
        assertTrue("neu@example.com" in emails)
        // Removing a manager works the same way, through the button in that person's row and a
        // confirmation. The entry must then be gone from both the store and the screen.
        composeClickBeside("Anna Verwalter")
        composeClick(a.getString(R.string.confirm), 3000)
        val after = facility(2002).getAsJsonArray("access").map { it.asJsonObject.get("email").asString }
        assertFalse("verwalter@example.com" in after)
        println("after: ${composeTexts()}")
        assertFalse("Anna Verwalter" in composeTexts())
        composeClickBeside("Ingo Installateur")   // an installer's access goes as a service access, whoever removes it
        composeClick(a.getString(R.string.confirm), 3000)
        assertFalse(facility(2002).getAsJsonArray("access").any { it.asJsonObject.get("email").asString == "installateur@example.com" })
    }

    // ---- notification channels ----

    @Test
    fun notificationChannelIsUnsubscribedAndSubscribedAgain() {
        val a = openInfo()
        click(info(a), R.id.ll_notification_channels, 3000)
        println("list: ${composeTexts()}")
        // Returns the facility ids assigned to the contact entry [id] of the first user in the
        // store; first() throws if there is no such entry.
        fun assigned(id: Int) = Host.backend!!.store().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("contactData")
            .map { it.asJsonObject }.first { it.get("id").asInt == id }.getAsJsonArray("assignedFacilities").map { it.asInt }
        // Taps the toggle beside the phone contact twice. The first tap has to remove 2002 from
        // contact 2's assigned facilities and the second has to put it back.
        composeClickBeside("+43 660 1234567", 3000)
        assertFalse(2002 in assigned(2))
        composeClickBeside("+43 660 1234567", 3000)
        assertTrue(2002 in assigned(2))
    }

    // ---- facility info ----

    @Test
    fun facilityNameIsChangedAndShown() {
        val a = openInfo()
        click(info(a), R.id.ll_edit_facility_infos, 3000)
        val v = a.window.decorView
        println("form: ${texts(v)}")
        // The new name is typed into the edit form that opened in the same window and saved with
        // bt_save. It must reach the facility's description field.
        type(v.findViewById<EditText>(R.id.et_facility_name), "Ferienwohnung")
        click(v, R.id.bt_save, 4000)
        assertEquals("Ferienwohnung", facility(2002).get("description").asString)
        println("after: ${Host.texts(a)}")
        // Accepts the new name either anywhere in the activity's texts or as the action bar title.
        assertTrue(Host.texts(a).any { "Ferienwohnung" in it } || a.supportActionBar?.title == "Ferienwohnung")
    }

    @Test
    fun displayPasswordIsChanged() {
        val a = openInfo()
        click(info(a), R.id.ll_change_display_password, 1500)
        // The password dialog is found among all fragments and its dialog is cast to an
        // AlertDialog. first() throws if no such fragment is open.
        val d = fragments(a.supportFragmentManager).filterIsInstance<at.calbedor.connect.fragments.nxg.NxgEditDisplayPasswordDialogFragment>().first().dialog as androidx.appcompat.app.AlertDialog
        type(d.findViewById<EditText>(R.id.et_display_password)!!, "4711")
        tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        Host.settle(3000)
        assertEquals("4711", facility(2002).get("displayPassword").asString)
    }

    @Test
    fun facilityIsMarkedFavoriteAndRemoved() {
        val a = openInfo()
        // Returns the favorite facility ids of the first user in the store.
        fun favorites() = Host.backend!!.store().getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("favorites").map { it.asInt }
        // The test expects the facility to start as a favorite: the first tap must drop it and the
        // second must add it again.
        click(info(a), R.id.iv_favorite, 3000)
        assertFalse(2002 in favorites())
        click(info(a), R.id.iv_favorite, 3000)
        assertTrue(2002 in favorites())
        click(info(a), R.id.ll_remove_facility)
        // Removing asks for confirmation in an AlertDialog, and the positive button is tapped
        // directly. Afterwards the facility must be gone from the user's list and have a JSON null
        // owner.
        tap((ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        Host.settle(3000)
        val user = Host.backend!!.store().getAsJsonArray("users")[0].asJsonObject
        assertFalse(2002 in user.getAsJsonArray("facilities").map { it.asInt })
        assertTrue(facility(2002).get("ownerId").isJsonNull)
    }

    // ---- displays ----

    @Test
    fun displaysAreListedAUserIsAddedTheNameEditedAndAUserRemoved() {
        val a = openInfo()
        click(info(a), R.id.ll_controls, 3000)
        // Waits up to 20 × 500 ms for the list of displays to show.
        for (i in 1..20) if ("Raumbedienung Wohnzimmer" !in composeTexts()) Host.settle(500)
        println("list: ${composeTexts()}")
        assertTrue(composeTexts().containsAll(listOf("Raumbedienung Wohnzimmer", "Martin Mitbewohner")))
        fun access() = facility(2002).getAsJsonArray("access").map { it.asJsonObject }
        // The "menu" and "add" tags are opened in turn. The new user gets an access entry that is
        // bound to display 301.
        composeClickTag("menu")
        composeClickTag("add")
        composeType("gast@example.com")
        composeClick(a.getString(R.string.create), 3000)
        assertEquals(301, access().first { it.get("email").asString == "gast@example.com" }.getAsJsonObject("display").get("displayId").asInt)
        // Renaming goes through the "menu", "edit" and "save" tags, and the new name is stored
        // under the item key "d301.name".
        composeClickTag("menu")
        composeClickTag("edit")
        composeType("Raumbedienung Küche")
        composeClickTag("save", 3000)
        assertEquals("Raumbedienung Küche", facility(2002).getAsJsonObject("items").getAsJsonObject("d301.name").get("value").asString)
        val all = nodes()
        // Starts at the node showing the user's name and takes the first node after it tagged
        // deleteIconButton, which is the delete icon of that row. first() throws if there is none.
        act(all.drop(all.indexOfFirst { "Martin Mitbewohner" in it.own() }).first { it.config.getOrNull(SemanticsProperties.TestTag) == "deleteIconButton" }, 1500)
        composeClick(a.getString(R.string.LBL_BUTTON_ACCESS), 3000)
        assertFalse(access().any { it.get("email").asString == "mitbewohner@example.com" })
        println("after: ${composeTexts()}")
        assertTrue("Raumbedienung Küche" in composeTexts())
        leave(a)
    }

    @Test
    fun displayOfAnOlderGenerationIsRenamed() {
        // Before the screen opens, the first display of the fixture is marked as an older
        // generation. The assertion then reads displayName from this same JSON object.
        val display = facility(2002).getAsJsonArray("displays")[0].asJsonObject.apply { addProperty("generation", "GEN_3200") }
        val a = openInfo()
        click(info(a), R.id.ll_controls, 3000)
        for (i in 1..20) if ("Raumbedienung Wohnzimmer" !in composeTexts()) Host.settle(500)
        composeClickTag("menu")
        composeClickTag("edit")
        composeType("Raumbedienung Küche")
        composeClickTag("save", 3000)
        assertEquals("Raumbedienung Küche", display.get("displayName").asString)
        leave(a)
    }

    @Test
    fun displayIsDeletedFromItsRowMenu() {
        val a = openInfo()
        click(info(a), R.id.ll_controls, 3000)
        for (i in 1..20) if ("Raumbedienung Wohnzimmer" !in composeTexts()) Host.settle(500)
        assertTrue("Raumbedienung Wohnzimmer" in composeTexts())
        composeClickTag("menu")
        // Picks the delete entry of the row menu by its German label, then confirms with the
        // delete-component button.
        composeClick("Löschen")
        composeClick(a.getString(R.string.FACILITY___FACILITY_LIST___DIALOGS___DELETE_COMPONENT___CONFIRM_BUTTON), 3000)
        assertFalse(facility(2002).getAsJsonArray("displays").any { it.asJsonObject.get("displayId").asInt == 301 })
        assertFalse("Raumbedienung Wohnzimmer" in composeTexts())
        leave(a)
    }

    // ---- upload documents ----

    @Test
    fun documentImageIsPickedFromTheGalleryAndUploaded() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Opens the upload screen with the photo permission already granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)   // the user allowed photo access before
        val a = openInfo()
        click(info(a), R.id.ll_upload_document, 3000)
        for (i in 1..20) if ("Rechnung" !in composeTexts()) Host.settle(500)
        println("types: ${composeTexts()}")
        assertTrue(composeTexts().containsAll(listOf("Rechnung", "Inbetriebnahmeprotokoll")))
        // Tapping the control beside the invoice type starts the gallery for a result, which is
        // then taken from the activity's started queue.
        composeClickBeside("Rechnung", 500)
        val pick = shadowOf(a).nextStartedActivityForResult ?: throw AssertionError("no gallery started")
        val file = java.io.File(a.getExternalFilesDir("Pictures"), "rechnung.png")
        // Writes an 8 × 8 PNG into the app's external Pictures directory and gets a content URI
        // for it through the FileProvider authority. It is delivered as the gallery's OK result.
        file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val uri = androidx.core.content.FileProvider.getUriForFile(a, "at.calbedor.connect.fileprovider", file)
        shadowOf(a).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        val done = a.getString(R.string.DOCUMENTS___UPLOAD_SUCCESS)
        // Waits up to 10 s of host time for the success text. Exactly one file must then be
        // stored, typed INVOICE and with a positive size.
        for (i in 1..20) if (done !in composeTexts()) Host.settle(500)
        println("after: ${composeTexts()}")
        val files = facility(2002).getAsJsonArray("files").map { it.asJsonObject }
        assertEquals("INVOICE", files.single().get("filetype").asString)
        assertTrue(files.single().get("size").asInt > 0)
        assertTrue(done in composeTexts())
        leave(a)
    }

    /** Back to the info, as the user leaves: the screen's compose content (and its running animations) goes with it. */
    private fun leave(a: AppCompatActivity) {
        // Goes back through the back-pressed dispatcher, as a user would, and gives the host 1000
        // ms to tear the screen down.
        a.onBackPressedDispatcher.onBackPressed()
        Host.settle(1000)
    }
}
