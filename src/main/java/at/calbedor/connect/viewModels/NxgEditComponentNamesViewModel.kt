/*
 * Loads a facility's component list and exposes, for each component, an item view model built from
 * its "componentName" value item so the names can be edited. Loading goes through reloadData, an
 * override from NxgBaseValueItemViewModel. Updates to value items go through the base class, using
 * the update service and poller passed to its constructor.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.extensions.getComponentName
import at.calbedor.connect.fragments.nxg.components.NxgEditComponentNamesItemViewModel
import at.calbedor.connect.model.nxg.NxgBaseComponent
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgGetComponentListCallback
import at.calbedor.connect.services.NxgGetComponentListService
import at.calbedor.connect.services.NxgUpdateValueItemPoller
import at.calbedor.connect.services.NxgUpdateValueItemService

class NxgEditComponentNamesViewModel(
    private val getComponentListService: NxgGetComponentListService,
    resourceManager: ResourceManager,
    private val userDataManager: UserDataManager,
    updateValueItemService: NxgUpdateValueItemService,
    poller: NxgUpdateValueItemPoller
) : NxgBaseValueItemViewModel(
    resourceManager,
    userDataManager,
    updateValueItemService,
    poller
) {
    val componentListLiveData: MutableLiveData<List<NxgBaseComponent>?> =
        MutableLiveData<List<NxgBaseComponent>?>()

    /**
     * Components without a "componentName" entry are dropped, so three components with one lacking
     * the entry give two items. A null list maps to null.
     */
    val componentListItems: LiveData<List<NxgEditComponentNamesItemViewModel?>?> =
        componentListLiveData.map { componentList ->
            componentList?.mapNotNull { it -> it.valueItems?.get("componentName") }
                ?.map { valueItem ->
                    NxgEditComponentNamesItemViewModel(
                        valueItem,
                        valueItem.getComponentName(),
                        valueItem.defaultValue,
                        valueItem.editable
                    )
                }
        }

    /**
     * Only facilityId is used; componentId and reloading are ignored, and all of the facility's
     * components are fetched.
     */
    override fun reloadData(facilityId: Int, componentId: Int, reloading: Boolean) {
        val userId = userDataManager.userData.id
        viewModelState.postValue(ViewModelState.LOADING)
        getComponentListService.loadComponents(userId, facilityId,
            object : NxgGetComponentListCallback {
                override fun onComponentListLoaded(componentList: List<NxgBaseComponent>?) {
                    // LOADED is posted even for a null list, which leaves the previously posted
                    // list in place.
                    viewModelState.postValue(ViewModelState.LOADED)

                    if (componentList != null) {
                        componentListLiveData.postValue(componentList)
                    }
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
