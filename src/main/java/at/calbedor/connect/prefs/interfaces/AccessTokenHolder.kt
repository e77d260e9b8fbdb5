/*
 * Declares storage for an access token with its user name and password, plus validity checks and
 * session teardown.
 */
package at.calbedor.connect.prefs.interfaces

interface AccessTokenHolder {

    fun setValidity(validity: Int)

    fun areCredentialsValid(): Boolean

    fun tokenValid(): Boolean

    val accessToken: String?

    fun setAccessToken(accessToken: String, userName: String, password: String)

    val userName: String?

    val password: String?



    fun destroyCurrentSession()

}
