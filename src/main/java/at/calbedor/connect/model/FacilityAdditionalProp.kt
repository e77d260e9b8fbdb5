package at.calbedor.connect.model

/**
 * One labelled value of the facility's system info.
 */
data class FacilityAdditionalProp(
    val displayName: String? = null,
    val value: String? = null,
)
