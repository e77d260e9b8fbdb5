/*
 * Shows a view only when the bound flag is true; false or null set it to GONE.
 */
package at.calbedor.connect.bindingAdapters

import android.view.View

import androidx.databinding.BindingAdapter

@BindingAdapter("app:showIf")
fun View.show(value: Boolean?) {
    visibility = if(value == true) View.VISIBLE else View.GONE
}
