/*
 * Request payload with a single flag for allowing messages.
 */
package at.calbedor.connect.http.models.requests

data class SetAccessRightsBody(val allowMessages:Boolean)
