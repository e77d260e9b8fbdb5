/*
 * End-to-end account flows on Robolectric against the backend served by Host. The tests cover the
 * routes taken at app start (stored login, push, health, version, maintenance), login outcomes,
 * registration with confirmation, and resetting a forgotten password. Each test sets up cases by
 * editing the backend's JSON store and drives screens with AppTest's tap and type. Host.follow
 * takes a screen that has just acted and returns the one the app lands on next. Assertions check
 * the resulting activity class, shown texts, dialog messages and the records the backend now
 * holds.
 */
package at.calbedor.connect.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.test.core.app.ApplicationProvider
import at.calbedor.connect.AppTest
import at.calbedor.connect.ConfirmPasswordChangeActivity
import at.calbedor.connect.ConfirmationUserActivity
import at.calbedor.connect.FacilityDetailActivity
import at.calbedor.connect.FacilityListActivity
import at.calbedor.connect.ForgotPasswordActivity
import at.calbedor.connect.ForgotPasswordNewPasswordActivity
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.NotificationListActivity
import at.calbedor.connect.OnboardingPageActivity
import at.calbedor.connect.PrivacyActivity
import at.calbedor.connect.R
import at.calbedor.connect.RegisterUserActivity
import at.calbedor.connect.RegistrationCompleteUserActivity
import at.calbedor.connect.SplashActivity
import at.calbedor.connect.SplashScreenActivity
import at.calbedor.connect.TermsUseActivity
import at.calbedor.connect.healthcheck.ServerNotHealthyActivity
import at.calbedor.connect.prefs.interfaces.AccessTokenHolder
import at.calbedor.stub.host.Host
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start, log in, register, reset a forgotten password. */
class AccountJobsTest : AppTest() {

    private fun store() = Host.backend!!.store()

