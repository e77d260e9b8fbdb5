/*
 * Gives the data binding framework a new instance of each binding-adapter class every time one is
 * requested.
 */
package at.calbedor.connect.bindingAdapters

import androidx.databinding.DataBindingComponent

class BindingComponent : DataBindingComponent {
	override fun getSpinnerBindingAdapter(): SpinnerBindingAdapter {
		return SpinnerBindingAdapter()
	}

	override fun getInverseSpinnerBindings(): InverseSpinnerBindings {
		return InverseSpinnerBindings()
	}
}
