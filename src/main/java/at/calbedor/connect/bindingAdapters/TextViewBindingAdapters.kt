/*
 * Maps an Int resource id to text; 0 and -1 clear the view instead of looking up a resource.
 */
package at.calbedor.connect.bindingAdapters

import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("android:text" )
fun setText(view: TextView, resId: Int) {
    if (resId == -1 || resId == 0) {
        view.text = ""
    } else {
        view.setText(resId)
    }
}
