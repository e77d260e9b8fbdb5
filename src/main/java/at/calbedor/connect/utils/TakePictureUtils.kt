/*
 * Creates an empty JPEG file in the app's external Pictures directory and returns a FileProvider
 * content URI for it, which can be handed to a camera app to write the photo into.
 */
package at.calbedor.connect.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object TakePictureUtils {

    fun createTakePictureUri(context: Context): Uri {
        val file = createImageFile(context)
        // getUriForFile needs a provider declared with exactly this package-based authority.
        val authority = context.packageName + PROVIDER_CLASS_SUFFIX
        return FileProvider.getUriForFile(context, authority, file)
    }

    private fun createImageFile(context: Context): File {
        val timeStamp: String = SimpleDateFormat(DATE_TIME_PATTERN).format(Date())
        // If this is null, createTempFile uses the default temporary directory instead.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "$IMAGE_FILE_PREFIX${timeStamp}_", ".${IMAGE_FILE_SUFFIX}", storageDir
        )
    }

    private const val DATE_TIME_PATTERN = "yyyyMMdd_HHmmss"
    private const val IMAGE_FILE_PREFIX = "JPEG_"
    private const val IMAGE_FILE_SUFFIX = "jpg"
    private const val PROVIDER_CLASS_SUFFIX = ".fileprovider"
}
