/*
 * Loads the info of one facility for the current user from FacilityInfoService and exposes it to
 * the screen. loadFacilityInfos passes a callback to the service. On success the JSON is parsed
 * into FacilityInfo with Gson and posted with its displayPassword and a LOADED state. Failures
 * post ERROR and, where text is available, an error message.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.MutableLiveData

import at.calbedor.connect.R
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.model.FacilityInfo
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.interfaces.FacilityInfoService

import com.google.gson.Gson

import org.json.JSONObject

open class FacilityInfoViewModel(private val resourceManager: ResourceManager,
                            private val userDataManager: UserDataManager,
                            private val facilityInfoService: FacilityInfoService) : BaseViewModel() {

    val facilityInfoLiveData: MutableLiveData<FacilityInfo> = MutableLiveData()
    /**
     * Mirrors FacilityInfo.displayPassword so the password can be observed on its own.
     */
    val displayPassword: MutableLiveData<String> = MutableLiveData()

    fun loadFacilityInfos(facilityId: Int) {

        val userId = userDataManager.getUserData().id

        facilityInfoService.getFacilityInfoData(userId, facilityId, object: FacilityInfoService.FacilityInfoCallback<JSONObject?> {

            override fun onFacilityInfoSuccess(result: JSONObject?) {

                try {

                    // A null result becomes the text "null", for which Gson returns null; the next
                    // line then throws, so the call ends in the catch below.
                    val facilityInfo = Gson().fromJson(result.toString(), FacilityInfo::class.java)
                    facilityInfoLiveData.postValue(facilityInfo)
                    displayPassword.postValue(facilityInfo.displayPassword);

                    // postValue can be called from any thread, so the callback's thread does not
                    // matter for these updates.
                    viewModelState.postValue(ViewModelState.LOADED)

                } catch (exception: Exception) {

                    // Parse or mapping failures only post the localized error text, and
                    // viewModelState is left as it was.
                    postErrorMessage(resourceManager.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION))
                }
            }

            override fun onFacilityInfoError(response: String?) {

                viewModelState.postValue(ViewModelState.ERROR)
                // A null response sets ERROR without posting any message.
                response?.let{
                    postErrorMessage(response)
                }
            }

            override fun onInvalidCredentials() {

                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }
}
