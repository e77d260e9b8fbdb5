/*
 * Checks that the display password held in the inherited displayPassword LiveData is one to six
 * digits, and sends it to the facility info service as JSON. The validation is a derived LiveData
 * that recomputes whenever the password value changes. saveDisplayPassword reports progress
 * through viewModelState, moving from LOADING to LOADED or ERROR when the service calls back, and
 * forwards any response text as a success or error message.
 */
package at.calbedor.connect.viewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.interfaces.FacilityInfoService
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

class NxgEditDisplayPasswordViewModel(resourceManager: ResourceManager, val userDataManager: UserDataManager, private val facilityInfoService: FacilityInfoService) :
    FacilityInfoViewModel(resourceManager, userDataManager, facilityInfoService) {

        /**
         * Maps each password value to a flag: "123456" gives true, while "1234567" and "12a" give
         * false. The value must be non-null whenever it is mapped, because the !! operator throws
         * on null.
         */
        private val isValidEquipmentNumber: LiveData<Boolean?> = displayPassword.map { userInput ->
            if (userInput!!.isEmpty()) {
                false
            } else {
                // display password: one to six digits
                val pattern = Pattern.compile("^[0-9]{1,6}$")
                val matcher = pattern.matcher(userInput)
                matcher.matches()
            }
        }

        /**
         * Being a mapped LiveData, the flag is computed only while something observes it.
         */
        fun isValidEquipmentNumber(): LiveData<Boolean?> = isValidEquipmentNumber

        fun saveDisplayPassword(facilityId: Int){
            // LOADING is posted before the request so the UI can show progress until one of the
            // callbacks replaces it.
            viewModelState.postValue(ViewModelState.LOADING)
            val userId = userDataManager.getUserData().id
            // The current value is sent as it stands. Its validity is tracked only through
            // isValidEquipmentNumber.
            val displayPassword = displayPassword.value
            var jsonData = JSONObject()

            try {
                jsonData = JSONObject()
                jsonData.put("displayPassword", displayPassword)

            } catch (ex: JSONException) {
                // If put fails, ERROR is posted and the exception is logged with this class name
                // as tag.
                viewModelState.postValue(ViewModelState.ERROR)
                Log.e("NxgEditDisplayPasswordViewModel", "Exception occured", ex)
            }

            // Each callback posts exactly one final state. Success and error also post the
            // returned text, but only when it is non-null.
            facilityInfoService.saveDisplayPassword(userId, facilityId, jsonData, object:
                FacilityInfoService.FacilityInfoCallback<String?> {
                override fun onFacilityInfoSuccess(response: String?) {
                    viewModelState.postValue(ViewModelState.LOADED)
                    if (response != null) {
                        postSuccessMessage(response)
                    }
                }

                override fun onFacilityInfoError(message: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)
                    if (message != null) {
                        postErrorMessage(message)
                    }
                }

                // For rejected credentials, only the ERROR state is posted and no message is
                // shown.
                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }

            })
        }
}
