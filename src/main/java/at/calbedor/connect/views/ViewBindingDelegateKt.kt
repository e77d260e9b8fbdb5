@file:JvmName("ViewBindingDelegateKt")

package at.calbedor.connect.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Reflectively calls the binding class's static bind(View), which the class must declare.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(
    bindingClass: Class<T> = T::class.java,
) = ViewBindingDelegate(this) {
    bindingClass
        .getMethod("bind", View::class.java)
        .invoke(null, it) as T
}
