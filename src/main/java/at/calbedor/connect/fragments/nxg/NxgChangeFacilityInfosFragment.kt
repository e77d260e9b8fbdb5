/*
 * Shows a form, as a dialog on tablets or inside the host activity's screen on phones, for
 * changing the details of one facility. The caller supplies the facility id through newInstance.
 * onCreate reads that id from the arguments and asks the Koin-provided view model to load the
 * facility's data. onCreateView then binds that view model to the data-binding layout and lets
 * ButterKnife connect the cancel button. The R.bool.isTablet resource decides the action bar
 * setup, whether the cancel button is visible and how cancelling closes the form.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgChangeFacilityInfosBinding
import at.calbedor.connect.viewModels.NxgChangeFacilityInfosViewModel
import butterknife.ButterKnife
import butterknife.OnClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class NxgChangeFacilityInfosFragment : DialogFragment() {
    private var facilityId : Int = 0

    val viewModel: NxgChangeFacilityInfosViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar is only set up on phones, where the form is shown within the activity
        // rather than as a floating dialog.
        if (!resources.getBoolean(R.bool.isTablet)) {
            // On phones the host must be NxgFacilityDetailActivity, or this cast throws a
            // ClassCastException.
            val activity = this.activity as NxgFacilityDetailActivity
            activity.supportActionBar?.title =
                getString(R.string.DIALOGS___UPDATE_FACILITY___TITLE_UPDATE)
            activity.navShouldHomeButtonAsBackButton = true
            activity.supportActionBar?.setHomeButtonEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }

        // requireArguments throws if no arguments were set, so create the fragment through
        // newInstance; a missing id falls back to 0.
        facilityId = requireArguments().getInt("facilityId", 0)
        viewModel.loadFacilityData(facilityId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentNxgChangeFacilityInfosBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_nxg_change_facility_infos,
            container,
            false
        )

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData in the view model refresh the bound views
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        //Handle visibility of buttons depending if tablet, or phone gui
        binding.btCancel.visibility = if(resources.getBoolean(R.bool.isTablet)) View.VISIBLE else View.GONE

        val rootView = binding.root

        // This binding links the @OnClick handler below to bt_cancel.
        ButterKnife.bind(this, rootView)


        //set title for dialog
        dialog?.setTitle(R.string.DIALOGS___UPDATE_FACILITY___TITLE_UPDATE)

        return rootView
    }

    @OnClick(R.id.bt_cancel)
    fun onButtonCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // A tablet dialog is dismissed directly, while on phones a back press is sent through the
        // activity's dispatcher to leave the screen.
        if(resources.getBoolean(R.bool.isTablet)){
            dialog?.dismiss()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }


    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided facilityId.
         *
         * @param facilityId Facility id of facility to change
         * @return A new instance of fragment NxgChangeFacilityInfosFragment.
         */
        @JvmStatic
        fun newInstance(facilityId : Int) =
                NxgChangeFacilityInfosFragment().apply {
                    // This key must match the "facilityId" key read in onCreate.
                    arguments = Bundle().apply {
                        putInt("facilityId", facilityId)
                    }
                }
    }
}
