/*
 * Form state that maps string keys to UploadedItem values, starting with an empty map.
 */
package at.calbedor.connect.compose.uploadDocuments

import java.util.HashMap

data class ReviewFormUserData(
    var mediaUploadInformation: HashMap<String, UploadedItem> = hashMapOf(),
)
