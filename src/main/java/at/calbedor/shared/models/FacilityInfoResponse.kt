/*
 * kotlinx.serialization model of a facility-info response that wraps its value items.
 */
package at.calbedor.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class FacilityInfoResponse(
    val valueItems: ValueItems
)
