// The Android host's part under Robolectric, for the start and the tests: installs the host stand-ins, starts the
// backend stand-in once, launches activities the way the system would, follows the ones the app starts, and reads the
// screen (texts and a PNG).
package at.calbedor.stub.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import at.calbedor.stub.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

object Host {
    /** The backend stand-in of this test JVM. */
    var backend: BackendServer? = null
        private set

    /** Installs the Android Keystore stand-in and starts the backend stand-in on 443, or puts its store back to the seed. */
    @Synchronized
    fun start() {
        AndroidKeyStoreProvider.install()
        androidVm("retrofit2.Platform")

        val running = backend
        if (running != null) { running.reset(); freshHttpClient() }
        else backend = BackendServer.start(443)   // one sandbox per JVM (one graphics mode for all tests), so one stand-in
    }

    /** Each test starts the app as a new process would: the app's shared HTTP client (a static, kept by the sandbox between
     *  tests) is made anew, so that no connection an earlier test cancelled is handed to this one, and FileProvider's cached
     *  roots (an earlier test's app folders) are dropped. The other shared client (APIKt's, behind API.retrofitService)
     *  keeps its interceptors and authenticator, which look up their Koin objects (token holder, device id, user data)
     *  once: they look them up again in this test's Koin, not in the one of the test that first used them. */
    private fun freshHttpClient() {
        Class.forName("at.calbedor.connect.services.EvoRestClient").getDeclaredMethod("createClient").apply { isAccessible = true }.invoke(null)
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val api = Class.forName("at.calbedor.connect.http.APIKt").getDeclaredField("okHttpClient").apply { isAccessible = true }.get(null) as okhttp3.OkHttpClient
        for (part in api.interceptors + api.authenticator) for (f in part.javaClass.declaredFields) {
            if (!f.name.endsWith("\$delegate") || f.type != Lazy::class.java) continue
            val type = part.javaClass.getDeclaredMethod("get" + f.name.removeSuffix("\$delegate").replaceFirstChar { it.uppercase() }).returnType
            f.isAccessible = true
            f.set(part, lazy { org.koin.java.KoinJavaComponent.get<Any>(type) })
        }
    }

    /** Loads [className] seeing the VM name a device reports ("Dalvik"), as libraries that pick their platform by it
     *  (Retrofit: callbacks on the main looper) do on the device; the JVM's own name is put back right after. */
    private fun androidVm(className: String) {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName(className) } finally { System.setProperty("java.vm.name", vm) }
    }

    /** Lets the main looper and the app's background work run for [millis]. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))   // the app's clock runs with real time
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Creates, starts and resumes [activityClass] with [intent], as the system does. */
    fun <T : Activity> launch(activityClass: Class<T>, intent: android.content.Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent).setup().get()

    /** Follows the activities the app starts, from [first], until none is started within [millis]; returns the last.
     *  Intents for other apps (no component here) are printed, not followed. */
    fun follow(first: Activity, millis: Long = 4000, maxSteps: Int = 12): Activity {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var current = first
        repeat(maxSteps) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end && app.peekNextStartedActivity() == null) settle(100)
            if (app.peekNextStartedActivity() == null) return current
            settle(1000)   // what the app starts right after, it starts within this
            var next: android.content.Intent? = null   // the newest start is on top; older ones are gone under it
            while (true) {
                val intent = app.nextStartedActivity ?: break
                if (intent.component == null) println("host: ${current.javaClass.simpleName} asked another app for ${intent.action} ${intent.data ?: ""}")
                else if (next == null) next = intent
            }
            if (next == null) return@repeat
            println("host: ${current.javaClass.simpleName} started ${next.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            current = launch(Class.forName(next.component!!.className) as Class<Activity>, next)
        }
        return current
    }

    /** Measures and lays out the window at the screen's size, as the next frame would. */
    private fun layOut(activity: Activity): View {
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        return root
    }

    /** The texts the activity's window shows, in view order. */
    fun texts(activity: Activity): List<String> {
        layOut(activity)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = layOut(activity)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
