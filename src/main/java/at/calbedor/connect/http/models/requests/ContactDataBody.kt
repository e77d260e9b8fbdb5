/*
 * Request payload holding one contact data id as an integer.
 */
package at.calbedor.connect.http.models.requests

data class ContactDataBody(val contactDataId: Int)
