/*
 * The error cases raised while picking media: a size flag, or the rejected MediaInformation list.
 */
package at.calbedor.connect.compose.uploadDocuments

sealed class MediaErrorState {
    data class SizeExceeded(val isSizeOverflow: Boolean) : MediaErrorState()
    data class InvalidMediaSelection(val list: List<MediaInformation>) : MediaErrorState()
}
