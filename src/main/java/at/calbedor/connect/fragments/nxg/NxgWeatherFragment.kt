/*
 * Shows weather data for a facility using a data-bound layout. onCreate reads the Fahrenheit flag
 * from the arguments set by newInstance and starts loading through the weather view model, passing
 * facility information held by the activity-scoped component list view model. onCreateView then
 * relays that shared component list into the weather view model and binds the view model and flag
 * to the layout.
 */
package at.calbedor.connect.fragments.nxg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import at.calbedor.connect.ComponentListViewModel
import at.calbedor.connect.FacilityInformation
import at.calbedor.connect.R
import at.calbedor.connect.databinding.FragmentNxgWeatherBinding
import at.calbedor.connect.fragments.NxgBaseFragment
import at.calbedor.connect.helper.getFacilityInformation
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.viewModels.NxgWeatherViewModel

class NxgWeatherFragment : NxgBaseFragment<NxgWeatherViewModel>() {

    private var unitFahrenheit: Boolean = false
    /**
     * The JVM getter name is changed so this property does not clash with the getViewModel
     * override below.
     */
    @get:JvmName("viewModelProperty") val viewModel: NxgWeatherViewModel by viewModel()
    override fun getViewModel() = viewModel
    val componentListViewModel: ComponentListViewModel by activityViewModel {
        parametersOf(facilityInformation)
    }

    /**
     * Read from the activity intent on every access.
     */
    private val facilityInformation: FacilityInformation
        get() = getFacilityInformation(requireActivity().intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, or without this key, the flag stays false.
            unitFahrenheit = it.getBoolean("useFahrenheit")
        }

        viewModel.loadData(componentListViewModel.facilityInformation, unitFahrenheit)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentNxgWeatherBinding>(
            layoutInflater,
            R.layout.fragment_nxg_weather,
            container,
            false
        )

        // Tied to the view lifecycle, so the relay stops when the view is destroyed.
        componentListViewModel.componentList.observe(viewLifecycleOwner) { list: List<NxgBaseComponent>? ->
            viewModel.componentListLiveData.postValue(list)
        }

        binding.viewModel = viewModel
        binding.useFahrenheit = unitFahrenheit
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(unitFahrenheit: Boolean): NxgWeatherFragment {
            val fragment = NxgWeatherFragment()
            val bundle = Bundle()
            // The key must match the one read in onCreate.
            bundle.putBoolean("useFahrenheit", unitFahrenheit)
            fragment.arguments = bundle
            return fragment
        }
    }

}
