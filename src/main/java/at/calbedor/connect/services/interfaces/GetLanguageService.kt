/*
 * Declares a callback contract for retrieving languages as a non-null list of Language, with a
 * retry flag.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.Language

interface GetLanguageService {

    @JvmSuppressWildcards
    interface GetLanguageCallback {
        fun onLanguageListRetrieved(languageList: List<Language>)
        fun onListLanguageListError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun getLanguages(callback: GetLanguageCallback, doRetry: Boolean)
}
