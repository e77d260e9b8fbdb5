package at.calbedor.connect.prefs.interfaces

/**
 * Read and write access to a nullable device id, cleared by assigning null.
 */
interface DeviceIdHolder {

    /**
     * returns the device id or null
     */
    var deviceId: String?

}
