/*
 * Row state for one option in the list-picker dialog: the edited item, the option, whether the
 * option is current, and the icon flag.
 */
package at.calbedor.connect.customViews.valueItems

import at.calbedor.connect.model.nxg.NxgPossibleValue
import at.calbedor.connect.model.nxg.NxgValueItem

data class NxgStringListValueViewModel(
        val valueItem: NxgValueItem?,
        val possibleValue: NxgPossibleValue?,
        val isCurrentItem: Boolean?,
        val allImagesAreNull: Boolean?
)
