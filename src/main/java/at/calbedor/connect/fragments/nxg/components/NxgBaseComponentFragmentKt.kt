/*
 * Both extensions scan the list in order and return the first item's non-null reason, or null.
 */
package at.calbedor.connect.fragments.nxg.components

import at.calbedor.connect.model.nxg.NxgValueItem

fun List<NxgValueItem>.notEditableReason() : String? = this.firstOrNull {
  it.notEditableReason != null
}?.notEditableReason

fun List<NxgValueItem>.editWarningReason() : String? = this.firstOrNull {
  it.editWarningReason != null
}?.editWarningReason
