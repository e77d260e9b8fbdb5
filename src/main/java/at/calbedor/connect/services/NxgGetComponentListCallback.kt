/*
 * Receives the outcome of a component list load: the loaded list, a general error, or a failed
 * login.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgBaseComponent

interface NxgGetComponentListCallback {
    fun onComponentListLoaded(componentList: List<NxgBaseComponent>?)
    fun onError()
    fun onInvalidCredentials()
}
