/*
 * Data-binding adapters that fill a Spinner from a list of possible values and move its selection
 * to match a bound value item. The list shows only entries whose selectable flag is true, and each
 * entry appears as its display text.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.databinding.BindingAdapter

import at.calbedor.connect.R
import at.calbedor.connect.model.nxg.NxgPossibleValue
import at.calbedor.connect.model.nxg.NxgValueItem

@BindingAdapter("possibleValues")
fun Spinner.bindPossibleValues(possibleValues: List<NxgPossibleValue>?) {
    if (possibleValues != null) {
        val adapter = ArrayAdapter(
            context,
            R.layout.my_spinner,
            possibleValues.filter { it.selectable == true }.map { it.displayValue })
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        this.adapter = adapter
    }
}

@BindingAdapter("selectedValueItem")
fun Spinner.bindSelectedValueItem(selectedItem: NxgValueItem?) {
    if (selectedItem != null) {
        val value = selectedItem.value
        // The selection changes only when the item's value is an Int that differs from the current
        // position, and that value is used directly as the position.
        if (value is Int && this.selectedItemPosition != value) {
            this.setSelection(value, true)
        }
    }
}
