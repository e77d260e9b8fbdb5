/*
 * Carries one value item update: its type, its id and an untyped value.
 */
package at.calbedor.connect.model.nxg

data class NxgUpdateValueItemRequest(
    val type: NxgValueItemType?,
    val value: Any?,
    val id: String?
)
