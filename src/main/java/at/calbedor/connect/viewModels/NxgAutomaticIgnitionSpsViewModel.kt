/*
 * Loads the detail of one Nxg component and exposes its on/off mode item for the automatic
 * ignition SPS screen. reloadData asks NxgComponentDetailService for the detail and posts it into
 * componentDetailsLiveData. Two chained map transformations then pick the "generalView" top view
 * and, inside it, the "plantOnOffMode" value item. The other services are only passed on to
 * NxgBaseValueItemViewModel.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgValueItem
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgComponentDetailCallback
import at.calbedor.connect.services.NxgComponentDetailService
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService

class NxgAutomaticIgnitionSpsViewModel(private val userDataManager: UserDataManager,
                                       private val componentDetailService: NxgComponentDetailService,
                                       resourceManager: ResourceManager,
                                       updateValueItemService: NxgUpdateValueItemService,
                                       poller: NxgUpdateValueItemPoller): NxgBaseValueItemViewModel(resourceManager, userDataManager, updateValueItemService, poller) {

    /**
     * Holds the last loaded detail; only reloadData fills it, and both mapped values below derive
     * from it.
     */
    private val componentDetailsLiveData: MutableLiveData<NxgComponentDetail> = MutableLiveData()

    // Top item view model

    private val generalTopViewLiveData = componentDetailsLiveData.map {

        // Yields the valueItems of the first top view named "generalView", or null when the
        // detail, its topView list or that view is missing.
        it?.let {

            it.topView?.let { topViews ->

                topViews.find { swipeView ->

                    swipeView.name == "generalView"

                }?.valueItems
            }
        }
    }

    /**
     * Null when the general view or an item named "plantOnOffMode" is missing; a map result only
     * recomputes while it has an active observer.
     */
    val ignitionSpsActivatedValueItem: LiveData<NxgValueItem?> = generalTopViewLiveData.map {

        it?.find { item ->

            item.name == "plantOnOffMode"
        }
    }

    override fun reloadData(facilityId: Int, componentId: Int, reloading: Boolean) {

        // LOADING is posted before the request so the screen shows progress until the callback
        // posts LOADED or ERROR.
        viewModelState.postValue(ViewModelState.LOADING)
        val userId = userDataManager.getUserData().id

        componentDetailService.loadComponent(userId, facilityId, componentId, false, object : NxgComponentDetailCallback {

            override fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail) {

                componentDetailsLiveData.postValue(componentDetails)
                viewModelState.postValue(ViewModelState.LOADED)
            }

            override fun onError() {

                viewModelState.postValue(ViewModelState.ERROR)
            }

            override fun onInvalidCredentials() {

                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }
}
