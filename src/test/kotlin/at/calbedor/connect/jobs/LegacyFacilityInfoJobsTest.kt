/*
 * Tests the detail screens of facility 2001 under Robolectric with native graphics: the info tab,
 * system info, access rights, displays, notification channels, the picture and the parameter
 * thresholds. Each test opens 2001 from the list after login, changes tabs with tab(), and picks
 * up child screens with Host.follow. It then checks both the screens and the stub store: facility
 * 2001's JSON, and the first user's favorites and contact data. Going back to a parent screen is
 * played through backTo (pause, then resume) or receiveResult, so the parent reloads before it is
 * read again. Compose screens are read and driven through the unmerged semantics tree under the
 * window's decor view.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.AccessActivty
import at.calbedor.connect.AppTest
import at.calbedor.connect.ChangeFacilityInfosActivity
import at.calbedor.connect.ControlsActivity
import at.calbedor.connect.FacilityDetailActivity
import at.calbedor.connect.FacilityListActivity
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.NotificationChannelActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.SystemInfoListActivity
import at.calbedor.connect.compose.notificationsConfiguration.NotificationsConfigurationScreen
import at.calbedor.connect.model.AbstractFacility
import at.calbedor.connect.prefs.DataManager
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import at.calbedor.stub.host.Host
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

/** On the legacy (GEN_3200) facility 2001: info tab, system info list, access, displays, notification channels, thresholds. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyFacilityInfoJobsTest : AppTest() {

    /**
     * A getter, so the application is fetched each time it is used.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private fun store() = Host.backend!!.store()
    private fun facility(): JsonObject = store().getAsJsonObject("facilities").getAsJsonObject("2001")
    private fun demo(): JsonObject = store().getAsJsonArray("users")[0].asJsonObject
    /**
     * Read again on each call, so it reflects access changes the app made through the backend.
     */
    private fun access() = facility().getAsJsonArray("access").map { it.asJsonObject }

    /** Splash → login → the user's facility list → tap facility 2001 → its detail screen. */
    private fun openFacility2001(): FacilityDetailActivity {
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        type(login.findViewById(R.id.email), "demo@example.com")
        type(login.findViewById(R.id.password), "Demo1234!")
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        val list = Host.follow(login)
        assertTrue(list is FacilityListActivity)
        val lv = list.findViewById<ListView>(R.id.listview)
        // The wait lets the adapter fill before its items are searched.
        Host.settle(100)
        // Searches the adapter's items by facility id rather than by shown text; first throws if
        // 2001 is not in the adapter.
        val pos = (0 until lv.count).first { (lv.getItemAtPosition(it) as? AbstractFacility)?.id == 2001 }
        // The adapter position minus firstVisiblePosition gives the child index, which works only
        // while the row is laid out.
        tap(lv.getChildAt(pos - lv.firstVisiblePosition))
        return Host.follow(list) as FacilityDetailActivity
    }

    private fun tab(d: FacilityDetailActivity, item: Int): FacilityDetailActivity {
        tap(d.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(item))
        // 2500 ms lets the tab finish loading; the same activity is returned so calls can nest, as
        // in tab(tab(d, home), info).
        Host.settle(2500)
        return d
    }

    private fun infoTab() = tab(openFacility2001(), R.id.menu_info)

    /**
     * millis 0 is used when the tap starts another screen, which Host.follow picks up next.
     */
    private fun click(a: Activity, id: Int, millis: Long = 1500) {
        tap(a.findViewById<View>(id))
        Host.settle(millis)
    }

    /** The screen on top finished: [a] is shown again (paused and resumed, as the system does). */
    private fun backTo(a: Activity) {
        val i = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        // Pause then resume is how the system brings [a] back, so its resume handling reloads what
        // the child screen changed.
        i.callActivityOnPause(a)
        i.callActivityOnResume(a)
        Host.settle(2500)
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(button: Int, millis: Long = 1500) {
        tap(dialog().getButton(button))
        Host.settle(millis)
    }

    /** Opens [spinner] and taps the entry at [pos] in the list it drops down. */
    private fun choose(spinner: Spinner, pos: Int) {
        tap(spinner)
        Host.settle(300)
        // The spinner's drop-down list is reached through its private mPopup field and that
        // popup's getListView, found by reflection.
        val popup = ReflectionHelpers.getField<Any>(spinner, "mPopup")
        val lv = popup.javaClass.getMethod("getListView").invoke(popup) as ListView
        Host.settle(100)
        // Rows are picked by their position minus the first visible one, the same child-index
        // arithmetic as the facility list.
        tap(lv.getChildAt(pos - lv.firstVisiblePosition))
        Host.settle(300)
    }

    /**
     * Depth-first and only shown views, so index 0 is the first laid-out row carrying that id.
     */
    private fun views(root: View, id: Int): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.id == id && v.isShown) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The started intent for another app (no component), as the host prints it. */
    private fun nextIntent(a: Activity): Intent = shadowOf(a.application).nextStartedActivity

    // ---- compose: the semantics tree of the activity's compose view ----

    private fun composeNodes(a: Activity): List<SemanticsNode> {
        // The first view, depth-first, that implements ViewRootForTest is the compose host; the !!
        // below fails when the activity has no compose content.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        // The unmerged tree keeps each text and action on its own node, so labels and clickable
        // parents can be told apart.
        walk(root(a.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Text fields report their content as EditableText, so typed or stored values are listed along
     * with plain texts.
     */
    private fun composeTexts(a: Activity) = composeNodes(a).flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /**
     * Joins email and level into one string per access entry, so a single contains checks both.
     */
    private fun levels() = access().map { it.get("email").asString + ":" + it.get("accessLevel").asString }

    // ---- facility info ----

    @Test
    fun infoTabFromTheStartShowsTheFacilityAndEditedInfosAreSavedAndShown() {
        val d = infoTab()
        // The info tab shows the list's name, the address on two lines and the owner's mail.
        assertTrue(Host.texts(d).containsAll(listOf("Benutzer / Haus am See", "Seeweg 5\n4020 Linz", "demo@example.com")))
        click(d, R.id.ll_edit_facility_infos, 0)
        val edit = Host.follow(d)
        assertTrue(edit is ChangeFacilityInfosActivity)
        assertEquals("Haus am See", edit.findViewById<EditText>(R.id.et_facility_name).text.toString())
        type(edit.findViewById(R.id.et_facility_name), "Haus am Berg")
        type(edit.findViewById(R.id.et_street), "Bergweg 1")
        click(edit, R.id.bt_save, 2000)
        // A successful save finishes the edit screen and writes name and street to the store.
        assertTrue(edit.isFinishing)
        assertEquals("Haus am Berg", facility().get("description").asString)
        assertEquals("Bergweg 1", facility().getAsJsonObject("address").get("street").asString)
        // the system hands the result back to the detail screen, which is shown again
        shadowOf(d).receiveResult(shadowOf(d).nextStartedActivityForResult.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Going to home and back to info makes the tab show the data again.
        tab(tab(d, R.id.menu_home), R.id.menu_info)
        assertTrue(Host.texts(d).containsAll(listOf("Benutzer / Haus am Berg", "Bergweg 1\n4020 Linz")))
    }

    @Test
    fun favoriteStarMapAndOwnerMailAndPhoneOpenWhatTheCodeSays() {
        // the owner publishes the mobile number (settings, contact data), so the info tab lists it under the mail
        demo().getAsJsonArray("contactData")[1].asJsonObject.addProperty("publish", true)
        val d = infoTab()
        // The star adds 2001 to the user's favorites in the store.
        click(d, R.id.iv_favorite)
        assertTrue(demo().getAsJsonArray("favorites").map { it.asInt }.contains(2001))
        click(d, R.id.iv_map, 0)
        val map = nextIntent(d)
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The map query is built from street and city.
        assertEquals("geo:0,0?q=Seeweg 5, Linz", map.data.toString())
        assertEquals("com.google.android.apps.maps", map.`package`)
        tap(d.findViewById<ViewGroup>(R.id.ll_contact_infos).getChildAt(0))
        // The mail entry starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        val mail = nextIntent(d).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("demo@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        tap(d.findViewById<ViewGroup>(R.id.ll_contact_infos).getChildAt(1))
        val dial = nextIntent(d)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The second contact row is the published mobile number, and it opens the dialer.
        assertEquals("tel:+43 660 1234567", dial.data.toString())
    }

    private fun png(file: java.io.File) {
        // A solid 900×600 blue image; since every pixel is blue, any crop still has a blue centre.
        val bmp = android.graphics.Bitmap.createBitmap(900, 600, android.graphics.Bitmap.Config.ARGB_8888)
        bmp.eraseColor(android.graphics.Color.BLUE)
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Null while the facility has no picture object.
     */
    private fun storedPicture() = facility().getAsJsonObject("picture")?.get("imageData")?.asString

    private fun shownBitmap(d: Activity) =
        (d.findViewById<android.widget.ImageView>(R.id.iv_facility).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap

    /** Camera or gallery → cropper → crop → upload (the store holds the picture) → shown, and downloaded again; delete. */
    @Test
    fun pictureTakenOrPickedIsCroppedUploadedShownAndDeleted() {
        val d = infoTab()
        // Granting these first keeps the app from asking for permissions.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
        // camera: the camera app writes the photo to the file behind the app's FileProvider uri
        click(d, R.id.iv_take_picture, 300)
        val shot = shadowOf(d).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The newest file in the pictures folder is the one the app just made for the photo; the
        // !! checks fail if the folder is empty.
        png(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.maxByOrNull { it.lastModified() }!!)
        // The camera returns no data; the app reads the photo from the file it created.
        shadowOf(d).receiveResult(shot.intent, Activity.RESULT_OK, null)
        Host.settle(1000)
        assertTrue(d.findViewById<View>(R.id.cropImageView).isShown)
        // Cancelling the cropper closes it and uploads nothing.
        click(d, R.id.cancelCrop, 300)
        assertFalse(d.findViewById<View>(R.id.cropImageView).isShown)
        assertNull(storedPicture())
        // gallery → crop → upload
        val picked = java.io.File(app.cacheDir, "picked.png").also(::png)
        click(d, R.id.iv_folder, 300)
        val pick = shadowOf(d).nextStartedActivityForResult
        shadowOf(d).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        // Polls up to 20 × 500 ms until the cropper has a loaded image; if it never loads, the
        // asserts that follow fail.
        for (i in 1..20) if ((d.findViewById<com.canhub.cropper.CropImageView>(R.id.cropImageView).wholeImageRect?.width() ?: 0) == 0) Host.settle(500)
        assertTrue(d.findViewById<View>(R.id.cropImageView).isShown)
        click(d, R.id.finishCrop, 300)
        // Polls up to 20 s for the upload to reach the store.
        for (i in 1..20) if (storedPicture() == null) Host.settle(1000)
        Host.settle(500)
        assertFalse(d.findViewById<View>(R.id.cropImageView).isShown)
        // The store holds the image as Base64; flag 0 is the default decoding.
        val stored = android.util.Base64.decode(storedPicture(), 0)
        val uploaded = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.size)
        println("host: uploaded ${uploaded.width}x${uploaded.height} hash ${facility().getAsJsonObject("picture").get("hashCode")}")
        assertEquals(android.graphics.Color.BLUE, uploaded.getPixel(uploaded.width / 2, uploaded.height / 2))
        // The screen shows the uploaded, cropped image, not the picked file.
        assertEquals(uploaded.width, shownBitmap(d)!!.width)
        // shown again: the info tab downloads the stored picture
        tab(tab(d, R.id.menu_home), R.id.menu_info)
        // After the tab reload the shown picture has the stored size, so it came back from the
        // download.
        assertEquals(listOf(uploaded.width, uploaded.height), shownBitmap(d)!!.let { listOf(it.width, it.height) })
        // The delete icon is shown only while there is a picture.
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.iv_delete).visibility)
        // delete: confirmed, the server call is made and the placeholder comes back
        click(d, R.id.iv_delete, 300)
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertNull(facility().get("picture"))
        // After the confirmed delete the store has no picture and the icon is hidden again.
        assertEquals(View.INVISIBLE, d.findViewById<View>(R.id.iv_delete).visibility)
    }

    @Test
    fun displayPasswordIsLoadedAndSaved() {
        val d = infoTab()
        // 2000 ms for the current display password to load into the dialog field.
        click(d, R.id.ll_change_display_password, 2000)
        val field = dialog().findViewById<EditText>(R.id.et_display_password)!!
        assertEquals("1234", field.text.toString())
        type(field, "5678")
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertEquals("5678", facility().get("displayPassword").asString)
        // After saving, the latest dialog is the confirmation message.
        assertEquals("Display password saved", dialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun displayPasswordWithALetterShowsTheErrorAndDisablesOk() {
        val d = infoTab()
        click(d, R.id.ll_change_display_password, 2000)
        type(dialog().findViewById(R.id.et_display_password)!!, "12a")
        assertEquals(app.getString(R.string.DIALOGS___UPDATE_FACILITY___ERROR_DISPLAY_PASSWORD),
            dialog().findViewById<TextInputLayout>(R.id.tl_display_password)!!.error)
        // One letter is enough to show the error and turn OK off.
        assertFalse(dialog().getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
    }

    @Test
    fun removeFacilityTakesItOffTheList() {
        val d = infoTab()
        click(d, R.id.ll_remove_facility, 2000)
        // The confirmation text names the facility.
        assertTrue(dialog().findViewById<android.widget.TextView>(R.id.tv_remove_facility_text)!!.text.contains("Haus am See"))
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertFalse(demo().getAsJsonArray("facilities").map { it.asInt }.contains(2001))
        // Removing 2001 from the user's facilities also closes its detail screen.
        assertTrue(d.isFinishing)
    }

    // ---- system info list ----

    @Test
    fun systemInfoListShowsTheFacilitysSystemInfoAndOperatingData() {
        val d = infoTab()
        click(d, R.id.ll_display_system_info, 0)
        val s = Host.follow(d)
        assertTrue(s is SystemInfoListActivity)
        // Labels and values from the facility's system info and operating data are shown side by
        // side.
        assertTrue(Host.texts(s).containsAll(listOf("Equipmentnummer", "100001", "Produkt", "CB Pellet 25", "Betriebsstunden", "1234 h")))
    }

    // ---- access rights ----

    @Test
    fun accessAddsAManagerSwitchesCustomerServiceAndRemovesTheInstaller() {
        val d = infoTab()
        click(d, R.id.ll_change_authorized_access, 0)
        val a = Host.follow(d)
        assertTrue(a is AccessActivty)
        assertTrue(Host.texts(a).contains("Ingo Installateur"))
        // The manager add icon opens a create screen; saving finishes it and stores a
        // FACILITY_MANAGER entry.
        click(a, R.id.iv_facility_manager, 0)
        val c = Host.follow(a)
        println("CREATE ${c.javaClass.simpleName} " + Host.texts(c))
        type(c.findViewById(R.id.et_user_name), "max@example.com")
        click(c, R.id.bt_save, 2000)
        assertTrue(c.isFinishing)
        assertTrue(levels().contains("max@example.com:FACILITY_MANAGER"))
        // Adding through the installer icon stores the TECHNICIAN level.
        click(a, R.id.iv_installer, 0)
        val i = Host.follow(a)
        println("CREATE ${i.javaClass.simpleName} " + Host.texts(i))
        type(i.findViewById(R.id.et_user_name), "neu@example.com")
        click(i, R.id.bt_save, 2000)
        assertTrue(levels().contains("neu@example.com:TECHNICIAN"))
        // The customer service icon changes the store directly, without a screen of its own.
        click(a, R.id.iv_customer_service, 2000)
        assertTrue(levels().any { it.endsWith(":CUSTOMER_SERVICE") })
        // The access screen is resumed so its lists show the new entries before rows are deleted.
        backTo(a)
        println("ACC " + Host.texts(a))
        // The first shown delete icon in the installer list belongs to the installer the store
        // already had.
        tap(views(a.findViewById(R.id.lv_installer), R.id.iv_delete).first()); Host.settle(1000)
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertFalse(levels().contains("installateur@example.com:TECHNICIAN"))
        // Deletes the manager added above.
        tap(views(a.findViewById(R.id.lv_facility_manager), R.id.iv_delete).first()); Host.settle(1000)
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertFalse(levels().contains("max@example.com:FACILITY_MANAGER"))
        println("ACC " + Host.texts(a))
    }

    @Test
    fun managerWithAnInvalidEmailShowsTheErrorAndKeepsSaveOff() {
        val d = infoTab()
        click(d, R.id.ll_change_authorized_access, 0)
        val a = Host.follow(d)
        click(a, R.id.iv_facility_manager, 0)
        val c = Host.follow(a)
        type(c.findViewById(R.id.et_user_name), "neu@")
        assertEquals(app.getString(R.string.DIALOGS___CHANGE_USERNAME___EMAIL_NOT_VALID), c.findViewById<TextInputLayout>(R.id.tl_user_name).error)
        // An incomplete address shows the error and keeps save off.
        assertFalse(c.findViewById<View>(R.id.bt_save).isEnabled)
    }

    // ---- displays ----

    private fun popup(c: Activity, index: Int, item: Int) {
        // Taps the menu button of the [index]th shown display row, then calls the popup's listener
        // with [item] instead of clicking inside the popup.
        tap(views(c.findViewById(R.id.lv_controls), R.id.rl_menu)[index])
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        Host.settle(1500)
    }

    @Test
    fun controlsAddADisplayGiveAUserAccessEditAndRemove() {
        val d = infoTab()
        click(d, R.id.ll_change_facility_controls, 0)
        val c = Host.follow(d)
        assertTrue(c is ControlsActivity)
        assertTrue(Host.texts(c).containsAll(listOf("Bedienteil Wohnzimmer", "Gerda Gast")))
        // This screen's add action uses the same menu id as adding a facility.
        shadowOf(c).clickMenuItem(R.id.menu_add_facility)
        val add = Host.follow(c)
        type(add.findViewById(R.id.et_description), "Bedienteil Küche")
        // Picks the second entry of the display-type spinner.
        choose(add.findViewById(R.id.sp_display_type), 1)
        type(add.findViewById(R.id.et_display_address), "2")
        Host.settle(300)
        click(add, R.id.bt_save, 2000)
        assertTrue(add.isFinishing)
        val displays = { facility().getAsJsonArray("displays").map { it.asJsonObject.get("displayName").asString } }
        // The new display is added after the existing one.
        assertEquals(listOf("Bedienteil Wohnzimmer", "Bedienteil Küche"), displays())
        popup(c, 0, R.id.menu_add_user)
        val user = Host.follow(c)
        type(user.findViewById(R.id.et_user_name), "max@example.com")
        click(user, R.id.bt_save, 2000)
        // The new user's access entry is bound to display 201, the first display in the list.
        assertTrue(access().any { it.get("email").asString == "max@example.com" && it.getAsJsonObject("display")?.get("displayId")?.asInt == 201 })
        backTo(c)
        println("CTL " + Host.texts(c))
        // The first display's edit dialog renames it.
        popup(c, 0, R.id.menu_item_edit)
        val name = dialog().findViewById<EditText>(R.id.et_control_facility)
        println("EDIT ${name?.text}")
        type(name!!, "Bedienteil Stube")
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertEquals("Bedienteil Stube", displays()[0])
        backTo(c)
        // Deletes the display added above, leaving only the renamed one.
        popup(c, 1, R.id.menu_item_delete)
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        assertEquals(listOf("Bedienteil Stube"), displays())
        // Deletes the first shown access row; the store's levels are only printed afterwards.
        tap(views(c.findViewById(R.id.lv_controls), R.id.iv_delete).first()); Host.settle(1000)
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        println("STORE " + levels())
    }

    @Test
    fun removingADisplayWhenTheCredentialsAreRejectedLeadsToTheLogin() {
        val d = infoTab()
        click(d, R.id.ll_change_facility_controls, 0)
        val c = Host.follow(d)
        assertTrue(Host.texts(c).contains("Bedienteil Wohnzimmer"))
        // later: the session has run out (the app's clock is the real one, so its stored validity is put back instead of
        // waiting an hour) and the password was changed elsewhere, so the app's new login is rejected
        org.koin.java.KoinJavaComponent.get<AccessTokenHolder>(AccessTokenHolder::class.java).setValidity(0)
        // The store's password no longer matches the one the app signed in with, so its new login
        // fails.
        demo().addProperty("password", "Anders123!")
        popup(c, 0, R.id.menu_item_delete)
        press(AlertDialog.BUTTON_POSITIVE, 2000)
        // The delete did not reach the store: the one display is still there.
        assertEquals(1, facility().getAsJsonArray("displays").size())
        // The rejected credentials send the app to the login screen.
        assertEquals(LoginActivity::class.java, Host.follow(c).javaClass)
    }

    // ---- notification channels ----

    @Test
    fun notificationChannelIsSubscribedAndUnsubscribed() {
        val d = infoTab()
        click(d, R.id.rl_notification_channels, 0)
        val n = Host.follow(d)
        assertTrue(n is NotificationChannelActivity)
        assertTrue(Host.texts(n).containsAll(listOf("demo@example.com", "+43 660 1234567")))
        // One checkbox per contact entry, in tree order; at first only the first is ticked.
        val boxes = views(n.window.decorView, R.id.cb_active).map { it as CheckBox }
        assertEquals(listOf(true, false), boxes.map { it.isChecked })
        tap(boxes[1]); Host.settle(2000)
        tap(boxes[0]); Host.settle(2000)
        val assigned = demo().getAsJsonArray("contactData").map { c -> c.asJsonObject.getAsJsonArray("assignedFacilities").map { it.asInt } }
        // Ticking the second entry adds 2001 after 2002, and unticking the first leaves it with
        // only 2002.
        assertEquals(listOf(listOf(2002), listOf(2002, 2001)), assigned)
    }

    // ---- notification thresholds ----

    private fun nodeWithText(a: Activity, text: String) = composeNodes(a).first { n ->
        fun has(x: SemanticsNode): Boolean = x.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || x.children.any(::has)
        n.config.getOrNull(SemanticsActions.OnClick) != null && has(n)
    }

    private fun bell(d: FacilityDetailActivity): Activity {
        // The bell is a notification_state view on the component tab; tapping it should open the
        // compose configuration screen.
        tab(d, R.id.menu_component)
        tap(views(d.window.decorView, R.id.notification_state).first())
        val n = Host.follow(d)
        assertTrue(n is NotificationsConfigurationScreen)
        return n
    }

    private fun switch(n: Activity) {
        // The first toggleable node is the screen's on/off switch.
        tap(composeNodes(n).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })
        Host.settle(300)
    }

    private fun save(n: Activity) {
        // Finds the save button by its label text.
        tap(nodeWithText(n, app.getString(R.string.COMMON___SAVE)))
        Host.settle(2000)
    }

    /** Taps the compose text field [field] (as the user does to type into it), then types [text]. */
    private fun typeInto(field: SemanticsNode, text: String) {
        tap(field)
        // Calls the node's SetText action directly; the tap before it gives focus as a user's
        // would.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /**
     * The notification config of the item keyed 1_4 in 2001's items.
     */
    private fun stored() = facility().getAsJsonObject("items").getAsJsonObject("1_4").get("paramNotificationConfig")

    @Test
    fun parameterBellSetsAThresholdThatIsStoredAndShownAgainThenClearsIt() {
        val d = openFacility2001()
        val n = bell(d)
        assertTrue(composeTexts(n).contains("Kesseltemperatur " + app.getString(R.string.FACILITY___FACILITY_DETAIL___NOTIFICATION_THRESHOLD)))
        switch(n)
        // Text fields in tree order: first the threshold value, then the message.
        val fields = composeNodes(n).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        typeInto(fields[0], "80")
        typeInto(fields[1], "Kessel zu heiß")
        Host.settle(300)
        save(n)
        assertTrue(n.isFinishing)
        // The value is stored as a number, so 80 is written as 80.0.
        assertEquals("""{"paramNotificationConfigItems":[{"op":"LT","val":80.0,"text":"Kessel zu heiß"}]}""", stored().toString())
        // the facility opened again shows the stored threshold behind the bell; switching it off clears it
        // its components come from the detail it loads; a tab picked before that answer cancels it (as written)
        val before = DataManager.getInstance().currentFacilityDetail
        val reopened = Host.launch(FacilityDetailActivity::class.java, d.intent)
        // Polls up to 20 × 500 ms until the reopened screen has replaced the stored detail with a
        // new object; identity is compared, not content.
        for (i in 1..20) if (DataManager.getInstance().currentFacilityDetail === before) Host.settle(500)
        val again = bell(reopened)
        assertTrue(composeTexts(again).toString(), composeTexts(again).containsAll(listOf("80", "Kessel zu heiß")))
        switch(again)
        save(again)
        // Switching off and saving leaves an empty config object in the store.
        assertEquals("""{}""", stored().toString())
    }
}
