/*
 * Declares a callback contract for fetching favorite facilities with a retry flag; the list and
 * the error may be null.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.AbstractFacility

interface FavoriteService {

    @JvmSuppressWildcards
    interface FavoriteListCallback {
        fun onFavoriteRetrieved(favoriteList: List<AbstractFacility>?)
        fun onFavoriteError(errorMsg: String?)
        fun onInvalidCredentials()
    }

    fun fetchFavorites(callback: FavoriteListCallback, doRetry: Boolean)
}
