/*
 * A ViewModel that keeps one ReviewFormUserData instance, which outlives configuration changes.
 */
package at.calbedor.connect.compose.uploadDocuments

import androidx.lifecycle.ViewModel

class WriteYourReviewViewModel : ViewModel() {

    val reviewFormUserData: ReviewFormUserData = ReviewFormUserData()
}
