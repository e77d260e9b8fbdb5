/*
 * Holds the state of one row: a value item with its display name, default name and editable flag,
 * any of which may be null.
 */
package at.calbedor.connect.fragments.nxg.components

import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.BaseViewModel

class NxgEditComponentNamesItemViewModel(
    val valueItem: NxgValueItem?,
    val displayName: String?,
    val defaultName: String?,
    val editable: Boolean?
) : BaseViewModel()
