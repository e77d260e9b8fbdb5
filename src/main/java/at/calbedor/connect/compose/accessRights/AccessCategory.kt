/*
 * Holds one UserRole as a data class value, so equal roles give equal categories.
 */
package at.calbedor.connect.compose.accessRights

import at.calbedor.connect.model.UserRole

data class AccessCategory(
    val role: UserRole
)
