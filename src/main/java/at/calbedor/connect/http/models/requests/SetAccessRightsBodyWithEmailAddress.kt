/*
 * Request payload pairing an email address with a message-permission flag.
 */
package at.calbedor.connect.http.models.requests

data class SetAccessRightsBodyWithEmailAddress(val email:String,val allowMessages:Boolean)
