/*
 * A list entry whose id always starts empty and whose status always starts as SUCCESS.
 */
package at.calbedor.connect.compose.uploadDocuments

class NextItem : IMediaItem {
    override var mediaId = ""
    override var mediaStatus = Status.SUCCESS
}
