/*
 * Request payload with a single activate flag for customer service access.
 */
package at.calbedor.connect.http.models.requests

data class SetCustomerServiceAccessRightsBody(val activate:Boolean)
