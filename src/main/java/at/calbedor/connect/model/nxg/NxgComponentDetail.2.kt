package at.calbedor.connect.model.nxg

/**
 * An empty or null displayName falls back to defaultName, which may be null.
 */
fun NxgComponentDetail.componentName (): String? {
    if (this.displayName != null && this.displayName.isNotEmpty()) {
        return this.displayName
    } else {
        return this.defaultName
    }
}
