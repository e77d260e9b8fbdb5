/*
 * Loads the version-two facility info for the current user and turns it into list rows for
 * display. loadData writes the result into nxgFacilityInfo, which is the single source for every
 * derived LiveData here. One branch yields a flag for whether there is data and the matching
 * empty-state visibility. The other branch yields a flat list of headers and entries for the
 * system info and operating data sections. viewModelState follows the request from LOADING to
 * LOADED or ERROR.
 */
package at.calbedor.connect.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.InvalidCredentialsException
import at.calbedor.connect.R
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.model.nxg.NxgFacilityInfoV2
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgFacilityInfoService
import timber.log.Timber
import kotlinx.coroutines.launch

class NxgSystemInfoListViewModel(
    private val resourceManager: ResourceManager,
    private val nxgFacilityInfoService: NxgFacilityInfoService,
    private val userDataManager: UserDataManager
) : BaseViewModel() {

    /**
     * Only loadData writes this value. Until it does, none of the mapped values emit.
     */
    private val nxgFacilityInfo = MutableLiveData<NxgFacilityInfoV2>()

    /**
     * Sections are found by name, taking the first match. If systemInfoView has no items but
     * operatingDataView has two, the result is still true.
     */
    private val hasSystemInfo = nxgFacilityInfo.map {
        val systemInfoView = it.infoView?.firstOrNull { section ->
            section.name == "systemInfoView"
        }

        val operatingInfoView = it.infoView?.firstOrNull { section ->
            section.name == "operatingDataView"
        }

        (systemInfoView?.valueItems?.isNotEmpty() == true) || (operatingInfoView?.valueItems?.isNotEmpty() == true)
    }

    /**
     * Hides the empty-state view once either section has items, and shows it otherwise.
     */
    private val emptyStateVisibility = hasSystemInfo.map { hasData -> if (hasData) View.GONE else View.VISIBLE }
    fun isTablet(): Boolean = resourceManager.getBoolean(R.bool.isTablet)
    /**
     * Returns 16 on tablets and 0 on other devices.
     */
    fun padding(): Int = if (isTablet()) 16 else 0

    /**
     * Produces a header and then its entries for each non-empty section, with system info first.
     * For example, two system items and no operating items give Header, Entry, Entry. A null item
     * still yields an Entry, with a null label.
     */
    private val baseInfos = nxgFacilityInfo.map {
        buildList {
            val systemInfoView = it.infoView?.firstOrNull { section ->
                section.name == "systemInfoView"
            }

            val operatingDataView = it.infoView?.firstOrNull { section ->
                section.name == "operatingDataView"
            }

            // A missing or empty section is skipped entirely, so a header never appears without
            // entries.
            if (!systemInfoView?.valueItems.isNullOrEmpty()) {
                add(NxgSystemInfoListItemViewModel.Header(systemInfoView?.displayText))
                addAll(systemInfoView?.valueItems?.map { item ->
                    NxgSystemInfoListItemViewModel.Entry(item?.displayText, item)
                } ?: emptyList())
            }

            if (!operatingDataView?.valueItems.isNullOrEmpty()) {
                add(NxgSystemInfoListItemViewModel.Header(operatingDataView?.displayText))
                addAll(operatingDataView?.valueItems?.map { item -> NxgSystemInfoListItemViewModel.Entry(item?.displayText, item) } ?: emptyList())
            }
        }
    }

    fun getHasSystemInfo(): LiveData<Boolean> = hasSystemInfo

    fun getEmptyStateVisibility(): LiveData<Int> = emptyStateVisibility

    fun getFacilitySystemInfos(): LiveData<List<NxgSystemInfoListItemViewModel>> {
        return baseInfos
    }

    fun loadData(facilityId: Int) {


        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {

            Timber.tag("NxgSystemInfoListViewModel").d("loadData: facilityId=$facilityId")

            viewModelState.postValue(ViewModelState.LOADING)

            nxgFacilityInfoService.getFacilityInfoDataV2(userDataManager.getUserData().id, facilityId)
            .onSuccess { facilityInfo ->
                Timber.tag("NxgSystemInfoListViewModel").d("loadData: facilityInfo=$facilityInfo")
                // postValue lets this run off the main thread, and it triggers both mapped
                // branches.
                nxgFacilityInfo.postValue(facilityInfo)
                viewModelState.postValue(ViewModelState.LOADED)
            }.onFailure { throwable ->
                Timber.tag("NxgSystemInfoListViewModel").e(throwable, "loadData: error")
                viewModelState.postValue(ViewModelState.ERROR)

                // Invalid credentials still set ERROR, but no error message is posted for them.
                if (throwable !is InvalidCredentialsException) {
                    postErrorMessage(
                        resourceManager.getString(
                            R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION
                        )
                    )
                }
            }
        }
    }
}
