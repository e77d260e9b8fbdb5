package at.calbedor.connect.fragments.nxg.componentList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.OnComponentDetailSelectedListener
import at.calbedor.connect.R
import at.calbedor.connect.adapter.BaseRecyclerAdapter
import at.calbedor.connect.adapter.OnItemClickListener
import at.calbedor.connect.databinding.FragmentNxgComponentListBinding
import at.calbedor.connect.databinding.ItemComponentListBinding
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgBaseComponent

import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class NxgComponentListFragment: NxgBaseFragment<ComponentListViewModel>(), OnItemClickListener {
    /**
     * The ViewModel is shared with the host activity and built from the activity intent's facility
     * information, so every fragment in that activity gets the same instance.
     */
    @get:JvmName("viewModelProperty") private val viewModel: ComponentListViewModel by activityViewModel { parametersOf(facilityInformation) }
    override fun getViewModel() = viewModel

    private var facilityName: String = ""

    /**
     * The intent is read again on every access, and requireActivity throws if the fragment is not
     * attached.
     */
    private val facilityInformation: FacilityInformation?
        get() = requireActivity().intent.getFacilityInformation()

    private var onComponentDetailSelectedListener: OnComponentDetailSelectedListener? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ComponentListAdapter? = null

    private fun onAttachToParentFragment() {
        // This is null when there is no parent fragment or it does not implement the listener;
        // clicks then only update the selection.
        onComponentDetailSelectedListener = parentFragment as? OnComponentDetailSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onAttachToParentFragment()

        // The key must match the one newInstance writes, and a missing name becomes "".
        // requireArguments throws if the fragment was created without arguments.
        facilityName = requireArguments().getString("facilityName", "")
    }

    /**
     * Creates the view for the `NxgComponentListFragment`.
     * This method inflates the `fragment_nxg_component_list` layout using data binding,
     * collects the selected component index of the ViewModel to refresh the list on tablets,
     * and returns the root view of the inflated layout.
     *
     * @param inflater           The LayoutInflater object to inflate the view.
     * @param container          The parent view to which the inflated view will be attached.
     * @param savedInstanceState A Bundle containing the saved instance state of the fragment.
     * @return The root view of the inflated `fragment_nxg_component_list` layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentNxgComponentListBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_nxg_component_list, container, false)

        // This runs in the view's lifecycle scope, not the fragment's. Only tablets redraw on a
        // selection change, because only tablets show a highlight.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedComponentIndex.collect {
                if (resources.getBoolean(R.bool.isTablet)) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        return binding.root
    }

    /**
     * Called immediately after the fragment's view has been created.
     * This method initializes the RecyclerView and its adapter,
     * and sets up the necessary LayoutManager and DividerItemDecoration.
     * It also observes changes to the component list in the ViewModel,
     * allowing the fragment to react to updates dynamically.
     *
     * @param view               The View returned by onCreateView().
     * @param savedInstanceState A Bundle containing the saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the binding inflated in onCreateView. It is null if the view was not inflated
        // through data binding.
        val binding: FragmentNxgComponentListBinding? = DataBindingUtil.getBinding(view)

        recyclerView = binding?.componentList

        // The adapter's constructor takes recyclerView, so that field must be assigned first;
        // otherwise the adapter receives null.
        adapter = ComponentListAdapter().apply {
            onItemClickListener = this@NxgComponentListFragment
        }

        // The list itself never scrolls vertically.
        val layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically() = false
        }
        val dividerItemDecoration = DividerItemDecoration(binding?.componentList?.context, layoutManager.orientation)
        binding?.componentList?.addItemDecoration(dividerItemDecoration)

        binding?.componentList?.layoutManager = layoutManager
        binding?.componentList?.adapter = adapter
        // The current value is applied at once, and the observer replaces it on every later
        // change.
        adapter?.componentList = viewModel.componentList.value
        viewModel.componentList.observe(viewLifecycleOwner) {
            adapter?.componentList = it
        }
    }

    override fun onItemClick(position: Int, v: View?) {
        // The selection is stored only once a list is present, but the listener is notified in
        // every case.
        if (adapter?.componentList != null) {
            viewModel.selectedComponentIndex.value = position
            adapter?.notifyDataSetChanged()
        }
        onComponentDetailSelectedListener?.onComponentDetailSelected(position)
    }

    override fun onItemLongClick(position: Int, v: View?) {}


    inner class ComponentListAdapter :
        BaseRecyclerAdapter<ComponentListAdapter.ComponentListViewHolder>(recyclerView) {

        var componentList: List<NxgBaseComponent>? = null
            set(value) {
                field = value
                // Every assignment, including null, redraws the whole list, and null shows zero
                // items.
                notifyDataSetChanged()
            }

        inner class ComponentListViewHolder(private val binding: ItemComponentListBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Binds the component data to the view holder.
             * This method sets the component data to the binding object
             * and checks if the component is currently selected in a tablet view.
             * It also executes any pending bindings to ensure the UI is updated.
             *
             * @param component The corresponding [NxgBaseComponent]
             * @param selectedIndex The index of the currently selected component.
             */
            fun bind(component: NxgBaseComponent, selectedIndex: Int) {
                binding.component = component
                // Selection is matched by the component's index in the ViewModel's list. With
                // duplicates, indexOf returns the first equal item, so only that one can match.
                binding.componentSelected = resources.getBoolean(R.bool.isTablet) && viewModel.componentList.value?.indexOf(component) == selectedIndex
                binding.executePendingBindings()
            }
        }

        override fun onCreateBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
            val binding = DataBindingUtil.inflate<ItemComponentListBinding>(layoutInflater, R.layout.item_component_list, parent, false)

            // The adapter itself handles clicks and long clicks on each row's root view.
            binding.root.setOnClickListener(this)
            binding.root.setOnLongClickListener(this)

            return binding
        }

        override fun onInstantiateViewHolder(binding: ViewDataBinding): ComponentListViewHolder {
            return ComponentListViewHolder(binding as ItemComponentListBinding)
        }

        override fun onBindViewHolder(holder: ComponentListViewHolder, position: Int) {
            componentList?.let {
                holder.bind(it[position], viewModel.selectedComponentIndex.value)
            }
        }

        override fun getItemCount(): Int {
            return componentList?.size ?: 0
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(facilityName: String): NxgComponentListFragment {
            return NxgComponentListFragment().apply {
                arguments = Bundle().apply {
                    putString("facilityName", facilityName)
                }
            }
        }
    }
}
