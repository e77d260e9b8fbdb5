/*
 * Loads one facility's editable details and the country list from services into LiveData fields
 * bound to a form, then writes the edits back. loadFacilityData starts a chain: countries are
 * fetched first, then the facility JSON, whose country code is turned into a label through that
 * list. The fetched JSON is kept in facilityObject and edited in place by saveFacilityInfo, which
 * converts the chosen label back to a code before sending. viewModelState moves through LOADING to
 * LOADED or ERROR at each step.
 */
package at.calbedor.connect.viewModels

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import at.calbedor.connect.model.Country
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.GetCountriesService
import at.calbedor.connect.services.interfaces.FacilityInfoService

import org.json.JSONException
import org.json.JSONObject

class NxgChangeFacilityInfosViewModel(
    private val userDataManager: UserDataManager,
    private val facilityInfoService: FacilityInfoService,
    private val getCountriesService: GetCountriesService
) : BaseViewModel() {
    /**
     * Raw facility JSON from the last successful load. saveFacilityInfo edits this same object and
     * sends it, so keys the form does not touch go back unchanged. While it is null, the puts are
     * skipped and null is handed to the service.
     */
    private var facilityObject: JSONObject? = null

    /**
     * Facility id of the last load, reused by the save request and by the reload after a
     * successful save.
     */
    private var mFacilityId: Int = 0

    val equipmentNumberLiveData: MutableLiveData<String> = MutableLiveData()

    val facilityNameLiveData: MutableLiveData<String> = MutableLiveData()

    val inheritOwnerAddressLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val cityLiveData: MutableLiveData<String> = MutableLiveData()

    val streetLiveData: MutableLiveData<String> = MutableLiveData()

    val postCodeLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the country label shown to the user, not the code; codes are converted on load and on
     * save.
     */
    val countryLiveData: MutableLiveData<String> = MutableLiveData()

    val countryListLiveData: MutableLiveData<List<Country>> = MutableLiveData()

    /**
     * Label list for a picker, in the same order as countryListLiveData; entries can be null.
     */
    val countryNamesLiveData: LiveData<List<String?>> = countryListLiveData.map { countryList: List<Country> ->
        countryList.map { it.label }
    }

    // Reflects the state of the most recently changed input field
    val isFormValid: MediatorLiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
        addSource(facilityNameLiveData) { value = it.isNotEmpty() }
        // A checked inherit box on its own makes the form valid, since the address then comes from
        // the owner. Unchecking it makes the form invalid until another field changes.
        addSource(inheritOwnerAddressLiveData) { value = it }
        addSource(cityLiveData) { value = it.isNotEmpty() }
        addSource(streetLiveData) { value = it.isNotEmpty() }
        addSource(postCodeLiveData) { value = it.isNotEmpty() }
        addSource(countryLiveData) { value = it.isNotEmpty() }
    }

    fun loadFacilityData(facilityId: Int) {
        viewModelState.postValue(ViewModelState.LOADING)

        mFacilityId = facilityId

        // Countries are loaded before the facility is read, because the facility's country code is
        // turned into a label through that list.
        loadCountries(facilityId)
    }

    fun saveFacilityInfo() {
        viewModelState.postValue(ViewModelState.LOADING)

        val userId = userDataManager.userData.id
        val facilityName = facilityNameLiveData.value
        val city = cityLiveData.value
        val street = streetLiveData.value
        val postCode = postCodeLiveData.value
        // The label is converted back to a code here; getCountryCode throws IllegalAccessException
        // if no entry in countryListLiveData has that label.
        val country = countryLiveData.value!!
        val countryCode = getCountryCode(country)

        // When inheriting, the facility's own address is removed and the flag is stored as the
        // string "true", matching how loadFacilityInfos reads it. Otherwise a fresh address object
        // replaces any old one.
        if (inheritOwnerAddressLiveData.value == true) {
            try {
                facilityObject?.put("facilityName", facilityName)
                facilityObject?.remove("address")
                facilityObject?.put("inheritOwnerAddress", "true")
            } catch (e: JSONException) {
                Log.e(LOG_TAG, "Exception occured", e)
            }
        } else {
            try {
                facilityObject?.put("facilityName", facilityName)
                facilityObject?.put("inheritOwnerAddress", "false")

                val address = JSONObject()
                address.put("city", city)
                address.put("street", street)
                address.put("zip", postCode)
                address.put("country", countryCode)

                facilityObject?.put("address", address)
            } catch (e: JSONException) {
                Log.e(LOG_TAG, "Exception occured", e)
            }
        }

        facilityInfoService.saveFacilityInfoData(
            userId,
            mFacilityId,
            facilityObject,
            object : FacilityInfoService.FacilityInfoCallback<String?> {
                override fun onFacilityInfoSuccess(result: String?) {
                    viewModelState.postValue(ViewModelState.LOADED)

                    // Reloads countries and facility so the form shows what the server stored;
                    // this posts LOADING again right after LOADED.
                    loadFacilityData(mFacilityId)

                    if (result != null) {
                        postSuccessMessage(result)
                    }
                }

                override fun onFacilityInfoError(response: String?) {
                    viewModelState.postValue(ViewModelState.ERROR)

                    if (response != null) {
                        postErrorMessage(response)
                    }
                }

                override fun onInvalidCredentials() {
                    viewModelState.postValue(ViewModelState.ERROR)
                }
            })
    }


    private fun loadCountries(facilityId: Int) {
        getCountriesService.getCountries(object : GetCountriesService.GetCountriesCallback {
            override fun onCountriesLoaded(countryList: List<Country>?) {
                if (countryList != null) {
                    countryListLiveData.postValue(countryList)
                }

                // The facility load runs even when the list is null. If no list has been stored
                // yet, the label lookup below throws and the load ends in ERROR through the catch.
                loadFacilityInfos(facilityId)
            }

            override fun onCountriesLoadedError(errorMsg: String?) {
                viewModelState.postValue(ViewModelState.ERROR)

                if (errorMsg != null) {
                    postErrorMessage(errorMsg)
                }
            }
        })
    }

    private fun loadFacilityInfos(facilityId: Int) {
        val userId = userDataManager.userData.id
        facilityInfoService.getFacilityInfoData(userId, facilityId, object : FacilityInfoService.FacilityInfoCallback<JSONObject?> {
            override fun onFacilityInfoSuccess(result: JSONObject?) {
                // A null result posts no state, so viewModelState stays at LOADING.
                if (result != null) {
                    try {
                        facilityObject = result

                        // systemInfo and equipmentNumber are read as strings and parsed again.
                        // getString returns a nested object as its JSON text, so this handles both
                        // nested objects and JSON-encoded strings.
                        val systemInfo = JSONObject(result.getString("systemInfo"))
                        val equipmentNumber = JSONObject(systemInfo.getString("equipmentNumber"))
                        equipmentNumberLiveData.postValue(equipmentNumber.getString("value").toString())

                        val facilityName = result.getString("facilityName")
                        facilityNameLiveData.postValue(facilityName)

                        val inheritOwnerAddress = result.getString("inheritOwnerAddress")
                        // Only the exact string "true" counts; "True" or "1" give false.
                        val inheritOwnerAddressBool = inheritOwnerAddress.contentEquals("true")
                        inheritOwnerAddressLiveData.postValue(inheritOwnerAddressBool)

                        // With inheriting on, the fields show the owner's address from the same
                        // response, so a save that unchecks the box starts from the owner's
                        // values.
                        if (inheritOwnerAddressBool) {
                            val owner = JSONObject(result.getString("owner"))
                            val address = JSONObject(owner.getString("address"))

                            cityLiveData.postValue(address.getString("city"))
                            streetLiveData.postValue(address.getString("street"))
                            postCodeLiveData.postValue(address.getString("zip"))
                            countryLiveData.postValue(getCountryLabel(address.getString("country")))
                        } else {
                            val address = JSONObject(result.getString("address"))

                            cityLiveData.postValue(address.getString("city"))
                            streetLiveData.postValue(address.getString("street"))
                            postCodeLiveData.postValue(address.getString("zip"))

                            countryLiveData.postValue(getCountryLabel(address.getString("country")))
                        }

                        viewModelState.postValue(ViewModelState.LOADED)
                    } catch (e: Exception) {
                        Log.e(LOG_TAG, "Exception occured", e)
                        viewModelState.postValue(ViewModelState.ERROR)
                    }
                }
            }

            override fun onFacilityInfoError(response: String?) {
                viewModelState.postValue(ViewModelState.ERROR)
            }

            override fun onInvalidCredentials() {
                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }

    /**
     * Maps a code to its label through countryListLiveData. For example, code "AT" with an entry
     * {code "AT", label "Austria"} gives "Austria". It throws when the list is unset, has no
     * match, or the match has no label.
     */
    @Throws(IllegalAccessException::class)
    fun getCountryLabel(countryCode: String): String {
        var country = countryListLiveData.value?.find { item -> item.code == countryCode }
        if (country == null || country.label == null) {
            throw IllegalAccessException("Country must not be null")
        }

        return country.label!!
    }

    /**
     * Reverse of getCountryLabel: it takes the first entry whose label equals the given text, so
     * if two entries share a label, the earlier one's code wins.
     */
    private fun getCountryCode(countryLabel: String): String {
        var country = countryListLiveData.value?.find { item -> item.label == countryLabel }
        if (country == null || country.code == null) {
            throw IllegalAccessException("Country must not be null")
        }

        return country.code!!
    }

    companion object {
        private const val LOG_TAG = "NxgChangeFacilityInfosViewModel"
    }
}
