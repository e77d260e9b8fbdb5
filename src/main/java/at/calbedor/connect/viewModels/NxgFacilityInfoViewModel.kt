/*
 * Holds a UserDataManager and adds no behaviour beyond BaseViewModel.
 */
package at.calbedor.connect.viewModels

import at.calbedor.connect.prefs.UserDataManager

class NxgFacilityInfoViewModel(val userDataManager: UserDataManager) : BaseViewModel() {
}
