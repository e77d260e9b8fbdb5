/*
 * The callback the review screen implements to receive a MediaErrorState.
 */
package at.calbedor.connect.compose.uploadDocuments

interface WriteReviewClickListener {
    fun onMediaError(errorState: MediaErrorState)
}
