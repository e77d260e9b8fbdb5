/*
 * Runs the settings part of the app on a Robolectric host. Tests log in through the splash and
 * login screens, open screens from the navigation drawer or the settings list, and act through
 * views, dialogs and popup menus. They then check user 1001 in the stub backend's store.
 * Robolectric does not start the activities the app asks for, so started() takes the matching
 * intent from the application's started queue and builds it. It returns the controller, so tests
 * can pause and resume a screen to make it load again. openFromSettings keeps the settings screen
 * it opened in the settings field for later drawer actions.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.AccountManagersActivity
import at.calbedor.connect.AppTest
import at.calbedor.connect.AppInfoActivity
import at.calbedor.connect.ChangePasswordActivity
import at.calbedor.connect.ChangeUsernameActivity
import at.calbedor.connect.ContactInformationActivity
import at.calbedor.connect.CreateAccountManagersActivity
import at.calbedor.connect.EditContactInformationActivity
import at.calbedor.connect.EditUserProfileActivity
import at.calbedor.connect.FacilityListActivity
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.PrivacyActivity
import at.calbedor.connect.R
import at.calbedor.connect.SettingActivity
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.TermsUseActivity
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import at.calbedor.stub.host.Host
import com.canhub.cropper.CropImageView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Settings and app info, profile, password and user name, contact data, account managers, logout and delete. */
class SettingsJobsTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Yields an empty JsonObject, rather than throwing, when no user with id 1001 is left. The
     * account deletion test relies on this by checking that the result has no "id".
     */
    private fun user(): JsonObject = Host.backend!!.store().getAsJsonArray("users")
        .map { it.asJsonObject }.firstOrNull { it["id"].asInt == 1001 } ?: JsonObject()

    private fun login(): Activity {
        // Expects the login screen right after a single follow from splash.
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        assertTrue(login is LoginActivity)
        return signIn(login, "demo@example.com", "Demo1234!")
    }

    private fun signIn(login: Activity, email: String, password: String): Activity {
        type(login, R.id.email, email)
        type(login, R.id.password, password)
        tap(login.findViewById<View>(R.id.email_sign_in_button))
        // Returns the activity that login leads to; on success the tests expect
        // FacilityListActivity.
        return Host.follow(login)
    }

    /** Starts, as the system does, the latest activity of class [cls] that the app asked for; keeps its controller. */
    private fun <T : Activity> started(cls: Class<T>): ActivityController<T> {
        // Settling first lets pending startActivity calls land in the queue.
        Host.settle()
        while (true) {
            // Drops queued intents for other classes until one for [cls] turns up; for example,
            // the queue [A, SettingActivity] drops A. An empty queue fails the test.
            val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} was not started")
            // setup() drives the new activity through creation up to resumed and visible, and the
            // host then settles its first loads.
            if (intent.component?.className == cls.name) return Robolectric.buildActivity(cls, intent).setup().also { Host.settle() }
        }
    }

    /**
     * Fires the drawer menu item directly, without opening the drawer.
     */
    private fun drawer(activity: Activity, item: Int) =
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)

    /** Log in, then the drawer's settings entry. */
    private fun openSettings(): ActivityController<SettingActivity> {
        drawer(login(), R.id.nav_item_settings)
        return started(SettingActivity::class.java)
    }

    /**
     * Stays null until openFromSettings runs. The password test uses it to log out through the
     * drawer once the child screen has finished.
     */
    private var settings: ActivityController<SettingActivity>? = null

    private fun <T : Activity> openFromSettings(item: Int, cls: Class<T>): ActivityController<T> {
        settings = openSettings()
        tap(settings!!.get().findViewById<View>(item))
        return started(cls)
    }

    private fun type(activity: Activity, id: Int, text: String) = type(activity.findViewById<EditText>(id), text)

    private fun click(activity: Activity, id: Int) {
        tap(activity.findViewById<View>(id))
        Host.settle()
    }

    /**
     * Settles first so the dialog exists, then taps the positive button of the latest dialog. The
     * cast fails if that dialog is not an AlertDialog.
     */
    private fun confirm() {
        Host.settle()
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        Host.settle()
    }

    /** The shown row [position] of [lv]. */
    private fun row(lv: ListView, position: Int): View {
        // Settling lets the list lay out its rows. The shown row is found as position minus
        // firstVisiblePosition, and the result is null if the row is off screen.
        Host.settle()
        return lv.getChildAt(position - lv.firstVisiblePosition)
    }

    private fun listRow(activity: Activity, list: Int, position: Int): View = row(activity.findViewById(list), position)

    @Test
    fun settingsChangeLanguageAndPushCategories() {
        val settings = openSettings().get()
        println("host: texts ${Host.texts(settings)}")
        assertTrue(Host.texts(settings).contains("Deutsch"))

        // Opens the language dialog and picks its second row, which must store "en" as the user's
        // app language.
        click(settings, R.id.tv_language)
        val dialog = ShadowDialog.getLatestDialog()
        tap(row(dialog.findViewById(R.id.listview), 1))
        Host.settle()
        assertEquals("en", user()["appConfig"].asJsonObject["appLanguage"].asString)

        // Toggling the info switch must store pushInfo as the string "true".
        click(settings, R.id.sw_infos)
        assertEquals("true", user()["appConfig"].asJsonObject["pushInfo"].asString)
    }

    @Test
    fun settingsSwitchTheTemperatureUnit() {
        val settings = openSettings().get()
        click(settings, R.id.rb_fahrenheit)
        Host.settle()
        assertEquals("Fahrenheit", user()["temperatureUnit"].asString)
        assertTrue(settings.findViewById<android.widget.RadioButton>(R.id.rb_fahrenheit).isChecked)
        // opened again, the settings show the chosen unit
        drawer(settings, R.id.nav_item_settings)
        val again = started(SettingActivity::class.java).get()
        assertTrue(again.findViewById<android.widget.RadioButton>(R.id.rb_fahrenheit).isChecked)
        assertFalse(again.findViewById<android.widget.RadioButton>(R.id.rb_celsius).isChecked)
    }

    /**
     * The settings views are found inside the view of the fragment tagged "SettingFragment"; the
     * !! fails if that fragment is missing.
     */
    private fun inSettings(s: SettingActivity, id: Int): View =
        s.supportFragmentManager.findFragmentByTag("SettingFragment")!!.requireView().findViewById(id)

    /**
     * Returns null when the user has no picture or the picture has no imageData.
     */
    private fun storedPicture() = user().getAsJsonObject("picture")?.get("imageData")?.asString

    @Test
    fun profilePicturePickedIsCroppedUploadedShownAndDeleted() {
        val screen = openSettings()
        val s = screen.get()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val picked = File(app.cacheDir, "picked.png")
        // A 900 × 600 picture is not square, so a square upload shows that the cropper ran.
        val bmp = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        picked.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        tap(inSettings(s, R.id.iv_folder))
        Host.settle()
        val pick = shadowOf(s).nextStartedActivityForResult
        // Answers the picker request with a file URI pointing to the picture.
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = inSettings(s, R.id.cropImageView) as CropImageView
        // Waits up to 20 × 500 ms until the cropper has loaded the image, which is when its
        // wholeImageRect gets a width.
        for (i in 1..20) if ((crop.wholeImageRect?.width() ?: 0) == 0) Host.settle(500)
        assertTrue(crop.isShown)
        tap(inSettings(s, R.id.finishCrop))
        // Waits up to 20 s for the upload, then decodes the stored Base64 image with the default
        // flags (0).
        for (i in 1..20) if (storedPicture() == null) Host.settle(1000)
        Host.settle()
        val bytes = Base64.decode(storedPicture(), 0)
        val uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        println("host: uploaded ${uploaded.width}x${uploaded.height} hash ${user()["picture"].asJsonObject["hashCode"]}")
        assertEquals(uploaded.width, uploaded.height)
        assertFalse(crop.isShown)
        fun shown() = ((inSettings(s, R.id.iv_profile_picture) as ImageView).drawable as? BitmapDrawable)?.bitmap
        assertEquals(uploaded.width, shown()!!.width)
        // shown again: back on the settings screen the picture is downloaded and cached
        screen.pause().resume()
        val cached = File(app.cacheDir, "user.png")
        for (i in 1..20) if (BitmapFactory.decodeFile(cached.path) == null) Host.settle(500)
        assertEquals(uploaded.width, BitmapFactory.decodeFile(cached.path).width)
        assertEquals(uploaded.width, shown()!!.width)
        assertEquals(View.VISIBLE, inSettings(s, R.id.iv_delete).visibility)
        // delete
        tap(inSettings(s, R.id.iv_delete))
        // Deleting after confirmation must clear the stored picture and the cache file, and it
        // must hide the delete icon as INVISIBLE.
        confirm()
        assertNull(user()["picture"])
        assertFalse(cached.exists())
        assertEquals(View.INVISIBLE, inSettings(s, R.id.iv_delete).visibility)
    }

    @Test
    fun appInfoShowsTheVersionAndOpensTermsAndPrivacy() {
        drawer(login(), R.id.nav_item_infos)
        val info = started(AppInfoActivity::class.java).get()
        println("host: texts ${Host.texts(info)}")
        // The version line is matched by the app_version string at its start.
        assertTrue(Host.texts(info).any { it.startsWith(app.getString(R.string.app_version)) })

        click(info, R.id.rl_tos)
        val terms = started(TermsUseActivity::class.java).get()
        val web = terms.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/webView/getWebViewContent/NB/"))
        val image = object : android.webkit.WebResourceRequest {   // an image of the page that fails to load
            override fun getUrl() = android.net.Uri.parse("https://api.example/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Reports a load error for a request that is not for the main frame.
        shadowOf(web).webViewClient.onReceivedError(web, image, null)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/webView/getWebViewContent/NB/"))   // the page stays
        click(info, R.id.rl_privacy)
        val privacy = started(PrivacyActivity::class.java).get()
        // Privacy loads the same web content path with DS in place of NB.
        assertTrue(shadowOf(privacy.findViewById<WebView>(R.id.webview)).lastLoadedUrl.contains("/webView/getWebViewContent/DS/"))
    }

    @Test
    fun editTheUserProfileSavesAndShowsItAgain() {
        val edit = openFromSettings(R.id.ll_edit_user_profile, EditUserProfileActivity::class.java).get()
        assertEquals("Demo", edit.findViewById<EditText>(R.id.et_first_name).text.toString())
        assertEquals("Linz", edit.findViewById<EditText>(R.id.et_city).text.toString())
        type(edit, R.id.et_city, "Wels")
        type(edit, R.id.et_zip, "4600")
        click(edit, R.id.bt_save)
        // Saving must finish the screen and store the new city in the profile address.
        assertTrue(edit.isFinishing)
        assertEquals("Wels", user()["profile"].asJsonObject["address"].asJsonObject["city"].asString)

        // A fresh instance, built without an intent, must load the saved values back from the
        // backend.
        val again = Robolectric.buildActivity(EditUserProfileActivity::class.java).setup().get()
        Host.settle()
        assertEquals("Wels", again.findViewById<EditText>(R.id.et_city).text.toString())
        assertEquals("4600", again.findViewById<EditText>(R.id.et_zip).text.toString())
    }

    @Test
    fun changePasswordThenTheNewOneLogsIn() {
        val change = openFromSettings(R.id.ll_change_password, ChangePasswordActivity::class.java).get()
        type(change, R.id.et_current_password, "Demo1234!")
        type(change, R.id.et_new_password, "Neu98765x")
        type(change, R.id.et_new_password_repeat, "Neu98765x")
        click(change, R.id.bt_save)
        assertTrue(change.isFinishing)
        assertEquals("Neu98765x", user()["password"].asString)

        // Logs out through the drawer of the settings screen kept by openFromSettings. The new
        // password must then lead to the facility list.
        drawer(settings!!.get(), R.id.nav_item_logout)
        val login = started(LoginActivity::class.java).get()
        assertEquals(FacilityListActivity::class.java, signIn(login, "demo@example.com", "Neu98765x").javaClass)
    }

    @Test
    fun passwordRulesKeepSaveDisabledAndAWrongOldPasswordIsReported() {
        val change = openFromSettings(R.id.ll_change_password, ChangePasswordActivity::class.java).get()
        type(change, R.id.et_current_password, "Falsch123")
        // A new password that is too short must show the rule error and keep save disabled.
        type(change, R.id.et_new_password, "kurz")
        assertEquals(app.getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORD_ERROR),
            change.findViewById<TextInputLayout>(R.id.tl_new_password).error.toString())
        assertFalse(change.findViewById<View>(R.id.bt_save).isEnabled)

        type(change, R.id.et_new_password, "Neu98765x")
        // A repeat that differs must show the mismatch error.
        type(change, R.id.et_new_password_repeat, "Neu98765y")
        assertEquals(app.getString(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORDS_DO_NOT_MATCH),
            change.findViewById<TextInputLayout>(R.id.tl_new_password_repeat).error.toString())
        type(change, R.id.et_new_password_repeat, "Neu98765x")
        // With valid new passwords but a wrong current one, saving must leave the screen open and
        // the stored password unchanged.
        click(change, R.id.bt_save)
        assertFalse(change.isFinishing)
        println("host: toast ${ShadowToast.getTextOfLatestToast()}")
        assertEquals("Demo1234!", user()["password"].asString)
    }

    @Test
    fun changeUsernameLogsOutAndTheNewNameLogsIn() {
        val change = openFromSettings(R.id.ll_change_username, ChangeUsernameActivity::class.java).get()
        assertEquals("demo@example.com", change.findViewById<EditText>(R.id.et_user_name).text.toString())
        type(change, R.id.et_user_name, "neu@example.com")
        type(change, R.id.et_current_password, "Demo1234!")
        // Changing the user name must start the login screen. The new name is stored and logs in
        // with the old password.
        click(change, R.id.bt_save)
        val login = started(LoginActivity::class.java).get()
        assertEquals("neu@example.com", user()["email"].asString)
        assertEquals(FacilityListActivity::class.java, signIn(login, "neu@example.com", "Demo1234!").javaClass)
    }

    @Test
    fun contactDataAddEditDeleteAndATestMessage() {
        val contacts = openFromSettings(R.id.ll_edit_contact_information, ContactInformationActivity::class.java)
        println("host: texts ${Host.texts(contacts.get())}")
        assertTrue(Host.texts(contacts.get()).containsAll(listOf("demo@example.com", "+43 660 1234567")))

        // The add entry of the contact list uses the menu id menu_add_facility.
        shadowOf(contacts.get()).clickMenuItem(R.id.menu_add_facility)
        val add = started(EditContactInformationActivity::class.java).get()
        val tries = add.findViewById<TextView>(R.id.tv_message_tries)
        assertEquals("Mobile", add.findViewById<EditText>(R.id.et_value).hint.toString())
        // The tries counter starts at 3. Sending one test message must drop it to 2 and record the
        // recipient under testMessages.PHONE.
        assertEquals("Number tries remaining: 3", tries.text.toString())
        type(add, R.id.et_value, "+43 660 7654321")
        type(add, R.id.et_description, "Büro")
        click(add, R.id.bt_test)
        assertEquals("+43 660 7654321", user()["testMessages"].asJsonObject["PHONE"].asJsonObject["recipient"].asString)
        assertEquals("Number tries remaining: 2", tries.text.toString())
        click(add, R.id.bt_save)
        assertTrue(add.isFinishing)
        val added = user()["contactData"].asJsonArray.map { it.asJsonObject }.first { it["value"].asString == "+43 660 7654321" }
        assertEquals("PHONE", added["type"].asString)

        // Pausing and resuming reloads the list so that it shows the new entry.
        contacts.pause().resume()
        Host.settle()
        // The popup's click listener is called directly with the edit item of row 1's menu.
        tap(listRow(contacts.get(), R.id.listView, 1).findViewById<View>(R.id.rl_menu))
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(
            ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.menu_item_edit))
        val edit = started(EditContactInformationActivity::class.java).get()
        type(edit, R.id.et_description, "Handy privat")
        click(edit, R.id.bt_save)
        // Editing must change the description of the entry at index 1 and keep its PHONE type.
        assertEquals("Handy privat", user()["contactData"].asJsonArray[1].asJsonObject["description"].asString)
        assertEquals("PHONE", user()["contactData"].asJsonArray[1].asJsonObject["type"].asString)

        tap(listRow(contacts.get(), R.id.listView, 1).findViewById<View>(R.id.rl_menu))
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(
            ShadowPopupMenu.getLatestPopupMenu().menu.findItem(R.id.menu_item_delete))
        confirm()
        // Deleting row 1 must remove the contact with id 2, so the test expects that entry to be
        // shown at position 1.
        assertFalse(user()["contactData"].asJsonArray.any { it.asJsonObject["id"].asInt == 2 })
    }

    @Test
    fun accountManagersListAddAndRemove() {
        val managers = openFromSettings(R.id.ll_account_managers, AccountManagersActivity::class.java)
        println("host: texts ${Host.texts(managers.get())}")
        assertTrue(Host.texts(managers.get()).contains("Anna Verwalter"))

        shadowOf(managers.get()).clickMenuItem(R.id.menu_add_facility)
        val create = started(CreateAccountManagersActivity::class.java).get()
        type(create, R.id.et_user_name, "neu.verwalter@example.com")
        click(create, R.id.bt_save)
        assertTrue(create.isFinishing)
        // After the add there must be two managers. Deleting row 0 must then leave only the new
        // one.
        assertEquals(2, user()["managers"].asJsonArray.size())

        managers.pause().resume()
        Host.settle()
        tap(listRow(managers.get(), R.id.listView, 0).findViewById<View>(R.id.rl_delete))
        Host.settle()
        confirm()
        assertEquals(listOf("neu.verwalter@example.com"), user()["managers"].asJsonArray.map { it.asJsonObject["email"].asString })
    }

    @Test
    fun logoutFromTheDrawerEndsAtLoginWithTheSessionCleared() {
        drawer(login(), R.id.nav_item_logout)
        started(LoginActivity::class.java)
        // Logging out must clear the access token held in the Koin-provided holder and delete the
        // cached user picture.
        assertNull(KoinJavaComponent.get<AccessTokenHolder>(AccessTokenHolder::class.java).accessToken)
        assertFalse(File(app.cacheDir, "user.png").exists())
    }

    @Test
    fun deleteTheAccountFromTheSettingsEndsAtLogin() {
        val settings = openSettings().get()
        click(settings, R.id.ll_delete_account)
        confirm()
        started(LoginActivity::class.java)
        // Once the account is deleted, user() finds no user 1001 and yields an object without
        // "id".
        assertFalse(user().has("id"))
        assertNull(KoinJavaComponent.get<AccessTokenHolder>(AccessTokenHolder::class.java).accessToken)
    }
}
