/*
 * Supplies the fragment's host activity on each call, which the details fragment uses as its view
 * model store owner.
 */
package at.calbedor.connect.compose.facilityErrors

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class DetailActivityOwnerProvider(private val thisActivityViewModel: Fragment):() -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return thisActivityViewModel.requireActivity()
    }
}
