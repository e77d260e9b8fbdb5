package at.calbedor.connect.model

/**
 * Device type of a display.
 */
enum class CalbedorDeviceType {
    CDC
}
