/*
 * Shows a non-scrolling list of components from a view model that is shared at activity scope, and
 * reports taps to the parent fragment. Because the view model lives in the activity's store, other
 * fragments in that activity see the same component list and selected index. onCreateView starts
 * collecting the selected index, and onViewCreated wires up the adapter and observes the list.
 * Each tap stores its position as the selected index. On tablets, the row whose component sits at
 * that index is highlighted, and every change of index redraws all rows.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.OnComponentDetailSelectedListener
import at.calbedor.connect.R
import at.calbedor.connect.adapter.BaseRecyclerAdapter
import at.calbedor.connect.adapter.OnItemClickListener
import at.calbedor.connect.databinding.FragmentNxgComponentListBinding
import at.calbedor.connect.databinding.ItemComponentListBinding
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.model.nxg.NxgBaseComponent

import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

class NxgComponentListFragment :
    NxgBaseFragment<ComponentListViewModel>(),
    OnItemClickListener {
    /**
     * Koin scope handed to the view model factory below.
     */
    private val koinScope = getKoinScope()

    /**
     * Lazy getting ComponentListViewModel for Fragment
     */
    private val viewModelDelegate = createViewModelLazy(
        ComponentListViewModel::class,
        { requireActivity().viewModelStore },
        { getViewModelFactory(requireActivity(), ComponentListViewModel::class, null, null, null, koinScope) })
    /**
     * Resolved on first read from the activity's store, so reading it before the fragment is
     * attached makes requireActivity throw.
     */
    override val viewModel: ComponentListViewModel
        get() = viewModelDelegate.value

    private var recyclerView: RecyclerView? = null
    private var onComponentDetailSelectedListener: OnComponentDetailSelectedListener? = null
    /**
     * Falls back to empty when the argument is absent.
     */
    private var facilityName = ""

    private var adapter: ComponentListAdapter? = null

    /**
     * Null when there is no parent or the parent does not implement the interface, in which case
     * taps only update the selected index.
     */
    private fun onAttachToParentFragment() {
        onComponentDetailSelectedListener = parentFragment as? OnComponentDetailSelectedListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onAttachToParentFragment()

        // requireArguments throws when no arguments were set, so the fragment must be built
        // through newInstance.
        facilityName = requireArguments().getString(FACILITY_NAME, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentNxgComponentListBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_nxg_component_list, container, false
        )

        // Tied to the view lifecycle, so collection stops when the view is destroyed. Only tablets
        // show selection, so only they redraw here; adapter may still be null until onViewCreated
        // runs.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.selectedComponentIndex.collect { if (resources.getBoolean(R.bool.isTablet)) adapter?.notifyDataSetChanged() } }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fetches the binding inflated in onCreateView from its root view.
        val binding: FragmentNxgComponentListBinding? = DataBindingUtil.getBinding(view)

        recyclerView = binding?.componentList
        // The inner adapter passes recyclerView to its base class at construction, so recyclerView
        // must be assigned first.
        adapter = ComponentListAdapter()
        adapter?.setOnItemClickListener(this)

        // Vertical scrolling is turned off, so this list itself never scrolls.
        val layoutManager =
            object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        val dividerItemDecoration =
            DividerItemDecoration(
                binding?.componentList?.context,
                layoutManager.orientation)

        binding?.componentList?.addItemDecoration(dividerItemDecoration)
        binding?.componentList?.layoutManager = layoutManager
        binding?.componentList?.adapter = adapter

        // Seeds the adapter with the current value before observing. After that, each emitted list
        // replaces it, and each assignment redraws everything through the setter.
        adapter?.componentList = viewModel.componentList.value

        viewModel.componentList.observe(viewLifecycleOwner) { newValue ->
            adapter?.componentList = newValue
        }
    }

    /**
     * Tells the parent first, then records the selection only if the adapter has a list. This
     * redraw runs on phones as well, unlike the collector in onCreateView.
     */
    override fun onItemClick(position: Int, v: View?) {
        onComponentDetailSelectedListener?.onComponentDetailSelected(position)

        adapter?.componentList?.also {
            viewModel.selectedComponentIndex.value = position
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onItemLongClick(position: Int, v: View?) {
        // Do nothing
    }

    inner class ComponentListAdapter :
        BaseRecyclerAdapter<ComponentListAdapter.ComponentListViewHolder>(recyclerView) {

        /**
         * The setter redraws every row, even when the same list is assigned again.
         */
        var componentList: List<NxgBaseComponent>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateBinding(
            parent: ViewGroup,
            viewType: Int
        ): ViewDataBinding {
            val binding: ItemComponentListBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.item_component_list,
                parent,
                false)

            binding.root.setOnClickListener(this)
            binding.root.setOnLongClickListener(this)

            return binding
        }

        override fun onInstantiateViewHolder(binding: ViewDataBinding): ComponentListViewHolder {
            return ComponentListViewHolder(binding as ItemComponentListBinding)
        }

        override fun onBindViewHolder(
            holder: ComponentListViewHolder,
            position: Int
        ) {
            componentList?.also { componentList ->
                holder.bind(componentList[position], viewModel.selectedComponentIndex.value)
            }
        }

        override fun getItemCount(): Int {
            return componentList?.size ?: 0
        }

        inner class ComponentListViewHolder(
            private val binding: ItemComponentListBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(component: NxgBaseComponent, selectedIndex: Int) {
                binding.component = component
                // Selection is matched by the component's index in the view model's current list,
                // not by the holder's position. With list [a, b, c] and selected index 2, only c
                // is highlighted on a tablet. If components repeat, indexOf finds the first match
                // only.
                binding.componentSelected =
                    resources.getBoolean(R.bool.isTablet)
                            && this@NxgComponentListFragment.viewModel.componentList.value?.indexOf(component) == selectedIndex

                binding.executePendingBindings()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(facilityName: String): NxgComponentListFragment {
            val fragment = NxgComponentListFragment()
            val args = Bundle()
            args.putString(FACILITY_NAME, facilityName)
            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private const val FACILITY_NAME = "facilityName"
    }
}
