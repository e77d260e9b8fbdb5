package at.calbedor.connect.compose.uploadDocuments

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The grant state of one runtime permission and a request for it. Null when the context has no
 * activity.
 */
@Composable
fun checkSelfPermissionState(permission: String): SelfPermissionState? {
    val activity = LocalContext.current.findActivity() ?: return null
    val permissionState = remember(activity, permission) { SelfPermissionState(activity, permission) }
    DisposableEffect(permissionState) {
        onDispose { permissionState.unregister() }
    }
    return permissionState
}

class SelfPermissionState(activity: AppCompatActivity, private val permission: String) {

    private val _hasPermission = MutableStateFlow(
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    )
    val hasPermission: Flow<Boolean> = _hasPermission

    // Each state registers under its own key, so several screens may ask for the same permission.
    private val launcher = activity.activityResultRegistry.register(
        "permission_${permission}_${System.identityHashCode(this)}",
        ActivityResultContracts.RequestPermission()
    ) { granted -> _hasPermission.value = granted }

    fun launchPermissionRequest() {
        launcher.launch(permission)
    }

    fun unregister() {
        launcher.unregister()
    }
}
