package at.calbedor.connect.compose.uploadDocuments

/**
 * Callback that receives the gallery selection only after the media has been validated.
 */
interface ISelectMediaFromGallery {
    /**
     * Called when valid media has been selected from the gallery.
     * @param validMap the list of valid media that has been selected
     */
    fun onSelectingValidMedia(validMap: List<UploadedItem>)
}
