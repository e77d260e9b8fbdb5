/*
 * Heating circuit modes; comfort and reduced each come as permanent and temporary.
 */
package at.calbedor.connect.model.nxg

enum class NxgHeatingCircuitOperationMode {
    Automatic,
    ReducedPermanent,
    ComfortPermanent,
    Standby,
    ReducedTemporary,
    ComfortTemporary,
    Off
}
