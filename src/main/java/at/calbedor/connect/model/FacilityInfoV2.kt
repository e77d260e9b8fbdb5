package at.calbedor.connect.model

/**
 * System info and operating data of a facility.
 */
data class FacilityInfoV2(
    val systemInfo: Map<String, FacilityAdditionalProp>,
    val operatingData: Map<String, FacilityAdditionalProp>,
)
