/*
 * Builds a gallery media request for the current activity and keeps one per activity across
 * recompositions. It unregisters that request when it leaves composition or the activity changes,
 * and returns the request's state.
 */
package at.calbedor.connect.compose.uploadDocuments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import timber.log.Timber

@Composable
fun registerForMediaGallery(fileId: String, iSelectMediaFromGallery: ISelectMediaFromGallery): MediaGalleryState? {
    Timber.tag("registerForMediaGallery").d("registerForMediaGallery: $fileId")

    val activity = LocalContext.current.findActivity()
    val requestForMediaGallery = remember(activity) {
        activity?.let { currentActivity ->
            RequestForMediaGallery(fileId, currentActivity, iSelectMediaFromGallery)
        }
    }

    DisposableEffect(key1 = requestForMediaGallery) {
        onDispose { requestForMediaGallery?.unregister() }
    }

    // Null when no activity could be found from the current context.
    return requestForMediaGallery?.provideMediaGalleryState()
}

const val MAX_VISUAL_CONTENT = 10
