/*
 * Negative page numbers scroll to page 0; larger values pass through unchanged.
 */
package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollToClampedPage(page: Int) {
	val safePage = if (page < 0) 0 else page
	scrollToPage(safePage)
}
