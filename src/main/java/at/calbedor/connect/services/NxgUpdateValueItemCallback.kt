/*
 * Callback for value-item updates that keeps success, thrown errors, error messages and rejected
 * credentials apart.
 */
package at.calbedor.connect.services

import at.calbedor.connect.model.nxg.NxgUpdateValueItemResponse

interface NxgUpdateValueItemCallback {
    fun onValueItemUpdated(updateValueItemResponse: NxgUpdateValueItemResponse)
    fun onError(throwable: Throwable)
    fun onValueItemError(errorMsg: String?)
    fun onInvalidCredentials()
}
