/*
 * Provides a fragment property delegate that creates a ViewBinding from the fragment's view on
 * first access and caches it. While the fragment exists, it observes viewLifecycleOwnerLiveData
 * and attaches a destroy observer to each new view lifecycle, which clears the cache. A recreated
 * view therefore gets a fresh binding. The viewBinding extension builds the factory by calling the
 * binding class's static bind(View) through reflection.
 */
package at.calbedor.connect.views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Clears the binding whenever the fragment's view is destroyed
            val viewLifecycleOwnerObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                // observeForever has no owner that would stop it, so the observer must be removed
                // in onDestroy below.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerObserver)
            }
        })
    }

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A cached binding is returned directly. Otherwise, viewLifecycleOwner and requireView
        // throw when the fragment currently has no view.
        return binding ?: viewBindingFactory(
            thisRef.viewLifecycleOwner.lifecycle.let { lifecycle ->
                check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    "Cannot access ViewBinding before ViewLifecycleOwner is at least ${Lifecycle.State.INITIALIZED}"
                }
                thisRef.requireView()
            }
        ).also {
            // The binding stays cached until the view lifecycle's onDestroy observer sets it back
            // to null.
            binding = it
            checkNotNull(binding) { "Binding was null!" }
        }
    }
}

inline fun <reified T : ViewBinding> Fragment.viewBinding(
    bindingClass: Class<T> = T::class.java,
) = ViewBindingDelegate(this) {
    // bind is static on the binding class, so invoke receives null as its receiver. The unchecked
    // cast relies on bind returning T.
    bindingClass
        .getMethod("bind", View::class.java)
        .invoke(null, it) as T
}
