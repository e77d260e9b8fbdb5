/*
 * Backs a facility's system-information screen: it pulls the facility's info record and its list
 * entry from two services and exposes display text and permission flags as LiveData. updateData
 * starts both requests together; the info callback fills facilityInfoLiveData, and the list
 * callback picks the matching facility into facilityLiveData and DataManager.currentFacility.
 * Every derived value (role, the show flags, name, address, owner) is a map over facilityLiveData,
 * so each recomputes whenever a new facility is posted. viewModelState is shared by both requests,
 * and each callback sets it independently.
 */
package at.calbedor.connect.viewModels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import at.calbedor.connect.R
import at.calbedor.connect.common.ResourceManager
import at.calbedor.connect.model.AbstractFacility
import at.calbedor.connect.model.Address
import at.calbedor.connect.model.FacilityInfo
import at.calbedor.connect.model.UserRole
import at.calbedor.connect.model.fromString
import at.calbedor.connect.prefs.DataManager
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.interfaces.FacilityInfoService
import at.calbedor.connect.services.interfaces.FacilityListService
import com.google.gson.Gson
import org.json.JSONObject

class NxgSystemInfoViewModel(
        private val resourceManager: ResourceManager,
        private val userDataManager: UserDataManager,
        private val dataManager: DataManager,
        private val facilityListService: FacilityListService,
        private val facilityInfoService: FacilityInfoService
) : BaseViewModel() {
    val facilityInfoLiveData = MutableLiveData<FacilityInfo?>()
    val facilityLiveData = MutableLiveData<AbstractFacility>()

    val userRole: LiveData<UserRole> = facilityLiveData.map { facility ->
        try {
            // The facility's relation text is turned into a role; any exception from the
            // conversion falls back to UNKNOWN, so the flags below still get a value.
            UserRole.UNKNOWN.fromString(facility.relation)
        } catch (ex: Exception) {
            UserRole.UNKNOWN
        }
    }

    /**
     * This flag and the next three share one rule: only BESITZER, FACILITY_MANAGER and
     * ACCOUNT_MANAGER get true.
     */
    val showEditFacilityInformation: LiveData<Boolean> = userRole.map { role ->
        role == UserRole.BESITZER || role == UserRole.FACILITY_MANAGER || role == UserRole.ACCOUNT_MANAGER
    }

    val showChangeDisplayPassword: LiveData<Boolean> = userRole.map { role ->
        role == UserRole.BESITZER || role == UserRole.FACILITY_MANAGER || role == UserRole.ACCOUNT_MANAGER
    }

    val showChangeAuthorizedAccess: LiveData<Boolean> = userRole.map { role ->
        role == UserRole.BESITZER || role == UserRole.FACILITY_MANAGER || role == UserRole.ACCOUNT_MANAGER
    }

    val showEditComponentNames: LiveData<Boolean> = userRole.map { role ->
        role == UserRole.BESITZER || role == UserRole.FACILITY_MANAGER || role == UserRole.ACCOUNT_MANAGER
    }

    /**
     * Unlike the flags above, this is true for every role except GAST and INSTALLATEUR, so UNKNOWN
     * also shows the option.
     */
    val showEditNotificationChannels: LiveData<Boolean> = userRole.map { role ->
        role !in listOf(UserRole.GAST, UserRole.INSTALLATEUR)
    }

    /**
     * Only BESITZER may remove the facility.
     */
    val showRemoveFacility: LiveData<Boolean> = userRole.map { role ->
        role == UserRole.BESITZER
    }

    val facilityNameLiveData: LiveData<String> = facilityLiveData.map { facility ->
        getFacilityName(facility)
    }

    val facilityAddress: LiveData<String> = facilityLiveData.map { facility ->
        getFullAddress(facility.facilityAddress)
    }

    val facilityOwner: LiveData<String> = facilityLiveData.map { facility ->
        val address = StringBuilder()
        // The name always comes first; the contact address is appended only when present, so the
        // owner text can be just "first last\n".
        address.append(facility.contact.firstName + " " + facility.contact.lastName + "\n")
        if (facility.contact.address != null) {
            address.append(getFullAddress(facility.contact.address))
            if (facility.contact.address.country != null) {
                // Example: first "Anna", last "Muster", street "Hauptstr 1", plz "1010", city
                // "Wien", country name "Austria" yields "Anna Muster\nHauptstr 1\n1010 Wien
                // Austria".
                address.append(" " + facility.contact.address.country.name)
            }
        }
        address.toString()
    }

    fun updateData(facilityId: Int, isServiceFacility: Boolean) {
        // LOADING is posted before either request starts; the two requests then run independently,
        // and each posts its own LOADED or ERROR.
        viewModelState.postValue(ViewModelState.LOADING)
        loadSystemInfo(facilityId)
        loadFacility(facilityId, isServiceFacility)
    }

    private fun loadSystemInfo(facilityId: Int) {
        val userId = userDataManager.userData.id

        facilityInfoService.getFacilityInfoData(userId, facilityId, object : FacilityInfoService.FacilityInfoCallback<JSONObject?> {
            override fun onFacilityInfoSuccess(response: JSONObject?) {
                try {
                    // The JSON response is converted back to text and parsed by Gson into
                    // FacilityInfo; LOADED is posted only after parsing succeeds.
                    facilityInfoLiveData.postValue(Gson().fromJson(response.toString(), FacilityInfo::class.java))
                    viewModelState.postValue(ViewModelState.LOADED)
                } catch (ex: Exception) {
                    // A parse failure posts a localized error text and leaves the state as it is.
                    postErrorMessage(resourceManager.getString(R.string.FACILITY___FACILITY_DETAIL___DETAIL_HEADER___ERROR_FETCHING_FACILITY_INFORMATION))
                }

            }

            override fun onFacilityInfoError(response: String?) {
                viewModelState.postValue(ViewModelState.ERROR)
                // With no error text, only the ERROR state is posted.
                if(response != null) {
                    postErrorMessage(response)
                }
            }

            override fun onInvalidCredentials() {
                viewModelState.postValue(ViewModelState.ERROR)
            }
        })
    }

    private fun loadFacility(facilityId: Int, isServiceFacility: Boolean) {
        facilityListService.fetchFacilities(object : FacilityListService.FacilityListCallback {
            override fun onFacilityListFetched(facilityList: List<AbstractFacility>?) {
                facilityList?.let { list ->
                    list.find { it?.id == facilityId }.also {
                        dataManager.currentFacility = it
                        it?.let {
                            facilityLiveData.postValue(it)
                        }
                    }
                }
                // LOADED is posted even when the list is null or has no match.
                viewModelState.postValue(ViewModelState.LOADED)
            }

            override fun onFacilityListError(errorMsg: String?) { viewModelState.postValue(ViewModelState.ERROR) }

            override fun onInvalidCredentials() { viewModelState.postValue(ViewModelState.ERROR) }

        }, isServiceFacility, true)
    }

    /**
     * Builds street, newline, then "plz city". Example: "Hauptstr 1", "1010", "Wien" gives
     * "Hauptstr 1\n1010 Wien"; with no plz it gives "Hauptstr 1\nWien"; with neither it ends after
     * the newline.
     */
    private fun getFullAddress(address: Address): String {
        val street = address.streetLine1
        val zip = address.plz
        val city = address.city

        var fullAddress = "$street\n"

        if (zip != null) {
            fullAddress += zip
            if (city != null) {
                fullAddress += " $city"
            }
        } else if (city != null) {
            fullAddress += city
        }

        return fullAddress
    }

    /**
     * Example: lastName "Muster" and description "Heizung" give "Muster / Heizung"; an empty
     * lastName gives the description alone; an empty description gives the lastName alone.
     */
    private fun getFacilityName(selectedFacility: AbstractFacility): String {
        var name = selectedFacility.contact.lastName
        if (TextUtils.isEmpty(name)) {
            name = selectedFacility.description
        } else if (!TextUtils.isEmpty(selectedFacility.description)) {
            name += " / " + selectedFacility.description
        }

        return name
    }
}
