/*
 * Exposes three SpinnerExtensions helpers as data-binding attributes: entries, an item-selected
 * listener and a new value. Each adapter passes its argument, including null, to the helper that
 * with(SpinnerExtensions) brings into scope.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.Spinner

import androidx.databinding.BindingAdapter

import at.calbedor.connect.extensions.SpinnerExtensions

class SpinnerBindingAdapter {
    @BindingAdapter("entries")
    fun Spinner.setEntries(entries: List <Any>?) {
        with(SpinnerExtensions) { setSpinnerEntries(entries) }
    }

    @BindingAdapter("onItemSelected")
    fun Spinner.setOnItemSelectedListener(itemSelectedListener: SpinnerExtensions.ItemSelectedListener?) {
        with(SpinnerExtensions) { setSpinnerItemSelectedListener(itemSelectedListener) }
    }

    @BindingAdapter("newValue")
    fun Spinner.setNewValue(newValue: Any?) {
        with(SpinnerExtensions) { setSpinnerValue(newValue) }
    }
}
