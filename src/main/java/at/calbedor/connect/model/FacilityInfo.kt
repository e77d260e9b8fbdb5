package at.calbedor.connect.model

/**
 * Facility info: the display password and the additional system info values.
 */
data class FacilityInfo(
    val displayPassword: String? = null,
    val additionalProps: List<FacilityAdditionalProp> = emptyList(),
)
