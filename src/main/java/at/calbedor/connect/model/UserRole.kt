package at.calbedor.connect.model

/**
 * Enum class representing the different roles a user can have in the system.
 *
 */
enum class UserRole(value: String) {
    /**
     * fromString accepts "INSTALLATEUR" or "TECHNICIAN" for this role; unmatched strings give
     * UNKNOWN.
     */
    INSTALLATEUR("TECHNICIAN"),
    BESITZER("BESITZER"),            // owner/user
    GAST("GAST"),                    // guest
    FACILITY_MANAGER("MANAGER"),
    ACCOUNT_MANAGER("ACCOUNT_MANAGER"),
    CUSTOMER_SERVICE("KD"),
    UNKNOWN("UNKNOWN");

}
