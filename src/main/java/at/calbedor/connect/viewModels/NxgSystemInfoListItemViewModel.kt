/*
 * Defines two row kinds for the system info list: a section header with a title, and an entry
 * pairing a label with its value item.
 */
package at.calbedor.connect.viewModels

import at.calbedor.connect.model.nxg.NxgValueItem

sealed interface NxgSystemInfoListItemViewModel {
    data class Header(val displayName: String?) : NxgSystemInfoListItemViewModel
    data class Entry(val displayName: String?, val valueItem: NxgValueItem?) : NxgSystemInfoListItemViewModel
}
