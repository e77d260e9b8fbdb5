/*
 * Shows the lit pot icon only when heating is explicitly true; false and null both show the unlit
 * icon.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import at.calbedor.connect.R

@BindingAdapter("nxgBoilerHeatingActive")
fun ImageView.bindNxgBoilerHeatingActive(isHeatingActive: Boolean?) {
    if (isHeatingActive == true)
        setImageResource(R.drawable.ic_pot_fire_on)
    else setImageResource(R.drawable.ic_pot_fire_off)
}
