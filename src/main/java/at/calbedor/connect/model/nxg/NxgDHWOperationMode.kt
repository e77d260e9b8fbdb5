/*
 * The three hot-water operating modes: off, automatic and extra load.
 */
package at.calbedor.connect.model.nxg

enum class NxgDHWOperationMode {
    Off,
    Automatic,
    ExtraLoad;
}
