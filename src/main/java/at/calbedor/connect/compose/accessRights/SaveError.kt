/*
 * Closed set of save failures, so a when over it needs no else branch.
 */
package at.calbedor.connect.compose.accessRights

sealed class SaveError {
    data object InvalidMailAddress : SaveError()
    class ServerError(val error: String) : SaveError()
}
