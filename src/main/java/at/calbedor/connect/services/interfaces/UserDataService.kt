/*
 * Declares a callback contract for fetching user details; the delivered UserData may be null even
 * on success.
 */
package at.calbedor.connect.services.interfaces

import at.calbedor.connect.model.UserData

interface UserDataService {

    interface UserDataCallback {
        fun onUserDataFetched(userData: UserData?)
        fun onUserDataError(errorMsg: String)
        fun onInvalidCredentials()
    }

    fun fetchUserDetails(callback: UserDataCallback)
}
