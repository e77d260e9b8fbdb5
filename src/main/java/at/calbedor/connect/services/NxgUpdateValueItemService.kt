/*
 * Sends one or several value-item changes for a user's facility and reports the outcome through
 * NxgUpdateValueItemCallback.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgValueItem

interface NxgUpdateValueItemService {
    fun updateValueItem(
        userId: Int,
        facilityId: Int,
        valueItem: NxgValueItem,
        callback: NxgUpdateValueItemCallback
    )

    fun updateValueItems(
        userId: Int,
        facilityId: Int,
        valueItems: List<NxgValueItem>,
        callback: NxgUpdateValueItemCallback
    )
}
