package at.calbedor.connect.jobs

import android.widget.EditText
import at.calbedor.connect.AppTest
import at.calbedor.connect.FacilityListActivity
import at.calbedor.connect.LoginActivity
import at.calbedor.connect.R
import at.calbedor.connect.SplashActivity
import at.calbedor.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J1–J4: start, log in, register, reset a forgotten password. */
class AccountJobsTest : AppTest() {

    private fun login(email: String, password: String): android.app.Activity {
        val login = Host.follow(Host.launch(SplashActivity::class.java))
        assertTrue(login is LoginActivity)
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<android.view.View>(R.id.email_sign_in_button).performClick()
        return Host.follow(login)
    }

    @Test
    fun startWithoutStoredLoginThenLogInShowsTheFacilityList() {
        val screen = login("demo@example.com", "Demo1234!")
        assertEquals(FacilityListActivity::class.java, screen.javaClass)
    }
}
