/*
 * Inflates the errors container layout and fills its slots with child fragments once the view
 * exists. The list fragment always goes into its slot. On tablets, as flagged by the isTablet
 * resource, a details fragment is placed in a second slot, so list and details show side by side.
 */
package at.calbedor.connect.compose.facilityErrors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import at.calbedor.connect.R

class FacilityErrorsFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_facility_errors, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = FacilityErrorsListFragment()
        // Using replace means a recreated view swaps out the previous child instead of stacking
        // another one. commitAllowingStateLoss commits even after state was saved, so the
        // transaction may be lost on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_errors_list_fragment, fragment, "FacilityErrorsListFragment")
            .commitAllowingStateLoss()

        if (resources.getBoolean(R.bool.isTablet)) {
            val detailsFragment = FacilityErrorsDetailsFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.facility_errors_detail_fragment, detailsFragment, "FacilityErrorsDetailsFragment")
                .commitAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            FacilityErrorsFragment().apply {
                arguments = Bundle()
            }
    }
}
