/*
 * Wraps a launcher registered elsewhere, so callers can open the picker without owning the
 * registration; each launch asks for images only.
 */
package at.calbedor.connect.compose.uploadDocuments

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Opens the system photo picker of a registered [RequestForMediaGallery].
 */
class MediaGalleryState(private val launcher: ActivityResultLauncher<PickVisualMediaRequest>) {

    fun launchMediaGallery() {
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
