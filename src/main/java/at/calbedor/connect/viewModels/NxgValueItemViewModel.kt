/*
 * Wraps one NxgValueItem as a list row of view type 1.
 */
package at.calbedor.connect.viewModels

import at.calbedor.connect.model.nxg.NxgValueItem

data class NxgValueItemViewModel (val valueItem: NxgValueItem): ListItemViewModel() {
    override val type = 1
}
