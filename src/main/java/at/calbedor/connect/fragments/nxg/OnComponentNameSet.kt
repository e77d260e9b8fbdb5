package at.calbedor.connect.fragments.nxg

import at.calbedor.connect.model.nxg.NxgValueItem

/**
 * Callback which is called when a component has been chosen
 */
fun interface OnComponentNameSet {
    /**
     * The chosen item may be null, so implementations must handle that.
     */
    fun onComponentSet(valueItem: NxgValueItem?)
}
