package at.calbedor.connect.compose.uploadDocuments

import android.net.Uri

/**
 * A picked media item, copied to a local file: uri is a file Uri, so its path can be uploaded.
 */
data class MediaInformation(
    val uri: Uri,
    val mimeType: String?,
    val size: Long,
)
