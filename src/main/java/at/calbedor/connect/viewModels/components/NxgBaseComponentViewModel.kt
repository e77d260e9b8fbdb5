/*
 * Loads one component's details for the facility and component ids kept in saved state and exposes
 * the component's type. Setting a new id pair starts a new load through switchMap. Each load
 * returns its own LiveData, which the service callback fills, and it posts LOADING and then LOADED
 * or ERROR to the shared viewModelState. getListViewItems turns loaded details into list rows,
 * either as flat values or as headers that are each followed by their values.
 */
package at.calbedor.connect.viewModels.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import at.calbedor.connect.model.nxg.NxgComponentDetail
import at.calbedor.connect.model.nxg.NxgComponentType
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.NxgComponentDetailCallback
import at.calbedor.connect.services.NxgComponentDetailService
import at.calbedor.connect.viewModels.BaseViewModel
import at.calbedor.connect.viewModels.ListItemHeaderViewModel
import at.calbedor.connect.viewModels.ListItemViewModel
import at.calbedor.connect.viewModels.NxgValueItemViewModel
import at.calbedor.connect.viewModels.ViewModelState

open class NxgBaseComponentViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val userDataManager: UserDataManager,
    private val componentDetailService: NxgComponentDetailService
) : BaseViewModel() {
    // The saved pair holds the facility id and the component id
    private val componentDetails: LiveData<NxgComponentDetail> =
        savedStateHandle.getLiveData<Pair<Int, Int>>("componentDetails").switchMap { (first, second) ->
            loadComponentDetails(first, second, false)
        }

    /**
     * Gets a value only after a load succeeds, because a failed load never posts to its result.
     */
    val componentType: LiveData<NxgComponentType> = componentDetails.map { componentDetail ->
        componentDetail.componentType
    }

    private fun loadComponentDetails(
        facilityId: Int,
        componentId: Int,
        useAll: Boolean
    ): MutableLiveData<NxgComponentDetail> {
        // Each call makes a new holder, so when switchMap moves to a new id pair it stops
        // listening to the previous load.
        val result: MutableLiveData<NxgComponentDetail> = MutableLiveData()
        val userId = userDataManager.getUserData().id
        viewModelState.postValue(ViewModelState.LOADING)
        componentDetailService.loadComponent(
            userId,
            facilityId,
            componentId,
            useAll,
            object : NxgComponentDetailCallback {
                override fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail) {
                    viewModelState.postValue(ViewModelState.LOADED)
                    result.postValue(componentDetails)
                }

                // Both failure paths only report ERROR, and the returned LiveData gets no value.
                override fun onError() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            })
        return result
    }

    private fun getListViewItems(
        componentDetails: NxgComponentDetail,
        useAll: Boolean
    ): List<ListItemViewModel> {
        val listItemViewModels: MutableList<ListItemViewModel> = mutableListOf()
        // If useAll is set but allView is null, the listView branch runs instead. For example, two
        // listView sections with three values each give two headers and six value rows, so eight
        // items in all.
        if (useAll && componentDetails.allView != null) {
            componentDetails.allView.forEach {
                listItemViewModels.add(NxgValueItemViewModel(it))
            }
        } else if (componentDetails.listView != null) {
            componentDetails.listView.forEach {
                listItemViewModels.add(ListItemHeaderViewModel(it.displayText.toString()))
                // A section with no valueItems still adds its header row.
                if (it.valueItems != null) {
                    it.valueItems?.forEach { valueItem ->
                        listItemViewModels.add(NxgValueItemViewModel(valueItem))
                    }
                }
            }
        }

        // The list is empty when neither usable view is present.
        return listItemViewModels
    }
}
