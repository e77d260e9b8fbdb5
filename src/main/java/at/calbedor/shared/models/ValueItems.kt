/*
 * Bundles eleven ValueItem entries into one serializable object keyed by these property names.
 */
package at.calbedor.shared.models

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is absent.
 */
@Serializable
data class ValueItems(
    val connectedSince: ValueItem,
    val connectionStatus: ValueItem,
    val facilityStatus: ValueItem,
    val handshakeStatus: ValueItem,
    val lastConfigHash: ValueItem,
    val lastMessage: ValueItem,
    val lastUpdate: ValueItem,
    val productFamily: ValueItem,
    val softwareVersion: ValueItem,
    val structureSince: ValueItem,
    val textVersion: ValueItem

)
