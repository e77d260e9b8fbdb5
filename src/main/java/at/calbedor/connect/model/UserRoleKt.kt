@file:JvmName("UserRoleKt")

package at.calbedor.connect.model

/**
 * Extension function to convert a string to [UserRole].
 *
 * @return Role as [UserRole] from given string, otherwise [UserRole.UNKNOWN]
 */
fun UserRole.fromString(string: String?): UserRole = when(string) {
    "BESITZER", "OWNER", "USER" -> UserRole.BESITZER
    "INSTALLATEUR", "TECHNICIAN" -> UserRole.INSTALLATEUR
    "MANAGER", "FACILITY_MANAGER" -> UserRole.FACILITY_MANAGER
    "KD", "CUSTOMER_SERVICE" -> UserRole.CUSTOMER_SERVICE
    "GAST", "GUEST" -> UserRole.GAST
    "ACCOUNT_MANAGER" -> UserRole.ACCOUNT_MANAGER
    else -> UserRole.UNKNOWN
}
