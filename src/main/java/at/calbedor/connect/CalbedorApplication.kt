/*
 * Sets up process-wide state when the app starts. It stores the application for shared code,
 * registers activity lifecycle callbacks, sets the default data binding component, enables vector
 * resources and starts Koin with four modules. It then adds a process lifecycle observer that runs
 * health checks through the Koin-provided HealthCheckService. An unhealthy result opens
 * ServerNotHealthyActivity from currentActivity.
 */
package at.calbedor.connect

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import at.calbedor.connect.bindingAdapters.BindingComponent
import at.calbedor.connect.healthcheck.ActivityLifecycleCallback
import at.calbedor.connect.healthcheck.AppLifecycleListener
import at.calbedor.connect.healthcheck.HealthCheckCallback
import at.calbedor.connect.healthcheck.HealthCheckService
import at.calbedor.connect.healthcheck.ServerNotHealthyActivity
import at.calbedor.connect.prefs.preferenceModule
import at.calbedor.connect.services.networkModule
import at.calbedor.connect.viewModels.viewModelModule
import at.calbedor.shared.AndroidContext
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class CalbedorApplication : Application() {

    companion object {
        const val TAG = "HealthCheckCalbedorApplication"
    }

    /**
     * Activity used to launch the not-healthy screen; while it is null, an unhealthy result shows
     * nothing.
     */
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()

        AndroidContext.application = this

        // Register ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(ActivityLifecycleCallback(this@CalbedorApplication))

        DataBindingUtil.setDefaultComponent(BindingComponent())

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Start Koin
        startKoin {
            androidContext(this@CalbedorApplication)
            modules(
                    commonModule,
                    preferenceModule,
                    networkModule,
                    viewModelModule
            )
        }

        // Must stay after startKoin, because resolving from Koin before it is started throws.
        val healthCheckService: HealthCheckService = getKoin().get()
        val appLifecycleListener = AppLifecycleListener(
            this, healthCheckService,
            object : HealthCheckCallback {
                // A healthy result needs no action.
                override fun onServerHealthy() {
                }

                override fun onServerNotHealthy() {
                    handleServerNotHealthy()
                }
            }
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }

    private fun handleServerNotHealthy() {
        val intent = Intent(this, ServerNotHealthyActivity::class.java)
        // Starting from an activity rather than the application context avoids needing a new-task
        // flag; the ?. skips the launch when no activity is recorded.
        currentActivity?.startActivity(intent)
    }
}
