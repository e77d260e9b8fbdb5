/*
 * Lets the user change a facility's display password in an alert dialog. The facility id comes
 * from the arguments. onCreate asks the activity-scoped view model to load that facility's infos,
 * and the dialog layout is bound to the same view model. On OK, saveDisplayPassword is called for
 * that id, while cancel just closes the dialog. Since the view model lives at activity scope, its
 * state outlives this dialog.
 */
package at.calbedor.connect.fragments.nxg

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgEditDisplayPasswordDialogBinding
import at.calbedor.connect.viewModels.NxgEditDisplayPasswordViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NxgEditDisplayPasswordDialogFragment : DialogFragment() {

    private var mFacilityId: Int = 0

    private val viewModel: NxgEditDisplayPasswordViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, and the view model is then loaded with
            // facility id 0.
            mFacilityId = it.getInt("facilityId")
        }

        viewModel.loadFacilityInfos(mFacilityId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val binding: FragmentNxgEditDisplayPasswordDialogBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_nxg_edit_display_password_dialog,
            null,
            false
        )

        binding.viewModel = viewModel
        // A lifecycle owner is needed so that LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setView(binding.root)
            .setTitle(R.string.DIALOGS___UPDATE_FACILITY___CHANGE_DISPLAY_PASSWORD_TITLE)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.saveDisplayPassword(mFacilityId)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .create()

        return alertDialog
    }
}
