package at.calbedor.connect.compose.uploadDocuments

import androidx.compose.ui.graphics.ImageBitmap

/**
 * Data class to hold the status of an image.
 *
 * @param image The selected image to be uploaded. It can be null.
 */
data class ImageStatus(
    val image: ImageBitmap?
)
