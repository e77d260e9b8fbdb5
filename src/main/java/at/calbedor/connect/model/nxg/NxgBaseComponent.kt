package at.calbedor.connect.model.nxg

/**
 * The base component of a facility.
 *
 */
data class NxgBaseComponent(
    val componentId: Int,
    val displayType: String,
    val id: String,
    val index: Int,
    val type: NxgComponentType,
    val valueItems: Map<String, NxgValueItem>? = null,
)
