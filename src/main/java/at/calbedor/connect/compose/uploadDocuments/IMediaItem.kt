/*
 * A contract for upload list entries, each holding a string identifier and a mutable Status.
 */
package at.calbedor.connect.compose.uploadDocuments

interface IMediaItem {
    var mediaId: String
    var mediaStatus: Status
}
