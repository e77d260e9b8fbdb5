package at.calbedor.connect.compose.uploadDocuments

/**
 * The server's answer to an upload together with the upload progress in percent.
 */
data class MediaUpdateResponse(
    val mediaServerResponse: MediaServerResponse,
    val progress: Int
)
