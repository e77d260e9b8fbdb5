package at.calbedor.connect.compose.uploadDocuments

/**
 * Whether the server accepted an upload.
 */
data class MediaServerResponse(
    val success: Boolean
)