    /**
     * first throws NoSuchElementException for an unknown email; the tests both edit these records
     * to set up a case and read them afterwards to check what the app changed.
     */
    private fun user(email: String): JsonObject =
        store().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == email }

    /**
     * Expected texts come from the app's own resources, so assertions follow the same locale as
     * the screens.
     */
    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    /**
     * The view type is inferred from the call site, so a wrong type argument fails with a
     * ClassCastException where the result is used.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** As a previous session leaves them: the user name and password in the app's token store. */
    private fun storeCredentials(email: String, password: String) =
        KoinJavaComponent.get<AccessTokenHolder>(AccessTokenHolder::class.java).setAccessToken("expired", email, password)

    /**
     * An optional intent passes extras, such as push data, to SplashActivity; the result is the
     * screen the start sequence lands on.
     */
    private fun start(intent: Intent? = null) = Host.follow(Host.launch(SplashActivity::class.java, intent))

    /**
     * Both fields are filled before the tap, because the sign-in button reads them at click time.
     */
    private fun typeAndSignIn(login: Activity, email: String, password: String): Activity {
        type(login.view(R.id.email), email)
        type(login.view(R.id.password), password)
        tap(login.view<View>(R.id.email_sign_in_button))
        return Host.follow(login)
    }

    private fun login(email: String, password: String): Activity {
        val login = start()
        // Without stored credentials the start sequence must end on the login screen.
        assertTrue(login is LoginActivity)
        return typeAndSignIn(login, email, password)
    }

    /**
     * Reads android.R.id.message, which both the platform and the AppCompat alert dialogs use for
     * their message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun clickDialogOk() {
        // The app shows both AlertDialog kinds, and they share no type that declares getButton, so
        // each is cast separately; in these dialogs the dismissing button is the negative one.
        when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> tap(d.getButton(DialogInterface.BUTTON_NEGATIVE))
            else -> tap((d as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        }
        // Lets the click's follow-up work run before callers check effects such as isFinishing.
        Host.settle(200)
    }

    // ---- start ----

    @Test
    fun startWithStoredCredentialsLogsInAndShowsTheFacilityList() {
        // The expired token forces the start sequence to log in again with the stored name and
        // password.
        storeCredentials("demo@example.com", "Demo1234!")
        val screen = start()
        assertEquals(FacilityListActivity::class.java, screen.javaClass)
        // A successful start also registers a push token with the backend; only its prefix is
        // checked.
        assertTrue(user("demo@example.com").get("pushToken").asString.startsWith("local-"))
    }

    @Test
    fun startWithOneMqttFacilityOpensItsDetail() {
        storeCredentials("max@example.com", "Max1234!")
        val detail = start()
        assertEquals(FacilityDetailActivity::class.java, detail.javaClass)
        assertEquals("CB-2004", detail.intent.getStringExtra("PARAM_FACILITY_ID_NAME"))
        assertTrue("Muster / Bauernhof Muster" in Host.texts(detail))
    }

    @Test
    fun startFromAPushOpensTheNotificationList() {
        storeCredentials("demo@example.com", "Demo1234!")
        // The "from" and "errorType" extras mark the start as coming from a push notification.
        val push = Intent().putExtra("from", "push").putExtra("errorType", "ERROR")
        val screen = start(push)
        assertEquals(NotificationListActivity::class.java, screen.javaClass)
        assertTrue("Warnung: Pelletvorrat gering" in Host.texts(screen))
    }

    @Test
    fun unhealthyServerShowsTheRetryPageAndRetryGoesOnOnceItIsUp() {
        // The health flag is read by the backend's health endpoint, so DOWN stops the start before
        // login.
        store().addProperty("health", "DOWN")
        val page = start()
        assertEquals(ServerNotHealthyActivity::class.java, page.javaClass)
        // Health is switched back before the retry tap, so the retry continues on to login.
        store().addProperty("health", "UP")
        tap(page.view<View>(R.id.retry_button))
        assertEquals(LoginActivity::class.java, Host.follow(page).javaClass)
    }

    @Test
    fun tooOldVersionShowsTheMessageAndOkCloses() {
        // A minimum version above any installed version makes the version check fail.
        store().addProperty("minVersion", "99.0.0")
        val splash = start()
        // The app stays on the splash screen and shows its message instead of moving on.
        assertEquals(SplashScreenActivity::class.java, splash.javaClass)
        assertEquals(string(R.string.msg_error_version_too_old), dialogMessage())
        clickDialogOk()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun maintenanceThatForbidsLoginShowsItsMessageAndStops() {
        // allowLogin false means the maintenance notice blocks the start; the HTML message is
        // shown with its tags removed, as the next assertion expects.
        store().add("maintenance", JsonParser.parseString(
            """[{"messageType":"WARNING","htmlMessage":"<b>Wartung</b> bis 12 Uhr","allowLogin":false}]"""))
        val splash = start()
        assertEquals(SplashScreenActivity::class.java, splash.javaClass)
        assertEquals("Wartung bis 12 Uhr", dialogMessage())
        clickDialogOk()
        assertTrue(splash.isFinishing)
        // No activity was queued after closing the dialog, so the app did not go on to login.
        assertEquals(null, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
    }

    // ---- log in ----

    /** After a login the user's own facilities show, not the ones he services. */
    private fun assertOwnFacilityList(screen: Activity) {
        // The SERVICE_LIST extra must be false, which separates the user's own facilities from the
        // ones they service.
        assertEquals(FacilityListActivity::class.java, screen.javaClass)
        assertFalse(screen.intent.getBooleanExtra(FacilityListActivity.SERVICE_LIST, false))
        val texts = Host.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Benutzer / Haus am See", "Benutzer / Ferienhaus", "Benutzer / Werkstatt")))
        // A facility of the other test account must not leak into this user's list.
        assertFalse(texts.contains("Muster / Bauernhof Muster"))
    }

    @Test
    fun startWithoutStoredLoginThenLogInShowsTheFacilityList() {
        assertOwnFacilityList(login("demo@example.com", "Demo1234!"))
    }

    @Test
    fun logInWithOneMqttFacilityOpensItsDetail() {
        val detail = login("max@example.com", "Max1234!")
        assertEquals(FacilityDetailActivity::class.java, detail.javaClass)
        assertEquals("CB-2004", detail.intent.getStringExtra("PARAM_FACILITY_ID_NAME"))
    }

    @Test
    fun wrongPasswordShowsTheAppsError() {
        // A rejected password keeps the login screen and shows the app's localized text, not the
        // server's.
        val screen = login("demo@example.com", "Falsch123")
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertEquals(string(R.string.LOGIN___WRONG_CREDENTIALS), dialogMessage())
    }

    @Test
    fun emptyPasswordShowsTheRequiredMessage() {
        // An empty password is reported as the field's error text rather than in a dialog.
        val screen = login("demo@example.com", "")
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertEquals(string(R.string.LOGIN___PASSWORD_REQUIRED), screen.view<EditText>(R.id.password).error.toString())
    }

    @Test
    fun userNotActivatedOpensTheConfirmation() {
        // Clearing activated in the store makes the next login answer as for an unconfirmed
        // account.
        user("max@example.com").addProperty("activated", false)
        val screen = login("max@example.com", "Max1234!")
        assertEquals(ConfirmationUserActivity::class.java, screen.javaClass)
        assertTrue(Host.texts(screen).any { it.contains("max@example.com") })
    }

    // ---- register ----

    private fun openRegistration(): Activity {
        val login = start()
        tap(login.view<View>(R.id.tv_register))
        val form = Host.follow(login)
        assertEquals(RegisterUserActivity::class.java, form.javaClass)
        return form
    }

    private fun fillRegistration(form: Activity, password: String, repeat: String) {
        // Spinner positions 2 and 1 must map to salutation MS and country AT, as the registration
        // test checks on the stored profile.
        form.view<Spinner>(R.id.sp_salutation).setSelection(2)
        form.view<Spinner>(R.id.sp_country).setSelection(1)
        mapOf(R.id.et_user_name to "neu@example.com", R.id.et_first_name to "Nora", R.id.et_last_name to "Neu",
            R.id.et_street to "Ringstraße 3", R.id.et_city to "Wels", R.id.et_post_code to "4600",
            R.id.et_password to password, R.id.et_password_repeat to repeat)
            .forEach { (id, text) -> type(form.view(id), text) }
        // The terms checkbox is ticked last, and the settle lets the form re-check whether the
        // register button may be enabled.
        tap(form.view<AppCompatCheckBox>(R.id.cb_tos))
        Host.settle(300)
    }

    @Test
    fun registerConfirmWithTheTokenThenTheNewUserLogsIn() {
        val form = openRegistration()
        fillRegistration(form, "Neu12345", "Neu12345")
        tap(form.view<View>(R.id.bt_register))
        // A successful registration leads to the confirmation screen, and the backend now holds
        // the new, unactivated user.
        val confirm = Host.follow(form)
        assertEquals(ConfirmationUserActivity::class.java, confirm.javaClass)
        val u = user("neu@example.com")
        assertEquals("MS", u.getAsJsonObject("profile").get("salutation").asString)
        assertEquals("AT", u.getAsJsonObject("profile").getAsJsonObject("address").get("country").asString)

        // The confirmation token is taken straight from the new user's record in the store.
        type(confirm.view(R.id.et_confirmation_token), u.get("confirmToken").asString)
        tap(confirm.view<View>(R.id.bt_confirm))
        val complete = Host.follow(confirm)
        assertEquals(RegistrationCompleteUserActivity::class.java, complete.javaClass)
        assertTrue(u.get("activated").asBoolean)

        tap(complete.view<View>(R.id.bt_goto_login))
        val login = Host.follow(complete)
        assertEquals(LoginActivity::class.java, login.javaClass)
        // A new user's first login leads to onboarding, not the facility list.
        assertEquals(OnboardingPageActivity::class.java, typeAndSignIn(login, "neu@example.com", "Neu12345").javaClass)
    }

    /** Taps the middle of [link] in [text] as a finger does (down and up), once the text is shown with a size. */
    private fun tapLink(text: TextView, link: ClickableSpan) {
        // A link can only be tapped once its text view is shown and laid out.
        assertTrue(text.isShown && text.width > 0 && text.height > 0)
        val spanned = text.text as Spanned
        // The midpoint character offset of the span; for a span covering 10 to 20, the tap lands
        // at offset 15.
        val at = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2
        val line = text.layout.getLineForOffset(at)
        // Layout coordinates are relative to the text area, so the padding is added to reach view
        // coordinates.
        val x = text.layout.getPrimaryHorizontal(at) + text.totalPaddingLeft
        val y = (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f + text.totalPaddingTop
        // ClickableSpan handling reacts to the ACTION_UP that follows an ACTION_DOWN at the same
        // point, so both events are sent.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val form = openRegistration()
        val tos = form.view<TextView>(R.id.tv_tos)
        // The spans come back in text order, and the test expects the first to open the terms and
        // the second to open the privacy page.
        val links = (tos.text as Spanned).getSpans(0, tos.text.length, ClickableSpan::class.java)
        tapLink(tos, links[0])
        assertEquals(TermsUseActivity::class.java, Host.follow(form).javaClass)
        tapLink(tos, links[1])
        assertEquals(PrivacyActivity::class.java, Host.follow(form).javaClass)
    }

    @Test
    fun mismatchedPasswordsKeepRegisterDisabled() {
        val form = openRegistration()
        fillRegistration(form, "Neu12345", "Neu12346")
        // The mismatch error appears on the repeat field's TextInputLayout, not on the EditText.
        assertEquals(string(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORDS_DO_NOT_MATCH),
            form.view<TextInputLayout>(R.id.tl_password_repeat).error.toString())
        // With mismatched passwords the register button stays disabled, so no request can be sent.
        assertFalse(form.view<View>(R.id.bt_register).isEnabled)
    }

    // ---- forgot password ----

    @Test
    fun forgotPasswordResetWithThePinLogsInWithTheNewPassword() {
        val login = start()
        tap(login.view<View>(R.id.tv_password_lost))
        val forgot = Host.follow(login)
        assertEquals(ForgotPasswordActivity::class.java, forgot.javaClass)
        type(forgot.view(R.id.et_email), "demo@example.com")
        tap(forgot.view<View>(R.id.bt_request_mail))
        val pin = Host.follow(forgot)
        assertEquals(ConfirmPasswordChangeActivity::class.java, pin.javaClass)

        // The reset PIN is read from the user's record, where the password-reset request stored
        // it.
        type(pin.view(R.id.et_pin_code), user("demo@example.com").get("resetToken").asString)
        tap(pin.view<View>(R.id.bt_verify_pincode))
        val newPassword = Host.follow(pin)
        assertEquals(ForgotPasswordNewPasswordActivity::class.java, newPassword.javaClass)

        type(newPassword.view(R.id.et_new_password), "Neu98765")
        type(newPassword.view(R.id.et_new_password_repeat), "Neu98765")
        tap(newPassword.view<View>(R.id.bt_change_password_and_login))
        assertOwnFacilityList(Host.follow(newPassword))
        // The backend now holds the new password, confirming the reset reached the server.
        assertEquals("Neu98765", user("demo@example.com").get("password").asString)
    }

    @Test
    fun wrongPinShowsTheServersMessageAndStartsOver() {
        // Launching with only the EMAIL_ADDRESS extra skips the reset request, so the user has no
        // matching reset token.
        val pin = Host.launch(ConfirmPasswordChangeActivity::class.java,
            Intent().putExtra("EMAIL_ADDRESS", "demo@example.com"))
        type(pin.view(R.id.et_pin_code), "000000")
        // The PIN is not rejected at this step; the flow still moves on to the new-password
        // screen.
        tap(pin.view<View>(R.id.bt_verify_pincode))
        val newPassword = Host.follow(pin)
        type(newPassword.view(R.id.et_new_password), "Neu98765")
        type(newPassword.view(R.id.et_new_password_repeat), "Neu98765")
        tap(newPassword.view<View>(R.id.bt_change_password_and_login))
        // Only the final submit fails, which sends the user back to the start of the
        // forgot-password flow.
        assertEquals(ForgotPasswordActivity::class.java, Host.follow(newPassword).javaClass)
        // The server's own error text is shown in a toast, and the stored password stays
        // unchanged.
        assertEquals("Token invalid", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("Demo1234!", user("demo@example.com").get("password").asString)
    }
}
