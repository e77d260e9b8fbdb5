/*
 * Two-way data binding for a spinner's selectedValue, all delegated to SpinnerExtensions. The
 * setter pushes a value into the spinner, the listener adapter hooks the change event, and the
 * static getter reads the value back when that event fires.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.Spinner

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import at.calbedor.connect.extensions.SpinnerExtensions

import kotlin.jvm.JvmStatic

class InverseSpinnerBindings {

	@BindingAdapter("selectedValue")
	fun Spinner.setSelectedValue(selectedValue: Any?) {
		with(SpinnerExtensions) { setSpinnerValue(selectedValue) }
	}

	@BindingAdapter("selectedValueAttrChanged")
	fun Spinner.setInverseBindingListener(inverseBindingListener: InverseBindingListener?) {
		with(SpinnerExtensions) { setSpinnerInverseBindingListener(inverseBindingListener) }
	}

	companion object InverseSpinnerBindings {

		/**
		 * Inverse adapters are called statically, while the instance setters are reached through
		 * BindingComponent.
		 */
		@InverseBindingAdapter(attribute = "selectedValue", event = "selectedValueAttrChanged")
		@JvmStatic
		fun Spinner.getSelectedValue(): Any? {
			return with(SpinnerExtensions) { getSpinnerValue() }
		}
	}
}
