package at.calbedor.connect.model.nxg

/**
 * The status of the connection to the facility
 */
enum class ConnectionStatus(status: String)  {
    /**
     * Each constant's constructor string equals its own name, keeping the two in step.
     */
    CONNECTED("CONNECTED"),
    CONNECTING("CONNECTING"),
    NO_CONNECTION("NO_CONNECTION"),
    GRACEFULLY_DISCONNECTED("GRACEFULLY_DISCONNECTED"),
    UNGRACEFULLY_DISCONNECTED("UNGRACEFULLY_DISCONNECTED"),
    CONNECTION_ERROR("CONNECTION_ERROR"),
    UNKNOWN("UNKNOWN");
}
