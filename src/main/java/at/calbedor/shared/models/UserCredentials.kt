package at.calbedor.shared.models

/**
 * The stored login credentials; destructured as (userName, password) by NetworkRequests.login.
 */
data class UserCredentials(
    val userName: String,
    val password: String
)
