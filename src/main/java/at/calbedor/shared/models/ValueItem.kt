/*
 * Serializable item whose id, name, type and display text are all required strings.
 */
package at.calbedor.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class ValueItem(
    val displayText: String,
    val id: String,
    val name: String,
    val type: String
)
