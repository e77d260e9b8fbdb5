package at.calbedor.connect.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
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

/** J1–J4: start, log in, register, reset a forgotten password. */
class AccountJobsTest : AppTest() {

    private fun store() = Host.backend!!.store()

    private fun user(email: String): JsonObject =
        store().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == email }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<android.content.Context>().getString(id)

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** As a previous session leaves them: the user name and password in the app's token store. */
    private fun storeCredentials(email: String, password: String) =
        KoinJavaComponent.get<AccessTokenHolder>(AccessTokenHolder::class.java).setAccessToken("expired", email, password)

    private fun start(intent: Intent? = null) = Host.follow(Host.launch(SplashActivity::class.java, intent))

    private fun typeAndSignIn(login: Activity, email: String, password: String): Activity {
        login.view<EditText>(R.id.email).setText(email)
        login.view<EditText>(R.id.password).setText(password)
        login.view<View>(R.id.email_sign_in_button).performClick()
        return Host.follow(login)
    }

    private fun login(email: String, password: String): Activity {
        val login = start()
        assertTrue(login is LoginActivity)
        return typeAndSignIn(login, email, password)
    }

    private fun dialogMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    private fun clickDialogOk() {
        when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            else -> (d as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        Host.settle(200)
    }

    // ---- J1 start ----

    @Test
    fun startWithStoredCredentialsLogsInAndShowsTheFacilityList() {
        storeCredentials("demo@example.com", "Demo1234!")
        val screen = start()
        assertEquals(FacilityListActivity::class.java, screen.javaClass)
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
        val push = Intent().putExtra("from", "push").putExtra("errorType", "ERROR")
        val screen = start(push)
        assertEquals(NotificationListActivity::class.java, screen.javaClass)
        assertTrue("Warnung: Pelletvorrat gering" in Host.texts(screen))
    }

    @Test
    fun unhealthyServerShowsTheRetryPageAndRetryGoesOnOnceItIsUp() {
        store().addProperty("health", "DOWN")
        val page = start()
        assertEquals(ServerNotHealthyActivity::class.java, page.javaClass)
        store().addProperty("health", "UP")
        page.view<View>(R.id.retry_button).performClick()
        assertEquals(LoginActivity::class.java, Host.follow(page).javaClass)
    }

    @Test
    fun tooOldVersionShowsTheMessageAndOkCloses() {
        store().addProperty("minVersion", "99.0.0")
        val splash = start()
        assertEquals(SplashScreenActivity::class.java, splash.javaClass)
        assertEquals(string(R.string.msg_error_version_too_old), dialogMessage())
        clickDialogOk()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun maintenanceThatForbidsLoginShowsItsMessageAndStops() {
        store().add("maintenance", JsonParser.parseString(
            """[{"messageType":"WARNING","htmlMessage":"<b>Wartung</b> bis 12 Uhr","allowLogin":false}]"""))
        val splash = start()
        assertEquals(SplashScreenActivity::class.java, splash.javaClass)
        assertEquals("Wartung bis 12 Uhr", dialogMessage())
        clickDialogOk()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
    }

    // ---- J2 log in ----

    @Test
    fun startWithoutStoredLoginThenLogInShowsTheFacilityList() {
        val screen = login("demo@example.com", "Demo1234!")
        assertEquals(FacilityListActivity::class.java, screen.javaClass)
        assertTrue(screen.intent.getBooleanExtra(FacilityListActivity.SERVICE_LIST, false))   // login opens the service list
    }

    @Test
    fun wrongPasswordShowsTheAppsError() {
        val screen = login("demo@example.com", "Falsch123")
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertEquals(string(R.string.LOGIN___WRONG_CREDENTIALS), dialogMessage())
    }

    @Test
    fun emptyPasswordShowsTheRequiredMessage() {
        val screen = login("demo@example.com", "")
        assertEquals(LoginActivity::class.java, screen.javaClass)
        assertEquals(string(R.string.LOGIN___PASSWORD_REQUIRED), screen.view<EditText>(R.id.password).error.toString())
    }

    @Test
    fun userNotActivatedOpensTheConfirmation() {
        user("max@example.com").addProperty("activated", false)
        val screen = login("max@example.com", "Max1234!")
        assertEquals(ConfirmationUserActivity::class.java, screen.javaClass)
        assertTrue(Host.texts(screen).any { it.contains("max@example.com") })
    }

    // ---- J3 register ----

    private fun openRegistration(): Activity {
        val login = start()
        login.view<View>(R.id.tv_register).performClick()
        val form = Host.follow(login)
        assertEquals(RegisterUserActivity::class.java, form.javaClass)
        return form
    }

    private fun fillRegistration(form: Activity, password: String, repeat: String) {
        form.view<Spinner>(R.id.sp_salutation).setSelection(2)
        form.view<Spinner>(R.id.sp_country).setSelection(1)
        mapOf(R.id.et_user_name to "neu@example.com", R.id.et_first_name to "Nora", R.id.et_last_name to "Neu",
            R.id.et_street to "Ringstraße 3", R.id.et_city to "Wels", R.id.et_post_code to "4600",
            R.id.et_password to password, R.id.et_password_repeat to repeat)
            .forEach { (id, text) -> form.view<EditText>(id).setText(text) }
        form.view<AppCompatCheckBox>(R.id.cb_tos).isChecked = true
        Host.settle(300)
    }

    @Test
    fun registerConfirmWithTheTokenThenTheNewUserLogsIn() {
        val form = openRegistration()
        fillRegistration(form, "Neu12345", "Neu12345")
        form.view<View>(R.id.bt_register).performClick()
        val confirm = Host.follow(form)
        assertEquals(ConfirmationUserActivity::class.java, confirm.javaClass)
        val u = user("neu@example.com")
        assertEquals("MS", u.getAsJsonObject("profile").get("salutation").asString)
        assertEquals("AT", u.getAsJsonObject("profile").getAsJsonObject("address").get("country").asString)

        confirm.view<EditText>(R.id.et_confirmation_token).setText(u.get("confirmToken").asString)
        confirm.view<View>(R.id.bt_confirm).performClick()
        val complete = Host.follow(confirm)
        assertEquals(RegistrationCompleteUserActivity::class.java, complete.javaClass)
        assertTrue(u.get("activated").asBoolean)

        complete.view<View>(R.id.bt_goto_login).performClick()
        val login = Host.follow(complete)
        assertEquals(LoginActivity::class.java, login.javaClass)
        assertEquals(OnboardingPageActivity::class.java, typeAndSignIn(login, "neu@example.com", "Neu12345").javaClass)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val form = openRegistration()
        val tos = form.view<TextView>(R.id.tv_tos)
        val links = (tos.text as Spanned).getSpans(0, tos.text.length, ClickableSpan::class.java)
        links[0].onClick(tos)
        assertEquals(TermsUseActivity::class.java, Host.follow(form).javaClass)
        links[1].onClick(tos)
        assertEquals(PrivacyActivity::class.java, Host.follow(form).javaClass)
    }

    @Test
    fun mismatchedPasswordsKeepRegisterDisabled() {
        val form = openRegistration()
        fillRegistration(form, "Neu12345", "Neu12346")
        assertEquals(string(R.string.DIALOGS___CHANGE_PASSWORD___PASSWORDS_DO_NOT_MATCH),
            form.view<TextInputLayout>(R.id.tl_password_repeat).error.toString())
        assertFalse(form.view<View>(R.id.bt_register).isEnabled)
    }

    // ---- J4 forgot password ----

    @Test
    fun forgotPasswordResetWithThePinLogsInWithTheNewPassword() {
        val login = start()
        login.view<View>(R.id.tv_password_lost).performClick()
        val forgot = Host.follow(login)
        assertEquals(ForgotPasswordActivity::class.java, forgot.javaClass)
        forgot.view<EditText>(R.id.et_email).setText("demo@example.com")
        forgot.view<View>(R.id.bt_request_mail).performClick()
        val pin = Host.follow(forgot)
        assertEquals(ConfirmPasswordChangeActivity::class.java, pin.javaClass)

        pin.view<EditText>(R.id.et_pin_code).setText(user("demo@example.com").get("resetToken").asString)
        pin.view<View>(R.id.bt_verify_pincode).performClick()
        val newPassword = Host.follow(pin)
        assertEquals(ForgotPasswordNewPasswordActivity::class.java, newPassword.javaClass)

        newPassword.view<EditText>(R.id.et_new_password).setText("Neu98765")
        newPassword.view<EditText>(R.id.et_new_password_repeat).setText("Neu98765")
        newPassword.view<View>(R.id.bt_change_password_and_login).performClick()
        assertEquals(FacilityListActivity::class.java, Host.follow(newPassword).javaClass)
        assertEquals("Neu98765", user("demo@example.com").get("password").asString)
    }

    @Test
    fun wrongPinShowsTheServersMessageAndStartsOver() {
        val pin = Host.launch(ConfirmPasswordChangeActivity::class.java,
            Intent().putExtra("EMAIL_ADDRESS", "demo@example.com"))
        pin.view<EditText>(R.id.et_pin_code).setText("000000")
        pin.view<View>(R.id.bt_verify_pincode).performClick()
        val newPassword = Host.follow(pin)
        newPassword.view<EditText>(R.id.et_new_password).setText("Neu98765")
        newPassword.view<EditText>(R.id.et_new_password_repeat).setText("Neu98765")
        newPassword.view<View>(R.id.bt_change_password_and_login).performClick()
        assertEquals(ForgotPasswordActivity::class.java, Host.follow(newPassword).javaClass)
        assertEquals("Token invalid", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals("Demo1234!", user("demo@example.com").get("password").asString)
    }
}
