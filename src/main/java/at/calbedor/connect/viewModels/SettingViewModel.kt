/*
 * Holds the settings screen's temperature unit and a loading flag in LiveData. A change shows the
 * new unit at once, remembers the previous one and sends the update in a coroutine, and a failed
 * update restores the previous unit. The user details are then always fetched again, and that
 * callback sets the final unit and clears the loading flag.
 */
package at.calbedor.connect.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.model.TemperatureUnit
import at.calbedor.connect.model.UserData
import at.calbedor.connect.prefs.UserDataManager
import at.calbedor.connect.services.TemperatureUnitService
import at.calbedor.connect.services.interfaces.UserDataService
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingViewModel(
    private val userDataManager: UserDataManager,
    private val userDataService: UserDataService,
    private val temperatureUnitService: TemperatureUnitService
) : ViewModel() {
    /**
     * True from the start of a change until the refetch callback answers, and any new change is
     * ignored while it is true.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val temperatureUnit: MutableLiveData<TemperatureUnit> =
        MutableLiveData(TemperatureUnit.CELSIUS)

    /**
     * Holds the unit to restore if the update or the refetch fails. It starts as the stored unit
     * and is replaced before each change.
     */
    private var temperatureUnitBeforeChange: TemperatureUnit? =
        userDataManager.getUserData().temperatureUnit

    init {
        temperatureUnit.value = userDataManager.getUserData().temperatureUnit
    }

    fun onTemperatureUnitChanged(temperatureUnit: TemperatureUnit) {
        // A second pick while a change is still pending is dropped, so the saved previous unit is
        // not overwritten.
        if (loading.value == true) {
            return
        }

        if (temperatureUnit == this.temperatureUnit.value) {
            return
        }

        // The old value is still readable here because the new value is only set on the next line.
        this.temperatureUnitBeforeChange = this.temperatureUnit.value
        this.temperatureUnit.value = temperatureUnit
        // Set with value here, while the callbacks below use postValue, which may be called from
        // any thread.
        loading.value = true
        viewModelScope.launch {
            val result = temperatureUnitService.updateTemperatureUnit(temperatureUnit)
            if (result.isSuccess) {
                Timber.d("Changed temperature unit to $temperatureUnit")
            }
            // The refetch below runs after a failure as well, so its post is the last one that
            // sets the shown unit.
            result.onFailure {
                Timber.e(it)
                this@SettingViewModel.temperatureUnit.postValue(temperatureUnitBeforeChange)
            }

            // Reload the user data so the shown unit reflects the stored one
            userDataService.fetchUserDetails(object :
                UserDataService.UserDataCallback {
                override fun onUserDataFetched(userData: UserData?) {
                    this@SettingViewModel.temperatureUnit.postValue(userData
                        ?.temperatureUnit)
                    loading.postValue(false)
                }

                // On a refetch error or bad credentials, the previous unit is shown again even if
                // the update itself succeeded.
                override fun onUserDataError(errorMsg: String) {
                    this@SettingViewModel.temperatureUnit.postValue(temperatureUnitBeforeChange)
                    loading.postValue(false)
                }

                override fun onInvalidCredentials() {
                    this@SettingViewModel.temperatureUnit.postValue(temperatureUnitBeforeChange)
                    loading.postValue(false)
                }
            })
        }
    }
}
