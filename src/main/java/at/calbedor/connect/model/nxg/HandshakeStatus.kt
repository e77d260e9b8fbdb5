/*
 * Handshake states: unknown, or an initial or twin stage that is either ready or errored.
 */
package at.calbedor.connect.model.nxg

enum class HandshakeStatus(status: String) {
    UNKNOWN("UNKNOWN"),
    INITIAL_ERROR("INITIAL_ERROR"),
    INITIAL_READY("INITIAL_READY"),
    TWIN_ERROR("TWIN_ERROR"),
    TWIN_READY("TWIN_READY"),

}
