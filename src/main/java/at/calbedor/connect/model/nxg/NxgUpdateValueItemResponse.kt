/*
 * Holds the correlation id that comes back for an update request.
 */
package at.calbedor.connect.model.nxg

data class NxgUpdateValueItemResponse(
    val correlationId: String?
)
