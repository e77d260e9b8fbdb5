package at.calbedor.connect.model.nxg

/**
 * The status of the facility.
 */
enum class FacilityStatus(status: String) {
    /**
     * Each constructor string equals its constant's name; ordinal follows this declaration order.
     */
    INFO("INFO"),
    OK("OK"),
    ERROR("ERROR"),
    WARNING("WARNING"),
    ALARM("ALARM"),
    UNKNOWN("UNKNOWN");
}
