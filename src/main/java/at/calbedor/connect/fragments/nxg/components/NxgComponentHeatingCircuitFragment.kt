/*
 * Builds the heating-circuit screen: binds the view model and keeps the edit icon enabled and
 * tinted only while the facility is online and the operating mode is editable. It redraws the
 * chart on each new list of chart values, and sends row taps to the mode dialog and edit taps to
 * the value-item edit dialog. Two top-level extensions do the enabling and tinting: one switches a
 * view and its image descendants between normal and gray, and one gathers leaf views.
 */
package at.calbedor.connect.fragments.nxg.components

import android.os.Bundle
import android.view.View
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.asFlow
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgComponentHeatingCircuitBinding
import at.calbedor.connect.extensions.repeatOnViewLifecycle
import at.calbedor.connect.heatingCurve.nxg.NxgChartHelper
import at.calbedor.connect.model.nxg.NxgValueItem
import kotlinx.coroutines.flow.combine
import timber.log.Timber

class NxgComponentHeatingCircuitFragment : NxgBaseComponentFragment() {

    override var layoutResId: Int = R.layout.fragment_nxg_component_heating_circuit

    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentNxgComponentHeatingCircuitBinding>(inflatedView)

        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner

        operationModeChevron = binding?.operationModeChevron

        repeatOnViewLifecycle {
            // Runs on every online change and on every operating mode change (the mode loads after
            // the online state is known).
            viewModel.operatingMode.asFlow().combine(componentListViewModel.isOnline) { valueItem, isOnline ->
                valueItem to isOnline
            }.collect { (valueItem, isOnline) ->
                binding?.ivEdit?.let {
                    // combine emits only after both sources have produced a first value, then
                    // again on each new value from either, so the icon state always uses the
                    // latest pair.
                    it.handleOnlineStateAndValueItem(
                        isOnline,
                        valueItem,
                        activity
                    )
                }
            }
        }

        // requireContext throws if the fragment is detached; the observer runs under the view
        // lifecycle, and a null list is skipped without clearing the chart.
        viewModel.chartValueItems.observe(viewLifecycleOwner, { chartValues ->
            binding?.let {
                chartValues?.let {
                    NxgChartHelper.drawChart(
                        requireContext(),
                        binding.chart,
                        chartValues
                    )
                }
            }
        })

        binding?.rlOperatingMode?.setOnClickListener {
            openOperatingModeDialog()
        }

        binding?.ivEdit?.setOnClickListener {
            // Nothing opens until chart values have loaded; the whole chart value set is edited
            // under the pre-temperature label.
            viewModel.chartValueItems.value?.let { valueItem ->
                openEditDialogForValueItem(
                    valueItem,
                    requireContext().getString(R.string.LINE_CHART_VISUALISATION___LABEL_PRE_TEMPERATURE)
                )
            }
       }
    }

    companion object {
            @JvmStatic
            fun newInstance(
                    facilityName: String,
                    facilityId: Int,
                    componentId: Int
            ) : NxgComponentHeatingCircuitFragment = NxgComponentHeatingCircuitFragment().apply {
                arguments = Bundle().apply {
                    putInt("facilityId", facilityId)
                    putInt("componentId", componentId)
                    putString("facilityName", facilityName)
                }
            }
    }
}

/**
 * Enables a view and tints it with the text colour only when the facility is online and the item
 * is editable; otherwise disables it and tints it gray. Tinting reaches the view itself if it is
 * an ImageView, or every ImageView nested inside it if it is a LinearLayout.
 */
fun View.handleOnlineStateAndValueItem(
    facilityIsOnline: Boolean,
    valueItem: NxgValueItem?,
    context: Context?
) {
    // With no context, the view keeps whatever enabled state and tint it had before.
    if (context == null) {
        Timber.tag("NxgComponentHeatingCircuitFragment").e("Error: No Context Found")
        return
    }
    // A null item or a null editable counts as not editable, so online with a null item still
    // disables the view and tints it gray.
    if (facilityIsOnline && valueItem?.editable == true) {
        this.isEnabled = true
        (this as? ImageView)?.setColorFilter(
            context.getColor(
                R.color.colorText
            )
        )
        (this as? LinearLayout)?.let { layout ->
            layout.recursiveLoopChildren(layout, mutableListOf()).forEach { child ->
                (child as? ImageView)?.setColorFilter(context.getColor(R.color.colorText))
            }
        }
    } else {
        this.isEnabled = false
        (this as? ImageView)?.setColorFilter(
            context.getColor(
                R.color.colorTextGray
            )
        )
        (this as? LinearLayout)?.let { layout ->
            val children = layout.recursiveLoopChildren(layout, mutableListOf())
            // A fresh list is passed each time, so repeated calls do not pile up children from
            // earlier runs.
            children.forEach { child ->
                (child as? ImageView)?.setColorFilter(
                    context.getColor(
                        R.color.colorTextGray
                    )
                )
            }
        }
    }
}

// Collects all non-group descendants of [parent] into [views].
fun LinearLayout.recursiveLoopChildren(
    parent: ViewGroup,
    views: MutableList<View>
): List<View> {
    // The receiver is not used; only parent is walked, and views is filled in place and returned.
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        if (child is ViewGroup) {
            // Nested groups are searched so deeply placed icons are found; the groups themselves
            // are never added.
            recursiveLoopChildren(child, views)
        } else if (child != null) {
            views.add(child)
        }
    }
    return views
}
