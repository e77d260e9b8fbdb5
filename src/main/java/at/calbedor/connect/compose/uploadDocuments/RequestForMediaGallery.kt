package at.calbedor.connect.compose.uploadDocuments

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import timber.log.Timber

/**
 * Registers a photo picker (up to [MAX_VISUAL_CONTENT] images) for one available file. Each picked
 * image is copied into the cache directory, because the upload reads a local file path; only images
 * that could be copied are passed on to [iSelectMediaFromGallery], as items of [fileId].
 */
class RequestForMediaGallery(
    private val fileId: String,
    private val activity: AppCompatActivity,
    private val iSelectMediaFromGallery: ISelectMediaFromGallery,
) {
    private val launcher = activity.activityResultRegistry.register(
        "mediaGallery_$fileId",
        ActivityResultContracts.PickMultipleVisualMedia(MAX_VISUAL_CONTENT)
    ) { uris -> onMediaSelected(uris) }

    private fun onMediaSelected(uris: List<Uri>) {
        val validMedia = uris.mapIndexedNotNull { index, uri -> copyToCache(uri, index) }
            .map { UploadedItem(fileId = fileId, mediaInfo = it) }
        // A cancelled picker or a selection without valid images changes nothing.
        if (validMedia.isNotEmpty()) {
            iSelectMediaFromGallery.onSelectingValidMedia(validMedia)
        }
    }

    private fun copyToCache(uri: Uri, index: Int): MediaInformation? {
        val resolver = activity.contentResolver
        val mimeType = resolver.getType(uri)
        if (mimeType != null && !mimeType.startsWith("image/")) return null
        val file = File(activity.cacheDir, "upload_${fileId}_${System.currentTimeMillis()}_$index.jpg")
        return try {
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            MediaInformation(Uri.fromFile(file), mimeType, file.length())
        } catch (exception: Exception) {
            Timber.tag("RequestForMediaGallery").e(exception)
            null
        }
    }

    fun provideMediaGalleryState(): MediaGalleryState = MediaGalleryState(launcher)

    fun unregister() {
        launcher.unregister()
    }
}
