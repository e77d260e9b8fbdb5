/*
 * Loads the access list for one facility into the LiveData `user` and supplies the per-role rules
 * the access-rights screen uses to build its sections and controls. Each change (message toggle,
 * customer-service switch, removal, adding by email) runs as a coroutine in viewModelScope and
 * then refetches through fetchAccessDetails, so `user` mirrors the server. Failures are logged and
 * shown as a short toast, except when adding by email, where they go into saveError for the add
 * dialog. validateEmailAddress writes the same saveError, so the latest call of either decides
 * what the dialog shows. The list stays empty until loadAccessRights or a successful change has
 * fetched it.
 */
package at.calbedor.connect.compose.accessRights

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.calbedor.connect.R
import at.calbedor.connect.helper.isValidEmail
import at.calbedor.connect.http.API
import at.calbedor.connect.http.APIService
import at.calbedor.connect.http.NetworkResponse
import at.calbedor.connect.http.models.requests.SetAccessRightsBody
import at.calbedor.connect.http.models.requests.SetAccessRightsBodyWithEmailAddress
import at.calbedor.connect.http.models.requests.SetCustomerServiceAccessRightsBody
import at.calbedor.connect.http.models.responses.CodeMessage
import at.calbedor.connect.model.FacilityAccess
import at.calbedor.connect.model.UserRole
import at.calbedor.connect.model.fromString
import at.calbedor.shared.AndroidContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccessRightsScreenViewModel(
    var relation: UserRole,
    val facilityId: Int
) : ViewModel() {

    /**
     * Null until the first successful fetch; a failed fetch keeps the previous list.
     */
    var user: MutableLiveData<List<FacilityAccess>> = MutableLiveData()
    /**
     * Null means no error to show; it is set by the email check and by a rejected add request.
     */
    val saveError = MutableStateFlow<SaveError?>(null)

    private val api: APIService = API.retrofitService

    /**
     * Counts the entries whose accessLevel, parsed with fromString, matches one of this viewer's
     * header roles, leaving out CUSTOMER_SERVICE. For BESITZER the roles counted are
     * ACCOUNT_MANAGER, FACILITY_MANAGER and INSTALLATEUR, so a customer-service entry adds
     * nothing. It returns 0 when no list has loaded, and the header list is rebuilt for each
     * entry.
     */
    fun getAccessRightsCount(): Int {
        return user.value?.filter { access ->
            getHeaders().map {
                it.role
            }.filter {
                it != UserRole.CUSTOMER_SERVICE
            }.contains(UserRole.UNKNOWN.fromString(access.accessLevel))
        }?.size ?: 0
    }

    /**
     * Maps the viewer's own relation to the categories the screen shows. INSTALLATEUR and any
     * unlisted role get an empty list, which means no sections and a count of 0.
     */
    fun getHeaders() = run {
        when (relation) {
            UserRole.FACILITY_MANAGER -> {
                listOf(
                    AccessCategory(UserRole.INSTALLATEUR),
                    AccessCategory(UserRole.CUSTOMER_SERVICE)
                )
            }
            UserRole.BESITZER -> {
                listOf(
                    AccessCategory(UserRole.ACCOUNT_MANAGER),
                    AccessCategory(UserRole.FACILITY_MANAGER),
                    AccessCategory(UserRole.INSTALLATEUR),
                    AccessCategory(UserRole.CUSTOMER_SERVICE)
                )
            }
            UserRole.INSTALLATEUR -> {
                listOf()
            }
            UserRole.CUSTOMER_SERVICE -> {
                listOf(
                    AccessCategory(UserRole.ACCOUNT_MANAGER),
                    AccessCategory(UserRole.INSTALLATEUR)
                )
            }
            UserRole.ACCOUNT_MANAGER -> {
                listOf(
                    AccessCategory(UserRole.FACILITY_MANAGER),
                    AccessCategory(UserRole.INSTALLATEUR),
                    AccessCategory(UserRole.CUSTOMER_SERVICE)
                )
            }
            else -> {
                listOf()
            }
        }
    }

    fun loadAccessRights() {
        viewModelScope.launch {
            fetchAccessDetails(facilityId)
        }
    }

    /**
     * Only the FACILITY_MANAGER and INSTALLATEUR sections offer an add button.
     */
    fun showAddAccessButton(role: UserRole): Boolean {
        return when (role) {
            UserRole.FACILITY_MANAGER -> {
                true
            }
            UserRole.INSTALLATEUR -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * ACCOUNT_MANAGER is the only role whose checkbox cannot be toggled.
     */
    fun checkboxCanBeChecked(role: UserRole): Boolean {
        return when (role) {
            UserRole.ACCOUNT_MANAGER -> {
                false
            }
            else -> {
                true
            }
        }
    }

    fun setAllowMessages(userId: Int, type: String, shouldBeAllowed: Boolean) {
        viewModelScope.launch {
            val response = api.setAllowMessages(
                facilityId,
                userId,
                type,
                SetAccessRightsBody(shouldBeAllowed)
            )
            // The error body is typed Error, not CodeMessage, and saveError is shown only in the add
            // dialog, so a failed toggle is reported with a generic toast.
            if (response !is NetworkResponse.Success) {
                // Logs the whole response, so the log shows which error case came back.
                Log.e("foo", "setAllowMessages failed: $response")
                showSaveFailed()
            }
            // Refetches whatever the update returned. The list then shows the server's state even
            // when the change failed.
            fetchAccessDetails(facilityId)
        }
    }

    /**
     * Only a success replaces `user`. The error cases are logged and leave the old list in place.
     * The parameter shadows the property, but every caller passes the property itself.
     */
    private suspend fun fetchAccessDetails(facilityId: Int) {
        when (val response = api.getAccessDetails(facilityId)) {
            is NetworkResponse.Success -> {
                user.value = response.body
            }
            is NetworkResponse.ApiError -> {
                Log.e("foo", "failed")
            }
            is NetworkResponse.NetworkError -> {
                Log.e("foo", "networkerror")
            }
            is NetworkResponse.UnknownError -> {
                Log.e("foo", "unknown")
            }
        }
    }

    /**
     * Turns customer-service access on or off for the whole facility and refetches only when the
     * server accepts the change.
     */
    fun setCustomerServiceEnabled(shouldBeAllowed: Boolean) {
        viewModelScope.launch {
            when (val response = api.setCustomerServiceEnabled(
                facilityId,
                SetCustomerServiceAccessRightsBody(shouldBeAllowed)
            )) {
                is NetworkResponse.Success -> {
                    fetchAccessDetails(facilityId)
                }
                is NetworkResponse.ApiError -> {
                    Log.e("foo", "failed")
                    showSaveFailed()
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("foo", "networkerror")
                    showSaveFailed()
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("foo", "unknown")
                    showSaveFailed()
                }
            }
        }
    }

    fun removeAccess(userId: Int, userRole: UserRole) {
        // The role picks the path segment: "service" for INSTALLATEUR and "manager" for every
        // other role, the same mapping used when adding by email.
        viewModelScope.launch {
            when (val response = api.removeAccess(
                facilityId,
                userId,
                if (userRole == UserRole.INSTALLATEUR) "service" else "manager"
            )) {
                is NetworkResponse.Success -> {
                    fetchAccessDetails(facilityId)
                }
                is NetworkResponse.ApiError -> {
                    Log.e("foo", "failed")
                    showSaveFailed()
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("foo", "networkerror")
                    showSaveFailed()
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("foo", "unknown")
                    showSaveFailed()
                }
            }
        }
    }

    /**
     * Uses the application context, so the toast needs no Activity. The message text is a generic
     * save-error string.
     */
    private fun showSaveFailed() =
        Toast.makeText(AndroidContext.application, R.string.FACILITY___FACILITY_DETAIL___FACILITY_INFO_CONTAINER___BOILER_DIALOG___DUAL_IGNITION___ERROR_SAVING, Toast.LENGTH_SHORT).show()

    /**
     * Runs without a server call and replaces any earlier server error shown in the dialog.
     */
    fun validateEmailAddress(emailAddress: String) {
        if (emailAddress.isValidEmail()) {
            saveError.value = null
        } else {
            saveError.value = SaveError.InvalidMailAddress
        }
    }

    /**
     * Closes the dialog only on success, after the refetch has finished, because
     * fetchAccessDetails suspends until then. On a network or unknown error the dialog stays open
     * and saveError is left unchanged.
     */
    fun sendEmailAddressToServer(emailAddress: String, allowMessages: Boolean, userRole: UserRole, openDialog: MutableState<Boolean>) {
        viewModelScope.launch {
            when (val response = api.addAccessRightsEmailAddress(
                facilityId,
                if (userRole == UserRole.INSTALLATEUR) "service" else "manager",
                SetAccessRightsBodyWithEmailAddress(emailAddress, allowMessages)
            )) {
                is NetworkResponse.Success -> {
                    fetchAccessDetails(facilityId)
                    openDialog.value = false
                }
                is NetworkResponse.ApiError -> {
                    // Shows the server's message in the dialog; a null message becomes empty text.
                    saveError.value = SaveError.ServerError((response.body as CodeMessage).message.orEmpty())
                }
                is NetworkResponse.NetworkError -> {
                    Log.e("foo", "networkerror")
                }
                is NetworkResponse.UnknownError -> {
                    Log.e("foo", "unknown")
                }
            }
        }
    }
}
