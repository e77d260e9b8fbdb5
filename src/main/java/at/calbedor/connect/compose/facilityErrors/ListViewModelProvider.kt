/*
 * Builds a factory function for ComponentListViewModel. Owner, store, extras and Koin scope are
 * captured once, at build time, so ownerProducer must be callable then. Each call of the returned
 * function resolves the view model from that store through Koin, which creates it only when the
 * store has none.
 */
package at.calbedor.connect.compose.facilityErrors

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import at.calbedor.connect.ComponentListViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

internal inline fun ListViewModelProvider(
    thisActivityViewModel: Fragment,
    qualifier: Qualifier?,
    noinline ownerProducer:() -> ViewModelStoreOwner,
    noinline extrasProducer: (() -> CreationExtras)?,
    noinline parameters: ParametersDefinition?
): () -> ComponentListViewModel {
    // Resolve the view model store owner
    val owner = ownerProducer()
    val viewModelStore = owner.viewModelStore
    // Given extras come first; an activity owner otherwise supplies its defaults, and any other
    // owner falls back to the fragment's defaults.
    val extras = extrasProducer?.invoke() ?: if (owner is ComponentActivity) {
        owner.defaultViewModelCreationExtras
    } else {
        thisActivityViewModel.defaultViewModelCreationExtras
    }
    // Resolve current Context resolution scope
    val scope = thisActivityViewModel.getKoinScope()
    return {
        val viewModel =
            resolveViewModel(
                ComponentListViewModel::class,
                viewModelStore,
                extras = extras,
                qualifier = qualifier,
                scope = scope,
                parameters = parameters
            )
        viewModel
    }
}
