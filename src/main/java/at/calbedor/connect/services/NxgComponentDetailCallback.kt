package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgComponentDetail

/**
 * The suspend loadComponent resumes its continuation in each method, so only one of them may be
 * called per load.
 */
interface NxgComponentDetailCallback {
    /** Called in case the component details have been successfully loaded and unmarshalled.  */
    fun onComponentDetailsLoaded(componentDetails: NxgComponentDetail)

    /** Called if the requested component details cannot be retrieved because of invalid credentials  */
    fun onInvalidCredentials()

    /** Called in case an unexpected error has occurred  */
    fun onError()
}
