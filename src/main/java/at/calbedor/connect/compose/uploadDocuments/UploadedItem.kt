/*
 * Pairs a picked media item with its file id and load status.
 */
package at.calbedor.connect.compose.uploadDocuments

data class UploadedItem(
    val fileId: String,
    var mediaInfo: MediaInformation,
    var mediaStatus: Status = Status.LOADING,
)
