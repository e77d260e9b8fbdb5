/*
 * Shows a facility's component names in a list and lets the user edit the editable ones. In
 * onResume the fragment reads facilityId from its arguments and asks
 * NxgEditComponentNamesViewModel to reload; the observers set up in onViewCreated then pass the
 * resulting items to the adapter and the load state to the host activity's progress bar. Each
 * row's pencil icon reflects whether the item is editable and whether the shared
 * ComponentListViewModel reports being online. Tapping it opens
 * NxgEditComponentNameDialogFragment, which reports back through onComponentSet to save the change
 * under the stored facilityId.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.NxgFacilityDetailActivity
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgEditComponentNamesBinding
import at.calbedor.connect.databinding.ItemNxgEditComponentNameBinding
import at.calbedor.connect.fragments.nxg.components.NxgEditComponentNamesItemViewModel
import at.calbedor.connect.helper.UiHelper
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.viewModels.NxgEditComponentNamesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NxgEditComponentNamesFragment: DialogFragment(), OnComponentNameSet {

    val viewModel: NxgEditComponentNamesViewModel by viewModel()
    /**
     * Scoped to the host activity, so it is shared with anything else in that activity that
     * obtains it the same way; the facility information from the activity's intent is only used
     * when the instance is first created.
     */
    val componentListViewModel: ComponentListViewModel by activityViewModel {
        parametersOf(
            requireActivity().intent.getFacilityInformation()
        )
    }

    /**
     * Zero means no facility; it stays zero until onResume reads the "facilityId" argument, and
     * pull-to-refresh does nothing while it is zero.
     */
    private var facilityId: Int = 0

    //region lifeCycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and not attached, because the fragment hands the root back to
        // the framework, which attaches it itself.
        val binding = DataBindingUtil.inflate<FragmentNxgEditComponentNamesBinding>(
            inflater,
            R.layout.fragment_nxg_edit_component_names,
            null,
            false
        )
        binding.setViewModel(viewModel)
        // Lets LiveData expressions in the layout update with, and stop with, the fragment's view
        // lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)

        binding.recyclerView.adapter = NxgEditComponentNamesListAdapter(layoutInflater)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            context,
            linearLayoutManager.getOrientation()
        )
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // The button row, including Cancel, only shows where the isTablet resource is true, so on
        // phones the dialog has no Cancel button.
        binding.buttonLinearLayout.visibility = if (resources.getBoolean(R.bool.isTablet)) View.VISIBLE else View.GONE

        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.swiperefresh.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary,
                null
            )
        )
        // Unlike onResume, which passes false as the last argument, a manual refresh passes true.
        binding.swiperefresh.setOnRefreshListener {
            if (facilityId != 0) {
                viewModel.reloadData(facilityId, -1, true)
            }
        }

        // The callback is tied to this fragment's lifecycle and, once enabled, replaces the
        // default back behaviour with a pop of the navigation back stack.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            val navController = findNavController()
            navController.popBackStack()
        }
        callback.isEnabled = true

        // The dialog is null when the fragment is not shown as a dialog, and then only the action
        // bar title set in onResume applies.
        dialog?.setTitle(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_COMPONENTS___TITLE)

        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()

        // The argument is read again on every resume, so the list reloads each time the fragment
        // comes back to the foreground.
        facilityId = requireArguments().getInt("facilityId", 0)
        if (facilityId != 0) {
            viewModel.reloadData(facilityId, -1, false)
        }

        // The cast requires the host to be NxgFacilityDetailActivity; any other host throws
        // ClassCastException here.
        val activity: NxgFacilityDetailActivity =
            activity as NxgFacilityDetailActivity
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar()!!
                .setTitle(activity.getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_COMPONENTS___TITLE))
        }
        // toolbar navigation button acts as back button
        activity.navShouldHomeButtonAsBackButton = true
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar()!!.setHomeButtonEnabled(true)
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
    }

    /**
     * Undoes the action bar changes from onResume: the home button goes back to the menu icon and
     * is disabled. These changes are paired with destroy, not with pause.
     */
    override fun onDestroy() {
        super.onDestroy()
        val activity: NxgFacilityDetailActivity =
            activity as NxgFacilityDetailActivity
        val supportActionBar: ActionBar? = activity.getSupportActionBar()
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___FACILITY_COMPONENTS___TITLE))
        }
        // toolbar navigation button opens the menu again
        activity.navShouldHomeButtonAsBackButton = false
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar()!!.setHomeButtonEnabled(false)
        }
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_menu)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gets back the binding created in onCreateView; the non-null assertion relies on that
        // view having been inflated through DataBindingUtil.
        val binding = DataBindingUtil.findBinding<FragmentNxgEditComponentNamesBinding>(view)!!
        viewModel.componentListItems.observe(
            viewLifecycleOwner
        ) { list ->
            (binding.recyclerView.adapter as NxgEditComponentNamesListAdapter).componentNames =
                list?.filterNotNull()
        }
        viewModel.viewModelState
            .observe(
                viewLifecycleOwner
            ) { state ->
                val activity: NxgFacilityDetailActivity =
                    activity as NxgFacilityDetailActivity
                activity.showProgressBar(state)
            }
    }
    //endregion

    override fun onComponentSet(valueItem: NxgValueItem?) {
        // A null item is ignored; otherwise the change is saved under the facilityId read in
        // onResume.
        valueItem?.let { viewModel.updateValueItem(facilityId, it) }
    }

    inner class NxgEditComponentNamesListAdapter(private val layoutInflater: LayoutInflater) :
        RecyclerView.Adapter<NxgEditComponentNamesListAdapter.ViewHolder>() {
        /**
         * Every assignment, even of the same list, redraws all rows.
         */
        var componentNames: List<NxgEditComponentNamesItemViewModel>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class ViewHolder(private val binding: ItemNxgEditComponentNameBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(model: NxgEditComponentNamesItemViewModel) {
                binding.setViewModel(model)

                // Example: an editable item while offline gets the disabled pencil. The !! throws
                // if isOnline has no value yet when a row binds.
                if (model.valueItem?.editable == true && componentListViewModel.isOnline.value!!) {
                    binding.ivIndicator.setImageResource(R.drawable.ic_pencil)
                } else {
                    binding.ivIndicator.setImageResource(R.drawable.ic_pencil_disabled)
                }
                // Whether the icon is enabled depends only on the online state, so offline rows
                // cannot be tapped, while online rows that are not editable can still be tapped to
                // show their reason.
                binding.ivIndicator.isEnabled = componentListViewModel.isOnline.value!!
                binding.ivIndicator.setOnClickListener {
                    if (model.valueItem?.editable == true) {
                        // A warning reason makes the user confirm before the edit dialog opens.
                        if (model.valueItem!!.editWarningReason != null) {
                            UiHelper.showConfirmDialog(
                                this@NxgEditComponentNamesFragment.requireContext(),
                                model.valueItem!!.editWarningReason,
                                {
                                    openEditDialog(
                                        model.valueItem
                                    )
                                })
                        } else {
                            openEditDialog(model.valueItem)
                        }
                    } else {
                        // When an item is not editable and has no reason, a tap does nothing.
                        if (model.valueItem?.notEditableReason != null) {
                            UiHelper.showErrorDialog(
                                this@NxgEditComponentNamesFragment.requireContext(),
                                model.valueItem!!.notEditableReason
                            )
                        }
                    }
                }
                // Applies the bindings at once, so a recycled row does not briefly show the
                // previous model's values.
                binding.executePendingBindings()
            }
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<ItemNxgEditComponentNameBinding>(
                layoutInflater,
                R.layout.item_nxg_edit_component_name,
                parent,
                false
            )

            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The list was already filtered of nulls, so skipping a null only matters if the list
            // changes between the count and the bind.
            val model = componentNames?.get(position)
            model?.let { holder.bind(it) }
        }

        override fun getItemCount(): Int {
            return componentNames?.size ?: 0
        }

        fun openEditDialog(valueItem: NxgValueItem?) {
            val dialog: NxgEditComponentNameDialogFragment =
                NxgEditComponentNameDialogFragment.newInstance(valueItem)
            // The callback is set on the dialog instance, so its result reaches this fragment's
            // onComponentSet.
            dialog.callback = this@NxgEditComponentNamesFragment
            dialog.show(
                parentFragmentManager,
                "NxgEditComponentNameDialogFragment"
            )
        }
    }
}
