package at.calbedor.connect.compose.hisDat.views

import androidx.compose.foundation.pager.PagerState

/**
 * Takes a page count, not an index, and scrolls to index count minus one; e.g. 5 pages scrolls to
 * page 4.
 */
suspend fun PagerState.scrollToLastPage(newPageCount: Int) {
	scrollToPage(newPageCount - 1) // Aktualisiere die Ansicht zur letzten Seite
}
